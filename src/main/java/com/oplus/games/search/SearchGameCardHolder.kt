/*
 * Shows one search result game on a card and handles three taps: the card opens the detail route,
 * the open button launches the installed app, and the download button jumps to the market. bind2
 * stores the bound SearchGameData in gameData and fills the views. The listeners are set once in
 * init and read that field when tapped, so they act on whichever item was bound last. The card and
 * open taps send stats events with track params collected from the tapped view. The download tap
 * only logs.
 */
package com.oplus.games.search

import analytics.ComponentServices
import android.view.View
import com.nearme.common.util.AppUtil
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setHidden
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.utils.dpToPx
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpSearchGameCardBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.search.data.SearchGameData
import logging.Logger2
import common.track.MapPageInfo
import common.track.TrackParams
import track.collectTrackParams
import track.setTrackModel

class SearchGameCardHolder(val mViewBinding: ExpSearchGameCardBinding) :
    AbstractCardViewHolder(mViewBinding.root) {

    private var gameData: SearchGameData? = null

    init {
        mViewBinding.root.setOnClickListener {
            val data = gameData
            // If nothing is bound yet, or the item has no detailUrl, the tap does nothing, and no
            // stats event is sent either.
            val uri = data?.detailUrl ?: return@setOnClickListener
            StatsReporter.report(
                "10_1002",
                "10_1002_001",
                it.collectTrackParams(TrackParams().apply {
                    // Adds click_type 1 to the params collected from the tapped view.
                    put("click_type", "1")
                })
            )
            JumpProxy.handleUri(
                mViewBinding.root.context,
                uri,
                mViewBinding.root.collectTrackParams()
            )
        }
        mViewBinding.btnSearchOpen.setOnClickListener {
            StatsReporter.report(
                "10_1010",
                "10_1010_002",
                it.collectTrackParams(TrackParams())
            )
            // gameData is read at tap time, so if nothing was bound, the package name passed is
            // null.
            ComponentServices.call(
                "launch_app",
                gameData?.pkgName
            )
        }
        mViewBinding.btnSearchDownload.setOnClickListener {
            // Unlike the open button, download needs bound data and returns early without it.
            val data = gameData ?: return@setOnClickListener
            val downloadJumpType = data.downloadJumpType
            val oneLinkUrl = data.oneLink
            val trackInfo = it.collectTrackParams()
            JumpToMarketUtils.jumpToMarket(
                it.context,
                oneLinkUrl,
                downloadJumpType,
                data.pkgName,
                trackInfo
            )
            Logger2.info(TAG, "oneLinkUrl =$oneLinkUrl,tackInfo=$trackInfo")
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // The track model is set before the type check. Any item gets pos, but pkg_name is added
        // only for a SearchGameData with a non-null package.
        mViewBinding.root.setTrackModel(
            MapPageInfo(
                hashMapOf<String, String>().apply {
                    put("pos", "$position")
                    (data as? SearchGameData)?.pkgName?.let { pkg ->
                        put("pkg_name", pkg)
                    }
                }
            )
        )
        (data as? SearchGameData)?.let {
            gameData = it
            bindData(mViewBinding, it)
        }
    }

    companion object {
        private const val TAG = "SearchGameCardHolder"
    }

    private fun bindData(binding: ExpSearchGameCardBinding, data: SearchGameData) {
        val size = 60.dpToPx()
        // Appends a size and quality suffix to the icon URL. For example, if dpToPx gives 180, the
        // URL ends in .w180-h180-q70.webp.
        val url = "${data.iconUrl}.w$size-h$size-q70.webp"
        binding.ivSearchGameAvatar.loadImage(url)
        binding.tvSearchTitle.text = data.title
        // point is shown divided by ten. 0 shows as "-.-", 100 shows as "10" instead of "10.0",
        // and 87 shows as "8.7".
        binding.tvSearchScore.text = when (data.point) {
            0 -> "-.-"
            100 -> "10"
            else -> (data.point / 10f).toString()
        }
        // reviewNum both picks the plural form and fills in the count.
        binding.tvSearchReview.text = AppUtil.getAppContext().resources.getQuantityString(
            R.plurals.exp_detail_rating_count,
            data.reviewNum,
            data.reviewNum
        )
        // Zero or negative counts hide the review text entirely.
        binding.tvSearchReview.setHidden(data.reviewNum <= 0)
        // Exactly one of the open and download buttons is visible, chosen by the installed flag.
        if (data.isInstalled) {
            binding.btnSearchOpen.visibility = View.VISIBLE
            binding.btnSearchDownload.visibility = View.GONE
        } else {
            binding.btnSearchOpen.visibility = View.GONE
            binding.btnSearchDownload.visibility = View.VISIBLE
        }
        // Null tags become an empty list, so setTags always gets a list.
        val tagList = data.tags?.map {
            it.prizeName
        } ?: emptyList()
        binding.searchTags.setTags(tagList)
    }
}

// The card's views under the names this holder gives them.
private val ExpSearchGameCardBinding.ivSearchGameAvatar get() = avatar
private val ExpSearchGameCardBinding.tvSearchTitle get() = gameTitleText
private val ExpSearchGameCardBinding.tvSearchScore get() = scoreText
private val ExpSearchGameCardBinding.tvSearchReview get() = reviewText
private val ExpSearchGameCardBinding.btnSearchOpen get() = playText
private val ExpSearchGameCardBinding.btnSearchDownload get() = downloadText
private val ExpSearchGameCardBinding.searchTags get() = tagContainer
