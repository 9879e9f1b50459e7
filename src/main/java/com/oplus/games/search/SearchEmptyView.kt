/*
 * Empty-result view for search. When bound into a view holder, it fills the parent and shows the
 * no-result title with the summary and button hidden. Its animation follows the holder's
 * lifecycle: on each resume the animation is set and played, and on pause it is paused, while
 * other events are ignored.
 */
package com.oplus.games.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.oplus.common.paging.ext.addAutoRemoveObserver
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.view.EmptyContentBinder
import com.oplus.common.view.EmptyContentView
import com.oplus.games.core.R

class SearchEmptyView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : EmptyContentView(context, attrs, defStyleAttr) {

   private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
         Lifecycle.Event.ON_RESUME -> {
            setAnimation(R.raw.search_no_result)
            playAnimation()
         }
         Lifecycle.Event.ON_PAUSE -> {
            pauseAnimation()
         }
         else -> {
         }
      }
   }

   override fun bind(avh: AbstractViewHolder<*>, parent: ViewGroup) {
      // The item fills the parent, so the empty state covers the whole list area.
      avh.itemView.layoutParams = ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT,
         ViewGroup.LayoutParams.MATCH_PARENT
      )
      EmptyContentBinder(avh.getContext()).bind(
         parent,
         getContentLayout(),
         animView
      )
      setTitle(R.string.exp_search_no_result)
      tvSummary.visibility = View.GONE
      tvButton.visibility = View.GONE
      // Each call to bind registers another observer on the holder's lifecycle.
      avh.lifecycle.addAutoRemoveObserver { source, event ->
         onLifecycleEvent(source, event)
      }
   }
}
