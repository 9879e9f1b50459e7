/*
 * Shows a themed-game card as a title header plus a horizontal list of entries, and makes that
 * list play video inside a larger scrolling feed. attach builds the list, its layout manager,
 * adapter and listeners, and must run before bind or any playback call, since those read lateinit
 * fields that attach sets. bind stores the card data, sets its tracking model and submits the
 * entries to the adapter. play, stopPlayback and isVisibleForPlay walk the visible list positions
 * and pass the calls on to head holders, using rvRect and getVisibleRect to check that a holder
 * lies inside the list.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.games.GameSubjectSummaryCardDto
import com.oplus.common.paging.vh.AbstractViewHolder
import common.track.MapPageInfo
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.collectViewTrackParams
import track.reportEvent
import track.setTrackModel
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.utils.dp
import com.oplus.games.core.utils.DisplayUtils2
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.ExpItemGameThemeLayoutBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.subject.ImageColorCache
import com.oplus.games.explore.youtube.YoutubePlayable
import com.oplus.games.explore.youtube.YoutubeVelocityTracker
import com.oplus.games.ext.setupRecyclerView
import java.util.LinkedHashMap

class GameThemeVH(private val viewBinding: ExpItemGameThemeLayoutBinding) :
    AbstractViewHolder<CardDtoItem>(viewBinding.root), YoutubePlayable, TrackableCard {

    /**
     * The list's own bounds, starting from (0,0). It is filled from cardList's size the first time
     * a playback check finds its width zero, then kept.
     */
    private val rvRect: Rect = Rect(0, 0, 0, 0)
    /**
     * Set by bind and read by the header click; while it is null, clicks do nothing.
     */
    private var gameSubjectSummaryCardDto: GameSubjectSummaryCardDto? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val mPlayContainer: ViewGroup =
        itemView.findViewById<ViewGroup>(R.id.rv_theme_card).apply {
            // Gives the container a fresh generated id, so lookups by R.id.rv_theme_card no longer
            // find this view.
            id = ViewCompat.generateViewId()
        }
    /**
     * Scratch buffer reused by getVisibleRect for getLocationOnScreen, so each call allocates
     * nothing.
     */
    private val tmpArray by lazy { IntArray(2) }

    private val mPlayRect = Rect()
    private lateinit var listAdapter: GameThemeCardAdapter

    override fun trackExposure(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // 曝光
        reportEvent("10_1001", "10_1001_003", viewBinding.root.collectViewTrackParams(TrackParams()))
    }

    /**
     * Turns the play container's on-screen offset from itemView into coordinates relative to
     * itemView's parent. With itemView on screen at y=500 and the container at y=560, offY is 60,
     * so if itemView.top is 300 then top is 360. The bottom is cut by 68dp, and the same Rect
     * instance is returned on every call.
     */
    override fun getVisibleRect(): Rect {
        itemView.getLocationOnScreen(tmpArray)
        val x0 = tmpArray[0]
        val y0 = tmpArray[1]
        mPlayContainer.getLocationOnScreen(tmpArray)
        val x1 = tmpArray[0]
        val y1 = tmpArray[1]
        val offX = x1 - x0
        val offY = y1 - y0
        val left = itemView.left + offX
        val top = itemView.top + offY
        mPlayRect.set(
            left,
            top,
            left + mPlayContainer.width,
            top + mPlayContainer.height - 68.dp()
        )
        return mPlayRect
    }

    /**
     * Turns adapter playback off first, then stops each head holder at every visible position,
     * partly visible ones included, because findFirstVisibleItemPosition is used.
     */
    override fun stopPlayback() {
        listAdapter.mPlayEnable = false
        // Returns NO_POSITION when nothing is laid out; the guards below exit in that case and
        // when the range is empty.
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION || lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
            return
        }
        for (position in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            val holder = viewBinding.cardList.findViewHolderForAdapterPosition(position)
            if (holder !is GameThemeCardAdapter.GameThemeCardHeadHolder) continue
            holder.stopPlayback()
        }
    }

    override fun pause() {

    }

    /**
     * True only when some visible head holder lies fully inside rvRect and reports canPlay. Other
     * holder types are skipped.
     */
    override fun isVisibleForPlay(): Boolean {
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION || lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
            return false
        }
        if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
            return false
        }
        for (position in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            val holder = viewBinding.cardList.findViewHolderForAdapterPosition(position)
            if (holder !is GameThemeCardAdapter.GameThemeCardHeadHolder) continue
            if (rvRect.width() == 0) {
                rvRect.right = viewBinding.cardList.width
                rvRect.bottom = viewBinding.cardList.height
            }
            // Both rects are compared as if in the list's own coordinates, which assumes the
            // holder returns a rect in that space.
            if (rvRect.contains(holder.getVisibleRect()) && holder.canPlay()) {
                return true
            }
        }
        return false
    }

    /**
     * Turns adapter playback back on, then starts every visible head holder that lies inside the
     * list and reports itself ready. More than one holder can be started in a single call.
     */
    override fun play() {
        listAdapter.mPlayEnable = true
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION || lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
            return
        }
        for (position in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            val holder = viewBinding.cardList.findViewHolderForAdapterPosition(position)
            if (holder !is GameThemeCardAdapter.GameThemeCardHeadHolder) continue
            if (rvRect.width() == 0) {
                rvRect.right = viewBinding.cardList.width
                rvRect.bottom = viewBinding.cardList.height
            }
            if (rvRect.contains(holder.getVisibleRect()) && holder.isVisibleForPlay()) {
                holder.play()
            }
        }
    }

    override fun attach(parent: ViewGroup) {
        // Forwards resume, pause and destroy of the host lifecycle to the adapter; other events
        // are ignored.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    listAdapter.onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    listAdapter.onPause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    listAdapter.onDestroy()
                }

                else -> {

                }
            }
        })
        viewBinding.cardHead.setOnClickListener {
            // Returns before reporting or navigating when bind has not stored a card yet.
            val dto = gameSubjectSummaryCardDto ?: return@setOnClickListener
            StatsReporter.report(
                "10_1002",
                "10_1002_044",
                it.collectViewTrackParams()
            )
            // Only the title is URI-encoded; pagePath is used as it is, so it must already hold a
            // query for the appended '&' parameters.
            JumpProxy.handleUri(
                it.context,
                "${dto.pagePath}" + "&game_theme_detail_title=${Uri.encode(dto.title)}" + "&subject_id=${dto.key}",
                TrackReporter.toMap(it.collectTrackParams(TrackParams(), true))
            )
        }
        viewBinding.cardList.apply {
            linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            listAdapter = GameThemeCardAdapter(context)
            adapter = listAdapter
            // First item gets 12dp left and 8dp right, last gets 8dp left and 12dp right, others
            // 8dp on both sides. With a single item, position 0 takes the first branch, and with
            // no adapter the last index counts as 0.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 12.dp()
                        outRect.right = 8.dp()
                    } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount?.minus(1) ?: 0)) {
                        outRect.left = 8.dp()
                        outRect.right = 12.dp()
                    } else {
                        outRect.left = 8.dp()
                        outRect.right = 8.dp()
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // When scrolling changes state, the first fully visible item is used as an image
                // key for ImageColorCache. If a colour is cached, it tints cardBg; otherwise the
                // earlier tint stays.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (-1 == firstVisibleItemPosition) {
                        return
                    }
                    if (firstVisibleItemPosition < listAdapter.items.size) {
                        // Takes the adapter item to be a String, so any other item type here
                        // throws ClassCastException.
                        val imgUrl = listAdapter.items[firstVisibleItemPosition] as String
                        val cachedColor = ImageColorCache.getCachedColor(imgUrl)
                        if (cachedColor != null) {
                            viewBinding.cardBg.foreground = ColorDrawable(cachedColor)
                        }
                    }
                }
            })
            // 视频播放参数
            addOnScrollListener(
                YoutubeVelocityTracker(
                    isStatusBarNeedVisible = false,
                    moduleAreaIncludeToolBarYArray = Rect().apply {
                        // Area spans the screen width with height width*0.5625 plus 26dp; at width
                        // 1080 that is 607 plus 26dp.
                        left = 0
                        top = 0
                        right = DisplayUtils2.getScreenSize(context).x
                        bottom =
                            (right * 0.5625f).toInt() + 26.dp()
                    },
                )
            )
            setupRecyclerView(this)
        }
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // Returns with all state untouched when the DTO is not a GameSubjectSummaryCardDto.
        val dto = data.dto as? GameSubjectSummaryCardDto ?: return
        gameSubjectSummaryCardDto = dto
        // LinkedHashMap keeps these tracking fields in insertion order; card_pos is the adapter
        // position, not posInList.
        val map = LinkedHashMap<String, String>()
        map["card_code"] = "3140"
        map["card_num"] = dto.key.toString()
        map["card_pos"] = adapterPos.toString()
        viewBinding.root.setTrackModel(MapPageInfo(map))
        viewBinding.title.text = dto.title
        // A null detail list skips submitList, so the adapter keeps the entries it already holds.
        dto.gameSubjectDetailCardDtoList?.let {
            listAdapter.submitList(it)
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }
}
