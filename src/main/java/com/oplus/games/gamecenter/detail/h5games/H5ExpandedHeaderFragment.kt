/*
 * Fills the expanded header of an H5 game detail page from the shared view model and fades it out
 * as the page scrolls. The game detail observer sets the title, cover, info visibility and about
 * text. Clicks report tracking events and may open a pop-up or launch the game. The lateinit pop
 * view is read by both the detail observer and the about-text click, so it has to be assigned
 * before either of them runs.
 */
package com.oplus.games.gamecenter.detail.h5games

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setOnSingleClickListener
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpH5DetailHeaderExpandedBinding
import com.oplus.games.ext.toSpanned
import com.oplus.games.gamecenter.detail.AbsExpandedHeaderFragment
import com.oplus.games.views.OPopView
import analytics.ComponentServices
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent
import kotlin.math.abs

class H5ExpandedHeaderFragment : AbsExpandedHeaderFragment<ExpH5DetailHeaderExpandedBinding>() {
    private lateinit var oPopView: OPopView

    override fun ExpH5DetailHeaderExpandedBinding.bindContent(savedInstanceState: Bundle?) {
        viewModel.gameDetail.observe(viewLifecycleOwner) { detail ->
            expandedTitleText.text = detail.detailBase?.title
            // A missing icon URL is passed to loadImage as an empty string rather than null.
            coverImage.loadImage(detail.detailBase?.iconUrl ?: "")
            // The info section is only shown when there are images or videos to display
            detail.information?.takeIf {
                // The section shows when either list has items and hides when information is null
                // or both lists are null or empty.
                !(it.images.isNullOrEmpty() && it.videos.isNullOrEmpty())
            }?.let {
                infoFragment.visibility = View.VISIBLE
            } ?: run {
                infoFragment.visibility = View.GONE
            }
            // When about is null, the pop view and the about text keep their earlier values.
            detail.about?.let { aboutDTO ->
                oPopView.setAboutData(aboutDTO)
                aboutTitleText.text = aboutDTO.appDesc?.toSpanned()
            }
        }
        oPopView = OPopView(requireContext()).apply {
            setOnActionClickListener {
                reportEvent("10_1001", "10_1001_006", collectTrackParams(it, TrackParams()))
            }
        }
        aboutTitleText.setOnClickListener {
            oPopView.show()
            reportEvent("10_1002", "10_1002_006", collectTrackParams(it, TrackParams()))
        }
        playButton.setOnSingleClickListener {
            // The click is reported before the URL check, so it is recorded even when nothing
            // opens.
            reportEvent("10_1010", "10_1010_002", collectTrackParams(it, TrackParams()))
            // The game only opens when a URL is present; with an empty URL the button does nothing
            // after reporting.
            if (!TextUtils.isEmpty(viewModel.gameUrl)) {
                ComponentServices.call("h5_games_sort", viewModel.pkgName, context)
                H5GamesModel.openGameWeb(
                    requireContext(), viewModel.pkgName, viewModel.gameUrl, TrackParams().apply {
                        put("pre_page_num", "218")
                        put("page_num", "253")
                        put("pkg_name", viewModel.pkgName)
                    }
                )
            }
        }
        viewModel.scrollBounds.observe(viewLifecycleOwner, object : Observer<IntArray> {
            override fun onChanged(array: IntArray) {
                val resources = requireContext().resources
                // Only the gap between the first and third entries is used, and its sign is
                // ignored.
                var distance: Int = abs(array[2] - array[0])
                val coverHeight = resources.getDimensionPixelSize(R.dimen.exp_gd_cover_icon_size)
                val bottomHeight = resources.getDimensionPixelSize(R.dimen.game_detail_common_padding)
                val fadeStart = viewModel.titleFadeOffset
                val range = coverHeight + bottomHeight
                // Fully visible before fadeStart, fading out across the cover area, hidden after it
                if (distance < fadeStart) {
                    expandedTitleText.alpha = 1F
                    coverImage.alpha = 1F
                    aboutTitleText.alpha = 1F
                } else if (distance < fadeStart + range) {
                    distance -= fadeStart
                    // The alpha reaches 0 halfway through the range, and the clamp below holds it
                    // there. For example, with fadeStart 100 and range 200, a distance of 150
                    // becomes 50, which gives (1 − 0.25) × 2 − 1 = 0.5.
                    var alpha = (1 - distance / range.toFloat()) * 2f - 1f
                    alpha = alpha.coerceAtMost(1f).coerceAtLeast(0f)
                    expandedTitleText.alpha = alpha
                    coverImage.alpha = alpha
                    aboutTitleText.alpha = alpha
                } else {
                    expandedTitleText.alpha = 0F
                    coverImage.alpha = 0F
                    aboutTitleText.alpha = 0F
                }
            }
        })
        // This optional hook runs once, after all listeners are bound, with the root view and the
        // tabs.
        tabHook?.invoke(root, detailTabs)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExpH5DetailHeaderExpandedBinding.inflate(inflater, container, false)

    /**
     * INVISIBLE keeps the divider's layout space when collapsed, so the header does not shift.
     */
    override val slideAction: (Boolean) -> Unit = { expanded ->
        binding.dividerLine.visibility = if (expanded) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
