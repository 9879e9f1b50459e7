/*
 * Fills the expanded game-detail header from the view model's live data and wires its download and
 * play buttons. Each detail emission sets the title and icon, shows the media section only when
 * there are images or videos, and switches the operation area to play or download depending on
 * whether the game's package is installed. Each location emission fades the title and icon as the
 * header scrolls. Download clicks go through jumpToMarket, which adds tracking data, opens the
 * market and then records the game as a package to install. The tab strip and divider line are
 * shown only when the feature gate is enabled.
 */
package com.oplus.games.gamecenter.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setOnSingleClickListener
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpGameDetailHeaderExpandedBinding
import com.oplus.games.utils.FeatureGate
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent
import logging.Logger2
import analytics.ComponentServices
import java.util.HashMap

class ExpandedHeaderFragment:
    AbsExpandedHeaderFragment<ExpGameDetailHeaderExpandedBinding>(),
    ExpandedHeaderHost {

    /**
     * Opening shows the line and closing makes it INVISIBLE, so it keeps its layout space; a line
     * hidden by the feature gate stays GONE.
     */
    override val slideAction: (slideToTop: Boolean) -> Unit = { isOpen ->
        // Only toggle the line while it is not gone
        if (binding.vLine.visibility != View.GONE) {
            binding.vLine.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExpGameDetailHeaderExpandedBinding =
        ExpGameDetailHeaderExpandedBinding.inflate(inflater, container, false)

    override fun ExpGameDetailHeaderExpandedBinding.bindContent(
        savedInstanceState: Bundle?
    ) {

        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            val detailBase = it.detailBase
            tvTitleExpanded.text = detailBase?.title
            ivCoverIcon.loadImage(detailBase?.iconUrl ?: "")
            val information = it.information
            // Null information counts as empty, so the media section needs either a non-empty
            // image list or a non-empty video list.
            val hasImage = !information?.images.isNullOrEmpty() || !information?.videos.isNullOrEmpty()
            infoFragment.isVisible = information != null && hasImage
            // Install state is read on every detail emission, so the shown button matches the
            // package state at that moment.
            val isInstalled = PackageUtils.isAppExist(requireContext(), viewModel.gamePkgName)
            if (isInstalled) {
                vsGameOperation.displayedChild = PLAY_INDEX
            } else {
                vsGameOperation.displayedChild = DOWNLOAD_INDEX
            }
            apply {
                // Listeners are set again on each emission, replacing the previous ones.
                btnDownload.setOnSingleClickListener { trackFrom ->
                    val tackInfo = trackFrom.collectTrackParams()
                    jumpToMarket(tackInfo)
                }
                btnPlay.setOnSingleClickListener { trackFrom ->
                    reportEvent("10_1010", "10_1010_002", trackFrom.collectTrackParams(TrackParams()))
                    ComponentServices.call("launch_app", viewModel.gamePkgName)
                }
            }
        }

        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            val resource = requireContext().resources
            // The emitted array must have at least three entries; the distance is the absolute gap
            // between entries 2 and 0.
            val location = (Math.abs(it[2] - it[0]))
            val icSize = resource.getDimensionPixelSize(R.dimen.exp_gd_cover_icon_size)
            val padding = resource.getDimensionPixelSize(R.dimen.game_detail_common_padding)
            val invisibleHeight = viewModel.headerOffset

            val visibleHeight = icSize + padding
            // Fade title and icon out while the header scrolls past them
            if (location < invisibleHeight) {
                tvTitleExpanded.alpha = 1f
                ivCoverIcon.alpha = 1f
            } else if (location < invisibleHeight + visibleHeight) {
                // This equals 1 - 2f, where f is the fraction of the band scrolled, so the fade
                // ends halfway through: with visibleHeight 100 and 25 pixels into the band, f is
                // 0.25 and alpha is 0.5; past 50 pixels the value goes negative and is clamped to
                // 0.
                val alphaIcon = (1 - ((location  - invisibleHeight).toFloat() / visibleHeight)) * 2 - 1
                tvTitleExpanded.alpha = alphaIcon.coerceAtMost(1f).coerceAtLeast(0f)
                ivCoverIcon.alpha = alphaIcon.coerceAtMost(1f).coerceAtLeast(0f)
            } else {
                tvTitleExpanded.alpha = 0f
                ivCoverIcon.alpha = 0f
            }
        }

        // Runs only when a hook is set and hands it the root view and the tab strip.
        tabHook?.invoke(root, tabDetail)

        if(!FeatureGate.isEnabled()){
            tabDetail.isVisible = false
            vLine.isVisible = false
        } else {
            tabDetail.isVisible = true
            vLine.isVisible = true
        }
    }

    private fun jumpToMarket(tackInfo: HashMap<String, String>) {
        // A missing detail or jump type falls back to 0.
        val downJumpType = viewModel.detailLiveData.value?.detailBase?.downloadJumpType ?: 0
        val oneLinkUrl = viewModel.detailLiveData.value?.detailBase?.onelink
        Logger2.log(TAG, "oneLinkUrl =$oneLinkUrl")
        val prePageNum = viewModel.getPrePrePageNum()
        // A previous page number of "0" is sent as an empty string; this changes the caller's map
        // in place.
        tackInfo["pre_pre_page_num"] = if (prePageNum == "0") "" else prePageNum
        JumpToMarketUtils.jumpToMarket(requireActivity(), oneLinkUrl, downJumpType, viewModel.gamePkgName, tackInfo)
        Logger2.log(TAG, "tackInfo=$tackInfo")
        // Runs only after the market jump and only when detail data exists; null fields are stored
        // as empty strings.
        viewModel.detailLiveData.value?.detailBase?.let { detail ->
            PkgsToInstallFileHelper.addPkg(
                requireContext(),
                DownloadInfo(
                    detail.pkgName ?: "",
                    detail.title ?: "",
                    detail.downloadJumpType,
                    detail.onelink ?: "",
                    detail.iconUrl ?: "",
                    RatingUtils.toRatingText(detail.point))
            )
        }
    }

    companion object {
        private const val TAG = "ExpandedHeaderFragment"
        /**
         * Child positions inside vsGameOperation, used by displayedChild.
         */
        private const val DOWNLOAD_INDEX = 0
        private const val PLAY_INDEX = 1
    }
}
