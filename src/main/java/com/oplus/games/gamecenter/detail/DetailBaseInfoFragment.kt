/*
 * Shows a game's basic info (downloads, publisher and install size) and up to two ranking badges,
 * taken from the detail response that the activity's GameDetailViewModel holds. Once the binding
 * is ready the fragment observes that response, and each emission refills the texts, the badge
 * visibility and the click listeners. A badge click reports a tracking event and then opens the
 * tag's jump URL through JumpProxy, passing 228 as the previous page, which is the same number
 * this page reports as page_num.
 */
package com.oplus.games.gamecenter.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.heytap.global.community.dto.res.detail.PrizeTag
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.databinding.ExpFragmentBaseinfoLayoutBinding
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent

class DetailBaseInfoFragment : BaseBindingFragment<ExpFragmentBaseinfoLayoutBinding>() {

    /**
     * Scoped to the host activity's store, so this fragment reads the same instance, and the same
     * detail data, as the activity and its other fragments.
     */
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.apply {
            put("page_num", "228")
            put("pkg_name", activityViewModel.pkgName())
            put("data_source", "2")
        }
    }

    override var ignoreExpos = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExpFragmentBaseinfoLayoutBinding {
        return ExpFragmentBaseinfoLayoutBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun ExpFragmentBaseinfoLayoutBinding.onBindingReady(savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment. A null response or null detailBase leaves the previous values on screen.
        activityViewModel.detailLiveData().observe(viewLifecycleOwner) { response ->
            response?.apply {
                detailBase?.apply {
                    txtTitleDownloadsValue.text = downloads?.uppercase()
                    txtTitlePublisherValue.text = developer
                    txtTitleSizeValue.text = activityViewModel.formatSize(installSize)

                    prizeTags?.let {
                        // Only the first tag of each type is used, and other types are ignored.
                        // For tags [type 2 rank 5, type 0 rank 1], the most-played badge reads
                        // No.1 and the rank badge reads No.5.
                        val topScoreTag = it.firstOrNull { it.tagType == 0 }
                        val topNumberTag = it.firstOrNull { it.tagType == 2 }
                        // A matching tag whose rankNo is null hides its group, just as a missing
                        // tag does.
                        topScoreTag?.rankNo?.let {
                            mostPlayedGroup.visibility = View.VISIBLE
                            mostPlayedValue.text = "No.$it"
                            // Set again on every emission, replacing the listener from the
                            // previous response.
                            mostPlayedGroup.setOnClickListener { view ->
                                topScoreTag.onPrizeTagClick(this@DetailBaseInfoFragment, view)
                            }
                        } ?: kotlin.run {
                            mostPlayedGroup.visibility = View.GONE
                        }
                        topNumberTag?.rankNo?.let {
                            gameRankGroup.visibility = View.VISIBLE
                            gameRankValue.text = "No.$it"
                            gameRankGroup.setOnClickListener { view ->
                                topNumberTag.onRankTagClick(this@DetailBaseInfoFragment, view)
                            }
                        } ?: kotlin.run {
                            gameRankGroup.visibility = View.GONE
                        }
                    } ?: kotlin.run {
                        mostPlayedGroup.visibility = View.GONE
                        gameRankGroup.visibility = View.GONE
                    }


                }
            }
        }
    }

    private fun PrizeTag.onPrizeTagClick(fragment: DetailBaseInfoFragment, view: View) {
        reportEvent("10_1002", "10_1002_022", view.collectTrackParams(TrackParams()))
        // Appends tag_type only for tag types 2 and 3, and only when the URL contains the rank
        // list path. For example, ...rank_list?id=7 with type 3 becomes
        // ...rank_list?id=7&tag_type=3; other URLs pass through unchanged.
        var jumpUrl = this.jumpUrl
        // Rank list links get the tag type appended
        if (this.tagType == 2) {
            if (jumpUrl.contains("/exp/game_detail/rank_list")) {
                jumpUrl += "&tag_type=2"
            }
        }
        if (this.tagType == 3) {
            if (jumpUrl.contains("/exp/game_detail/rank_list")) {
                jumpUrl += "&tag_type=3"
            }
        }
        JumpProxy.handleUri(fragment.requireContext(), jumpUrl, mapOf("pre_page_num" to "228"))
    }

    /**
     * Same steps and event ids as onPrizeTagClick. With the type 2 tag it receives here, a rank
     * list URL gets &tag_type=2.
     */
    private fun PrizeTag.onRankTagClick(fragment: DetailBaseInfoFragment, view: View) {
        reportEvent("10_1002", "10_1002_022", view.collectTrackParams(TrackParams()))
        var jumpUrl = this.jumpUrl
        // Rank list links get the tag type appended
        if (this.tagType == 2) {
            if (jumpUrl.contains("/exp/game_detail/rank_list")) {
                jumpUrl += "&tag_type=2"
            }
        }
        if (this.tagType == 3) {
            if (jumpUrl.contains("/exp/game_detail/rank_list")) {
                jumpUrl += "&tag_type=3"
            }
        }
        JumpProxy.handleUri(fragment.requireContext(), jumpUrl, mapOf("pre_page_num" to "228"))
    }
}
