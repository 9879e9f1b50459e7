/*
 * Hosts a game detail tab that stretches its comment list to the tab's own height and supplies
 * tracking data. Once the binding is ready, it posts the height update to the comment list, so the
 * update runs after layout has measured the root. Tracking reads the package name from a view
 * model shared with the hosting activity. It reads the previous page number from the parent
 * fragment when that parent is a DetailTabHost.
 */
package com.oplus.games.gamecenter.detail.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.TrackReporter
import com.oplus.games.explore.databinding.CenterGameTabFragmentBinding
import com.oplus.games.gamecenter.detail.DetailTabHost
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import common.track.MapPageInfo
import common.track.PageInfo
import common.track.TrackParams
import common.track.TrackableFragment
import logging.Logger

class GameTabFragment : BaseBindingFragment<CenterGameTabFragmentBinding>(), TrackableFragment {
    companion object {
        const val PAGE_NUM = "218"
    }


    /**
     * Scoped to the activity's store, so this is the same instance the activity and its other
     * fragments get; it is created on first access, which needs the fragment attached.
     */
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CenterGameTabFragmentBinding {
        return CenterGameTabFragmentBinding.inflate(inflater, container, false)
    }

    override fun CenterGameTabFragmentBinding.onBindingReady(savedInstanceState: Bundle?) {
        // Posting defers the update until after a layout pass; run directly, it would read a root
        // height of 0 before the first layout.
        commentListFragment.post {
            updateCommentHeight(this@onBindingReady)
        }
    }

    // Stretches the comment list to the full height of the tab content
    private fun updateCommentHeight(binding: CenterGameTabFragmentBinding) {
        val commentListFragment = binding.commentListFragment
        val layoutParams = commentListFragment.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = binding.root.height
        Logger.d("msg", "update height--->${layoutParams.height}")
        commentListFragment.layoutParams = layoutParams
    }

    override fun getTrackContext(): PageInfo? {
        val preTabPageNum = (parentFragment as? DetailTabHost)?.getCurrentPageNum()
        if (preTabPageNum != null) {
            // The superclass context is used only when there is no DetailTabHost parent or it
            // returns no page number.
            return MapPageInfo(hashMapOf("pre_page_num" to preTabPageNum))
        }
        return super.getTrackContext()
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.put("page_num", PAGE_NUM)
        trackParams.put("pkg_name", activityViewModel.pkgName)
        trackParams.put("data_source", "2")
    }

    override fun getTrackMap(): Map<String, String> {
        val params = TrackParams()
        // A fresh TrackParams is filled on every call, so the map is rebuilt each time and picks
        // up the current pkgName.
        fillTrackParams(params)
        return TrackReporter.toTrackMap(params)
    }
}
