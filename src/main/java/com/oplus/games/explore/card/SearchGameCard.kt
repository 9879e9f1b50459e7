/*
 * Shows one game search result as a card and sends its clicks to event reports, navigation, app
 * launch or the market. onInitBinding attaches listeners once per binding, and each listener reads
 * the current item through getItemData() when clicked, so the listeners keep working after the
 * card is rebound. onBindViewHolder fills the icon, name, score, review count, launch or install
 * button, tags and featured thread, while onBindItem and onExpose add tracking parameters. The
 * private extension properties at the end are the only link between the card's names and the real
 * fields and views.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setGone
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.intDpToPx
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.card.base.AbsBindingCard
import com.oplus.games.explore.databinding.ExpSearchGameCardBinding
import com.oplus.games.search.data.SearchGameData
import common.track.TrackParams
import track.collectTrackParams
import track.reportEvent
import logging.Logger2
import analytics.ComponentServices

class SearchGameCard : AbsBindingCard<SearchGameData, ExpSearchGameCardBinding>() {

    companion object {
        private const val TAG = "SearchGameCard"
    }

    override fun ExpSearchGameCardBinding.onInitBinding(parent: ViewGroup) {
        val uiBinding = this

        // The whole card opens detailUrl. If no item is bound or detailUrl is null, the click does
        // nothing.
        uiBinding.root.setOnClickListener { cardView ->
            getItemData()?.detailUrl?.let {
                val param = TrackParams()
                param.put("click_type", "1")

                // If the thread or its tid is missing, resource_num is an empty string.
                param.put("resource_num", getItemData()!!.thread?.tid?.toString() ?: "")
                reportEvent(
                    "10_1002", "10_1002_001",
                    cardView.collectTrackParams(param)
                )
                // The jump collects its own TrackParams from root with the true flag, separately
                // from the param used for the report.
                JumpProxy.handleUri(uiBinding.root.context, it, uiBinding.root.collectTrackParams(TrackParams(), true))
            }
        }

        uiBinding.btnSearchLaunch.setOnClickListener {
            reportEvent(
                "10_1010", "10_1010_002",
                it.collectTrackParams(TrackParams())
            )
            // pkgName may be null and is passed on unchanged.
            ComponentServices.call("launch_app", getItemData()?.pkgName)
        }

        uiBinding.btnSearchInstall.setOnClickListener { jumpView ->
            getItemData()?.let {
                val jumpType = it.jumpType
                val oneLinkUrl = it.jumpUrl
                // These properties are collected from the button without base params. The same
                // object goes to the market jump and to the log.
                val properties = jumpView.collectTrackParams()

                JumpToMarketUtils.jumpToMarket(jumpView.context, oneLinkUrl, jumpType, it.pkgName, properties)

                Logger2.log(TAG, "oneLinkUrl =$oneLinkUrl,jumpType=$jumpType,tackInfo=$properties")
                val context = jumpView.context
                // A missing pkgName, gameName or iconUrl becomes an empty string, and the numeric
                // rating becomes text through RatingUtils.
                val info = DownloadInfo(
                    it.pkgName.orEmpty(),
                    it.gameName.orEmpty(),
                    jumpType,
                    oneLinkUrl,
                    it.iconUrl.orEmpty(),
                    RatingUtils.toRatingText(it.rating)
                )
                // The package is recorded in the same click, after the market jump call.
                PkgsToInstallFileHelper.addPkg(
                    context, info
                )
            }
        }

        uiBinding.tvSearchThread.setOnClickListener { threadView ->
            getItemData()?.let {
                val thread = it.thread
                // The local val lets the smart cast work, because thread is a getter that is
                // evaluated again on each access.
                if (thread != null) {
                    val param = TrackParams()
                    param.put("click_type", "2")
                    param.put("resource_num", "${thread.tid}")
                    reportEvent(
                        "10_1002", "10_1002_001",
                        threadView.collectTrackParams(param)
                    )
                    val uri = "/thread/dt"
                    // The route carries the thread's id and type as a query string, for example
                    // tid=42&type=1.
                    JumpProxy.handleUri(
                        threadView.context,
                        RouteBuilder.build(uri, "tid=${thread.tid}&type=${thread.threadType}"),
                        threadView.collectTrackParams(TrackParams(), true)
                    )
                }
            }
        }
    }

    override fun ExpSearchGameCardBinding.onBindItem(
        data: SearchGameData,
        position: Int,
        posInList: Int,
    ) {
        // This runs on every bind. fourm_content is added only when the thread has a subject, and
        // resource_num only when there is a thread.
        reportEvent("10_1001", "10_1001_003", root.collectTrackParams(TrackParams().apply {
            put("pos", position.toString())
            put("pkg_name", data.pkgName.orEmpty())
            put("jump_type", data.jumpType.toString())
            put("jump_url", data.jumpUrl ?: "")
            data.thread?.apply {
                subject?.let {
                    put("fourm_content", it)
                }
                put("resource_num", tid.toString())
            }
        }))
    }

    override fun ExpSearchGameCardBinding.onBindViewHolder(
        viewHolder: AbstractViewHolder<SearchGameData>,
        data: SearchGameData,
        position: Int,
        posInList: Int,
    ) {
        // The icon request asks for a 48dp square. At density 3.0 that is 144px, so the URL ends
        // in ".w144-h144-q70.webp".
        val iconSize = 48.intDpToPx()
        val params = "w${iconSize}-h${iconSize}-q70.webp"
        val iconUrl = "${data.iconUrl}.$params"
        ivSearchGameAvatar.loadImage(iconUrl)
        tvSearchGameName.text = data.gameName

        // Score and review count appear only while the "review" switch is enabled.
        if (GameSwitchManager.isSwitchEnabled("review", null)) {
            tvSearchScore.isVisible = true
            tvSearchReview.isVisible = true
            // The rating is divided by ten for display: 85 gives "8.5", 90 gives "9.0", 100 is
            // written as "10", and 0 shows "-.-".
            tvSearchScore.text = when (data.rating) {
                0 -> "-.-"
                100 -> "10"
                else -> (data.rating / 10f).toString()
            }
            val context = AppUtil.getAppContext()
            // The plural form is chosen from ratingCount, and the same count is formatted into the
            // text.
            val reviewCount = context.resources.getQuantityString(
                R.plurals.exp_detail_rating_count,
                data.ratingCount, data.ratingCount
            )
            tvSearchReview.text = reviewCount
            // The text is set first but hidden when the count is zero or negative.
            tvSearchReview.setGone(data.ratingCount <= 0)
        } else {
            tvSearchScore.isVisible = false
            tvSearchReview.isVisible = false
        }
        // Exactly one of the two buttons is visible, depending on isInstalled.
        if (data.isInstalled) {
            btnSearchLaunch.visibility = View.VISIBLE
            btnSearchInstall.visibility = View.GONE
        } else {
            btnSearchLaunch.visibility = View.GONE
            btnSearchInstall.visibility = View.VISIBLE
        }
        // Null tags become an empty list, so setTags always receives a list.
        val tagData = data.tags?.map {
            it.tagName
        } ?: emptyList()
        tagSearchGame.setTags(tagData)
        // Both branches set visibility, so the result does not depend on what the view showed for
        // an earlier item.
        if (data.thread != null) {
            tvSearchThread.text = data.thread?.subject
            tvSearchThread.visibility = View.VISIBLE
        } else {
            tvSearchThread.visibility = View.GONE
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExpSearchGameCardBinding {
        return ExpSearchGameCardBinding.inflate(inflater, container, false)
    }

    /**
     * super runs first and these puts follow it. card_id is empty, card_pos is the position, and
     * pos is always "0".
     */
    override fun onExpose(data: SearchGameData, position: Int, posInList: Int, trackParams: TrackParams) {
        super.onExpose(data, position, posInList, trackParams)
        trackParams.put("card_id", "")
        trackParams.put("pkg_name", data.pkgName.orEmpty())
        trackParams.put("card_pos", position.toString())
        trackParams.put("pos", "0")
        trackParams.put("jump_type", data.jumpType.toString())
        trackParams.put("jump_url", data.jumpUrl)
    }
}

// The result's fields and the card's views under the names this card gives them.
private val SearchGameData.gameName get() = title
private val SearchGameData.rating get() = point
private val SearchGameData.ratingCount get() = reviewNum
private val SearchGameData.jumpType get() = downloadJumpType
private val SearchGameData.jumpUrl get() = oneLink
/**
 * This is null when gameShowThread is null.
 */
private val SearchGameData.thread get() = gameShowThread?.thread
private val ExpSearchGameCardBinding.ivSearchGameAvatar get() = avatar
private val ExpSearchGameCardBinding.tvSearchGameName get() = gameTitleText
private val ExpSearchGameCardBinding.tvSearchScore get() = scoreText
private val ExpSearchGameCardBinding.tvSearchReview get() = reviewText
private val ExpSearchGameCardBinding.btnSearchLaunch get() = playText
private val ExpSearchGameCardBinding.btnSearchInstall get() = downloadText
private val ExpSearchGameCardBinding.tagSearchGame get() = tagContainer
private val ExpSearchGameCardBinding.tvSearchThread get() = topPostText
