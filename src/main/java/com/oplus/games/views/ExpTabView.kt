package com.oplus.games.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.oplus.games.explore.RedPointManager
import com.oplus.games.explore.databinding.ExpFragmentExploreTabItemBinding
import com.oplus.games.explore.entity.RedPointEntity
import tab.TabEntity

/**
 * A top tab of the explore tab: its title, and a red point while the server has one for the tab
 * (a red point whose identity is the tab's view id) that was not seen yet. Selecting the tab marks
 * the point seen.
 */
class ExpTabView(context: Context) : FrameLayout(context) {

    private val binding = ExpFragmentExploreTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var identity: String? = null
    private val pointObserver = Observer<RedPointEntity> { point ->
        binding.redPoint.isVisible = RedPointManager.getRedPointTime(point.redPointIdentity) == 0L
    }

    init {
        binding.redPoint.isVisible = false
    }

    fun setTabEntity(tab: TabEntity?) {
        binding.text.text = tab?.title.orEmpty()
        unobserve()
        identity = tab?.viewId?.toString()
        if (isAttachedToWindow) observe()
    }

    fun onSelected() {
        val id = identity ?: return
        if (binding.redPoint.isVisible) {
            RedPointManager.setRedPointTime(id)
            binding.redPoint.isVisible = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observe()
    }

    override fun onDetachedFromWindow() {
        unobserve()
        super.onDetachedFromWindow()
    }

    private fun observe() {
        identity?.let { RedPointManager.getRedPointLiveData(it).observeForever(pointObserver) }
    }

    private fun unobserve() {
        identity?.let { RedPointManager.getRedPointLiveData(it).removeObserver(pointObserver) }
    }
}
