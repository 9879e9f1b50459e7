/*
 * Binds one game subject card in a RecyclerView: it shows a game's icon, title, rating and a
 * download or play button, and feeds a horizontal head list with an optional video followed by
 * images. attach must run before bind and before the playback methods, because it creates the
 * lateinit adapter and layout manager. The DTO stored by bind is shared with the click handlers,
 * which read it at tap time. The video scheduler calls getPlayRectOnScreen, canPlay, play and
 * pauseVideos, which act only on head-list holders that are currently attached.
 */
package com.oplus.games.explore.card

import analytics.ComponentServices
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.games.GameSubjectDetailCardDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.onSingleTap
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.DisplayUtils2
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.ExpItemGameThemeDetailBinding
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.youtube.YoutubePlayable
import com.oplus.games.explore.youtube.YoutubeVelocityTracker
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import logging.Logger2
import common.track.MapPageInfo
import common.track.TrackParams
import common.track.TrackableCard
import track.buildTrackParams
import track.collectTrackParams
import track.reportEvent
import track.setTrackModel

class GameThemeDetailVH(private val viewBinding: ExpItemGameThemeDetailBinding) : AbstractViewHolder<CardDtoItem>(viewBinding.root), YoutubePlayable, TrackableCard {

    /**
     * Both are set only in attach, and only when headList is non-null; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: GameThemeDetailHeadAdapter
    private lateinit var llm: LinearLayoutManager

    /**
     * Sized once, on the first canPlay or play call that sees width 0, to (0, 0, list width, list
     * height); it is not refreshed if the list later changes size.
     */
    private val rvRect = Rect()
    private val playContainer: ViewGroup = itemView.findViewById<View>(R.id.rv_game_theme_detail_head) as ViewGroup
    /**
     * Scratch buffer reused by getLocationOnScreen so each position query does not allocate.
     */
    private val tmpArray: IntArray by lazy { IntArray(2) }
    /**
     * Reused on every call, so the returned Rect is overwritten by the next getPlayRectOnScreen;
     * callers that keep it must copy it.
     */
    private val playRect = Rect()
    private var subjectDetailCardDto: GameSubjectDetailCardDto? = null

    init {
        // Replaces the layout id with a generated one, so each holder's head list has its own id
        // and R.id.rv_game_theme_detail_head no longer finds it.
        playContainer.id = ViewCompat.generateViewId()
    }

    /**
     * Adds the container's screen offset from itemView to itemView's left and top, giving a rect
     * in the parent's coordinates. Example: item on screen at y=300, container at y=420,
     * itemView.top=250, so top=370.
     */
    override fun getPlayRectOnScreen(): Rect {
        itemView.getLocationOnScreen(tmpArray)
        val ix = tmpArray[0]
        val iy = tmpArray[1]
        playContainer.getLocationOnScreen(tmpArray)
        val moveX = tmpArray[0] - ix
        val moveY = tmpArray[1] - iy
        val left = itemView.left + moveX
        val top = itemView.top + moveY
        playRect.set(left, top, left + playContainer.width, top + playContainer.height)
        return playRect
    }

    override fun attach(parent: ViewGroup) {
        // If the binding has no headList, this block is skipped and listAdapter and llm stay
        // uninitialized.
        viewBinding.headList?.apply {
            listAdapter = GameThemeDetailHeadAdapter(context)
            adapter = listAdapter
            llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.layoutManager = llm
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The first item gets 12dp left and 6dp right, the last gets 6dp and 12dp, and
                    // the rest get 6dp on each side. Neighbours therefore sit 12dp apart and the
                    // row has 12dp edges. A single item matches the first branch.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 12.intDpToPxDefault()
                        outRect.right = 6.intDpToPxDefault()
                    } else if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1) ?: 0) {
                        outRect.left = 6.intDpToPxDefault()
                        outRect.right = 12.intDpToPxDefault()
                    } else {
                        outRect.left = 6.intDpToPxDefault()
                        outRect.right = 6.intDpToPxDefault()
                    }
                }
            })

            // The rect is as wide as the screen and as tall as a 16:9 frame plus 20dp. Example: at
            // 1080 px wide and density 3, bottom = 607 + 60 = 667.
            val videoInnerRadius = 0
            val rect = Rect()
            rect.left = videoInnerRadius
            rect.top = videoInnerRadius
            rect.right = DisplayUtils2.getScreenSize(context).x
            rect.bottom = (rect.right * 9f / 16f).toInt() + 20.intDpToPxDefault()
            addOnScrollListener(YoutubeVelocityTracker(isNoVideoView = false, marginRectOffset = rect))
        }

        // The click_type parameter goes into both the stats report and the route's track params,
        // so the event and the detail page share it.
        viewBinding.card.onSingleTap {
            val params = TrackParams().apply {
                put("click_type", "1")
            }

            StatsReporter.report(
                "10_1002",
                "10_1002_001",
                it.collectTrackParams(params)
            )

            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.build("/exp/game_detail", "pkg_name=${subjectDetailCardDto?.gamesAppSummaryDto?.pkgName ?: ""}"),
                ParamsBuilder.build(it.buildTrackParams(params, true))
            )
        }

        viewBinding.download.onSingleTap {
            val pkgName = subjectDetailCardDto?.gamesAppSummaryDto?.pkgName ?: ""
            // Installation is checked at tap time, not at bind time, so the action follows the
            // current state even if the label is stale.
            val isExist = PackageUtils.isAppExist(it.context, pkgName)
            val btnReport = if (isExist) "10_1010_002" else "10_1010_001"
            val isH5Game = pkgName.startsWith("minigame.heytap.")
            // The lookup and its cast run before the try, so the catch below does not cover them;
            // a null result means no online URL.
            val h5OnlineUrl = ComponentServices.call(
                "h5_app_database",
                itemView.context,
                pkgName
            ) as String?
            try {
                // Decision order: a package with the prefix and a non-empty URL opens in the web
                // view even when installed. Any other installed app is launched. Everything else
                // goes to the market.
                if (isExist || (isH5Game && !TextUtils.isEmpty(h5OnlineUrl))) {
                    StatsReporter.report("10_1010", btnReport, it.collectTrackParams())
                    if (isH5Game && !TextUtils.isEmpty(h5OnlineUrl)) {
                        // The sort call runs before the game page opens.
                        ComponentServices.call(
                            "h5_games_sort", pkgName, itemView.context
                        )
                        H5GamesModel.openGameWeb(
                            itemView.context,
                            pkgName,
                            h5OnlineUrl!!,
                            it.collectTrackParams()
                        )
                    } else {
                        ComponentServices.call(
                            "launch_app",
                            pkgName
                        )
                    }
                } else {
                    val oneLinkUrl = subjectDetailCardDto?.gamesAppSummaryDto?.onelink ?: ""
                    Logger2.log("GameHolder", "oneLinkUrl=$oneLinkUrl")
                    // With no summary, the market jump gets 0 and an empty link.
                    val downloadJumpType = subjectDetailCardDto?.gamesAppSummaryDto?.downloadJumpType ?: 0
                    JumpToMarketUtils.jumpToMarket(itemView.context, oneLinkUrl, downloadJumpType, pkgName, it.collectTrackParams())
                    Logger2.log("GameHolder", "tackInfo=" + it.collectTrackParams())
                    // A pending-install record is written only when the summary exists, using the
                    // summary's own package name with an empty fallback.
                    subjectDetailCardDto?.gamesAppSummaryDto?.run {
                        val downloadInfo = DownloadInfo(
                            this.pkgName ?: "",
                            this.appName ?: "",
                            downloadJumpType,
                            oneLinkUrl,
                            this.appIcon ?: "",
                            RatingUtils.toRatingText(point)
                        )

                        PkgsToInstallFileHelper.addPkg(it.context, downloadInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // A DTO of another type returns early, leaving the views and subjectDetailCardDto from the
        // previous bind in place.
        val dto = (data.dto as? GameSubjectDetailCardDto) ?: return
        this.subjectDetailCardDto = dto
        viewBinding.let {
            it.root.setTrackModel(MapPageInfo(LinkedHashMap<String, String>().apply {
                this["card_code"] = "3141"
                this["card_num"] = dto.stat?.get("ods_id") ?: ""
                this["pkg_name"] = dto.gamesAppSummaryDto?.pkgName ?: ""
                this["card_pos"] = adapterPos.toString()
                // A null jump type or link becomes the text "null", not the empty string used for
                // card_num and pkg_name.
                this["jump_type"] = dto.gamesAppSummaryDto?.downloadJumpType.toString()
                this["jump_url"] = dto.gamesAppSummaryDto?.onelink.toString()
            }))

            val list = ArrayList<HeadItem>()
            dto.gamesAppSummaryDto?.run {
                val pkgName = this.pkgName
                // The play style appears for installed apps and for any package with the prefix,
                // whether or not an online URL exists. Tapping such an item with no URL still goes
                // to the market.
                if (!PackageUtils.isAppExist(itemView.context, pkgName) && !pkgName.startsWith("minigame.heytap.")) {
                    it.download.setText(R.string.download)
                    it.download.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    it.download.setTextColor(Color.parseColor("#D9FFFFFF"))
                    it.download.setBackgroundResource(R.drawable.exp_gd_download_bg)
                } else {
                    it.download.setText(R.string.play)
                    it.download.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    it.download.setTextColor(Color.parseColor("#FF2DA555"))
                    it.download.setBackgroundResource(R.drawable.exp_gd_play_bg)
                }
                it.icon.loadImage(appIcon)
                it.title.text = appName
                it.pointAndReview.setPointAndReview(point, reviewNum)

                // The video, when it has a link, is always item 0 with type 0, and images follow
                // as type 1.
                if (videoDto?.link?.isNotEmpty() == true) {
                    list.add(HeadItem(0, videoDto = videoDto))
                }
            }

            // Holds one URL per image, HD preferred, in image order. With a video, backupUrl[i]
            // matches list[i + 1].
            val backupUrl = ArrayList<String>()
            dto.imageDtos?.forEach { imageDto ->
                list.add(HeadItem(1, imageDto = imageDto))
                if (imageDto.imageHdUrl.isNullOrEmpty()) {
                    backupUrl.add(imageDto.imageUrl)
                } else {
                    backupUrl.add(imageDto.imageHdUrl)
                }
            }
            // The adapter gets a list every time, even when empty, so content from a previous bind
            // is replaced.
            listAdapter.updateData(list, backupUrl)
        }
    }

    override fun trackExposure(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // Exposure uses whatever track model bind last set on root.
        reportEvent("10_1001", "10_1001_003", viewBinding.root.collectTrackParams(TrackParams()))
    }

    /**
     * Deliberately empty; stopping playback goes through pauseVideos.
     */
    override fun pause() {
    }

    override fun pauseVideos() {
        // autoPlay is cleared first so holders bound during later scrolling do not start on their
        // own.
        listAdapter.autoPlay = false
        val firstVisibleItem = llm.findFirstVisibleItemPosition()
        val lastVisibleItem = llm.findLastVisibleItemPosition()

        // NO_POSITION means nothing is laid out, so there is nothing to pause.
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        // Only holders attached between the first and last visible positions are reached; detached
        // ones are not found.
        for (index in firstVisibleItem..lastVisibleItem) {
            val holder = viewBinding.headList.findViewHolderForAdapterPosition(index)

            if (holder is GameThemeDetailHeadAdapter.GameThemeDetailHeadHolder) {
                holder.pauseVideo()
            }
        }
    }

    /**
     * Returns true as soon as one head holder lies fully inside the list bounds and reports its
     * video visible.
     */
    override fun canPlay(): Boolean {
        val firstVisibleItem = llm.findFirstVisibleItemPosition()
        val lastVisibleItem = llm.findLastVisibleItemPosition()

        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return false
        }

        for (index in firstVisibleItem..lastVisibleItem) {
            val holder = viewBinding.headList.findViewHolderForAdapterPosition(index)

            if (holder is GameThemeDetailHeadAdapter.GameThemeDetailHeadHolder) {
                if (rvRect.width() == 0) {
                    rvRect.right = viewBinding.headList.width
                    rvRect.bottom = viewBinding.headList.height
                }
                // Rect.contains needs the holder's rect to be entirely within (0, 0, width,
                // height); a partly scrolled-out item does not count.
                if (rvRect.contains(holder.visibleRect) && holder.isVideoVisible) {
                    return true
                }
            }
        }

        return false
    }

    override fun play() {
        // autoPlay is set before starting so holders bound later can start too.
        listAdapter.autoPlay = true
        val firstVisibleItem = llm.findFirstVisibleItemPosition()
        val lastVisibleItem = llm.findLastVisibleItemPosition()

        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return
        }

        for (index in firstVisibleItem..lastVisibleItem) {
            val holder = viewBinding.headList.findViewHolderForAdapterPosition(index)

            if (holder is GameThemeDetailHeadAdapter.GameThemeDetailHeadHolder) {
                if (rvRect.width() == 0) {
                    rvRect.right = viewBinding.headList.width
                    rvRect.bottom = viewBinding.headList.height
                }

                // Every qualifying holder is started, so more than one may play if several fit.
                if (rvRect.contains(holder.visibleRect) && holder.canAutoPlay) {
                    holder.play()
                }
            }
        }
    }

    /**
     * Adds nothing; tracking comes from the model set on root in bind.
     */
    override fun fillTrackParams(trackParams: TrackParams) {
    }
}
