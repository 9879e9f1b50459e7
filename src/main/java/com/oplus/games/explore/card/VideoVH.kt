/*
 * Binds a video thread card in a paged list and hosts an embedded YouTube fragment inside the
 * card's frame container. It fills the title, time, author, favourite, comment and praise views
 * from the card's ThreadDto. The list's playback controller drives it through the YoutubePlayable
 * methods: attachEmbedFragment adds the fragment once a video id is set, play, pause and suspend
 * control it, and getVideoRectOnScreen reports where the player sits. Praise state is shared with
 * other screens through a CommentLikeStore entry keyed by thread id, while outside favourite and
 * praise changes arrive as app events 1002 and 1003 while the host is started.
 */
package com.oplus.games.explore.card

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ExecutorCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.google.android.youtube.player.YouTubePlaybackEvent
import com.heytap.cdo.card.domain.dto.games.VideoThreadCardDto
import com.heytap.global.community.dto.res.ThreadDto
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.event.IEventObserver
import com.oplus.common.ktx.setNumberText
import com.oplus.common.ktx.setOnSingleClickListener
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.base.runWhenLoggedIn
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.VideoPlayHelper
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardVideoBinding
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.youtube.YoutubePlayable
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.more.MoreMenuBuilder
import com.oplus.games.utils.FeatureGate
import app.praise.CommentLikeState
import app.praise.CommentLikeStore
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.mergeTrackParams
import track.setTrackModel
import format.NumberFormatter
import format.TimeFormatter
import logging.Logger2

/**
 * The holder is reused across rows, so thread-specific fields are replaced on each bind rather
 * than set once.
 */
class VideoVH(val viewBinding: CardVideoBinding) : AbstractViewHolder<CardDtoItem>(viewBinding.root), TrackableCard,
    YoutubePlayable {

    /**
     * Set asynchronously after the player reports STARTED and reported as video_dur on STOPPED; it
     * keeps the previous value until the duration future completes.
     */
    private var videoDuration: Long = 0
    /**
     * Reset on every PLAYING event, so after a pause and resume the play_dur reported on STOPPED
     * counts only from the resume.
     */
    private var playStartTime: Long = 0
    private var threadDto: ThreadDto? = null
    /**
     * Player position in milliseconds, captured when playback is suspended.
     */
    private var mediaTimestamp: Long = 0
    /**
     * Reported as card_pos; bind stores position - 1, so adapter position 1 reports 0.
     */
    private var currentPos: Int = 0
    private var btnStatus = 0
    /**
     * Time of the last accepted praise tap; handlePraise drops taps that come within 1000 ms of
     * it.
     */
    private var lastChangeTime: Long = 0

    /**
     * Set by suspend and cleared by play; pause leaves it unchanged.
     */
    private var pausedRequired = false

    /**
     * True between the host's ON_PAUSE and ON_RESUME.
     */
    private var pausedDueToVisibility = false

    /**
     * Reused as the return value of getVideoRectOnScreen, so callers receive the same Rect
     * instance and its contents change on the next call.
     */
    private val playRect = Rect()

    /**
     * Video link of the bound thread, or empty when it has none; empty makes hasVideo false and
     * attachEmbedFragment return early.
     */
    private var videoId = ""

    /**
     * One embed fragment per holder; attachEmbedFragment adds it to the container at most once by
     * checking isAdded.
     */
    private val youtubePlayerSupportFragment = YouTubeEmbedSupportFragment()
    /**
     * A single instance, so bind can detach it from the previous thread's store entry with
     * removeObservers(this).
     */
    private val praiseObserver = PraiseObserver()
    /**
     * Mirrors changes made elsewhere onto the bound thread: event 1002 carries the collect state,
     * event 1003 the praise state, each as a Pair of thread id and new boolean. Events for other
     * thread ids are ignored.
     */
    private val publishObserver: IEventObserver = IEventObserver { id: Int, data: Any? ->
        Logger2.log("CommunityFragment", "IEventObserver: get the event $id and $data")
        when (id) {
            // Counts change only when the incoming state differs from the current one, so a
            // repeated event does not count twice; e.g. collectNum 5 and not collected, then (tid,
            // true) gives 6 and selects the button.
            1002 -> if (data != null) {
                val isSuccess = data as Pair<*, *>
                threadDto?.let {
                    Logger2.log("VideoVH", "first:${isSuccess.first},second:${isSuccess.second},tid:${it.tid},isCollectState:${it.isCollectState}")
                    val tid = it.tid
                    // The id is compared as text parsed to Long, so a non-numeric first value
                    // yields null and never matches.
                    if (tid == isSuccess.first.toString().toLongOrNull()) {
                        if (it.isCollectState != isSuccess.second) {
                            if (isSuccess.second == true) {
                                it.collectNum = (it.collectNum ?: 0) + 1
                            } else {
                                it.collectNum = (it.collectNum ?: 0) - 1
                            }
                            it.isCollectState = isSuccess.second == true
                            viewBinding.tvFavAction.setNumberText(it.collectNum ?: 0)
                            viewBinding.tvFavAction.isSelected = it.isCollectState
                        }
                    }
                }
            }
            // Uses a safe cast here, so a payload that is not a Pair is ignored.
            1003 -> if (data != null) {
                (data as? Pair<*, *>)?.let { isPraised ->
                    threadDto?.let {
                        Logger2.log("VideoVH", "first:${isPraised.first},second:${isPraised.second},tid:${it.tid},isUped:${it.isUped}")
                        val tid = it.tid
                        if (tid == isPraised.first.toString().toLongOrNull()) {
                            if (it.isUped != isPraised.second) {
                                if (isPraised.second == true) {
                                    it.ups++
                                } else {
                                    // Keeps the count from going below zero when a thread whose
                                    // count is already 0 is unpraised.
                                    if (it.ups >= 1) it.ups--
                                }
                                it.isUped = isPraised.second == true
                                updatePraiseView(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scratch buffer for getLocationOnScreen, allocated on first use and shared by both calls in
     * getVideoRectOnScreen.
     */
    private val tmpArray by lazy { IntArray(2) }

    init {
        // Errors are only logged, and only when Logger2.isDebug is set; playback state is left as
        // it is.
        youtubePlayerSupportFragment.registerErrorListener { playerView, errorInfo ->
            if (Logger2.isDebug) {
                Logger2.d("GameRecommend", "onYouTubeEmbedError: ${errorInfo?.type}")
            }
        }
        youtubePlayerSupportFragment.registerPlaybackEventListener { player, playbackEvent ->
            if (Logger2.isDebug) {
                Logger2.d("VideoCard", "playback event: ${playbackEvent?.type}")
            }
            // Event types other than these four are ignored.
            when (playbackEvent?.type) {
                YouTubePlaybackEvent.Type.PLAYING -> playStartTime = System.currentTimeMillis()
                YouTubePlaybackEvent.Type.STARTED -> {
                    // duration is a future; the listener runs on a Handler bound to the current
                    // thread's Looper, so videoDuration is filled in later rather than here.
                    player.duration.addListener({ videoDuration = player.duration.get() }, ExecutorCompat.create(Handler()))
                }
                YouTubePlaybackEvent.Type.STOPPED -> {
                    // Reports one watch session: video length, time since the latest PLAYING event
                    // and the autoplay setting.
                    StatsReporter.commit(
                        "10_1005",
                        "10_1005_002",
                        itemView.collectTrackParams(TrackParams()
                            .apply {
                                put("video_dur", "$videoDuration")
                                put("play_dur", "${System.currentTimeMillis() - playStartTime}")
                                put(
                                    "update_settings",
                                    when (SharedPrefUtil.getIntPref(
                                        AppUtil.getAppContext(),
                                        "video_auto_play",
                                        1,
                                    ).coerceAtLeast(0).coerceAtMost(2)) {
                                        0 -> "never"
                                        1 -> "wifi_only"
                                        else -> "wifi_and_mobile_network"
                                    },
                                )
                            }),
                    )
                }
                YouTubePlaybackEvent.Type.SUSPENDED -> {
                    mediaTimestamp = playbackEvent.mediaTimestampMillis
                }
                else -> {}
            }
        }
        // Each row needs its own container id, because the fragment transaction in
        // attachEmbedFragment finds its container by id, and the layout's id would repeat across
        // rows.
        viewBinding.frameYoutubeContainer.id = ViewCompat.generateViewId()
    }

    /**
     * Toggles the praise for a button type (1 like, 2 hate, as in the branch comments), adjusts
     * ups, tracks the click, updates the views, sends the request and publishes the new state to
     * CommentLikeStore. The click handler in attach only passes 1.
     */
    private fun handlePraise(type: Int) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastChangeTime < 1000) return // 1s中内防手抖
        lastChangeTime = curTime
        threadDto?.let {
            val uped = if (it.isUped) 1 else 0
            var newStatus = type
            var action = "like"
            // Example: ups 10, not praised, type 1 gives ups 11, action like, newStatus 1 and
            // isUped true; a second tap gives uped 1 equal to type, ups 10, action unlike and
            // newStatus 0.
            when (uped) {
                0 -> if (type == 1) { // 未点赞/骂，点赞
                    it.ups++
                    action = "like"
                } else if (type == 2) { // 未点赞/骂，点骂
                    action = "hate"
                }
                1 -> if (type == 1) { // 已点赞，点赞，取消赞
                    it.ups--
                    action = "unlike"
                } else if (type == 2) { // 已点赞，点骂，取消赞+点骂
                    it.ups--
                    action = "hate"
                }
                2 -> if (type == 1) { // 已点骂，点赞，取消骂+点赞
                    it.ups++
                    action = "like"
                } else if (type == 2) { // 已点骂，点骂，取消骂
                    action = "unhate"
                }
            }

            // Clamps the result so a decrement from 0 leaves the count at 0.
            it.ups = it.ups.coerceAtLeast(0)
            val params = TrackParams()
            itemView.collectTrackParams(params)
            params.put("click_type", action)
            StatsReporter.commit(
                "10_1017",
                "10_1017_002",
                params,
            )
            if (type == uped) {
                // 同一个按钮，取消
                newStatus = 0
            }
            it.isUped = newStatus == 1
            viewBinding.replyPraise.setPraised(it.isUped, true)
            viewBinding.replyGreatNum.text = NumberFormatter.formatCapped(it.ups)
            requestLike(itemView, it.tid, it.isUped)
            // The observer is turned off while publishing so that this holder's own update is not
            // applied a second time; this skips the echo only if setValue notifies observers
            // before it returns.
            praiseObserver.isPraiseEnable = false
            CommentLikeStore.getOrCreate(it.tid.toString())
                .setValue(
                    CommentLikeState(
                        newStatus,
                        it.ups,
                        0,
                    ),
                )
            praiseObserver.isPraiseEnable = true
        }
    }

    /**
     * Encodes the favourite flag as byte 1 to add and 2 to remove, passes the holder's lifecycle,
     * and leaves the result to FavoriteListener.
     */
    private fun setFavorite(context: Context, id: Long, favorite: Boolean) {
        val data: Byte = if (favorite) 1 else 2
        DomainApiProxy.subscribeFavorite(
            lifecycle,
            id,
            data,
            FavoriteListener(context, id, favorite),
        )
    }

    /**
     * Uses the same 1/2 byte encoding as setFavorite through favoriteItem; the View argument is
     * only handed on to LikeListener.
     */
    private fun requestLike(context: View, id: Long, favorite: Boolean) {
        val data: Byte = if (favorite) 1 else 2
        DomainApiProxy.favoriteItem(
            lifecycle,
            id,
            data,
            LikeListener(context),
        )
    }

    /**
     * Pushes the current videoId to the fragment; it runs on each bind and again right after the
     * fragment is first added.
     */
    private fun updateEmbedUri() {
        youtubePlayerSupportFragment.setUri(videoId)
    }

    private fun setVideoId(videoId: String) {
        this.videoId = videoId
        updateEmbedUri()
    }

    /**
     * Returns early without touching the views when the item is not a video thread card, so the
     * previous binding stays. Otherwise the praise observer is detached from the old thread's
     * store entry before threadDto changes, so that thread's updates stop reaching this row.
     */
    override fun bind(data: CardDtoItem, index: Int, position: Int) {
        val threadDto = (data.dto as? VideoThreadCardDto)?.thread ?: return
        this.threadDto?.let { CommentLikeStore.getOrCreate(it.tid.toString()).removeObservers(this) }
        this.threadDto = threadDto
        this.currentPos = position - 1
        setVideoId(threadDto.video?.link ?: "")

        // Also clears this holder from the new thread's entry, so the observe call below starts
        // from a clean state when the same thread is bound again.
        CommentLikeStore.getOrCreate(threadDto.tid.toString()).removeObservers(this)
        viewBinding.apply {
            // With the gate off, the social views are hidden and neither their data nor the praise
            // observer is set up.
            val setUnlogged = FeatureGate.isSupportedUserDisplay
            if (setUnlogged) {
                ivUserAvatar.visibility = View.VISIBLE
                ivMore.visibility = View.VISIBLE
                tvUserName.visibility = View.VISIBLE
                badgeLayout.visibility = View.VISIBLE
                groupGreet.visibility = View.VISIBLE
                tvComment.visibility = View.VISIBLE
                tvFavAction.visibility = View.VISIBLE
                Glide.with(ivUserAvatar).load(threadDto.createdUser?.avatar ?: "").into(ivUserAvatar)
                tvUserName.text = threadDto.createdUser?.name ?: ""

                tvFavAction.setNumberText(threadDto.collectNum ?: 0)
                tvFavAction.isSelected = threadDto.isCollectState
                tvComment.setNumberText(threadDto.replies)
                updatePraiseView(threadDto)
                // Later store changes for this thread reach praiseObserver, with this holder as
                // the lifecycle owner.
                CommentLikeStore.getOrCreate(threadDto.tid.toString()).observe(this@VideoVH, praiseObserver)
            } else {
                ivUserAvatar.visibility = View.GONE
                ivMore.visibility = View.GONE
                tvUserName.visibility = View.GONE
                badgeLayout.visibility = View.GONE
                groupGreet.visibility = View.GONE
                tvComment.visibility = View.GONE
                tvFavAction.visibility = View.GONE
            }
            tvTitle.text = threadDto.title
            // publishTime is multiplied by 1000, so it is read as seconds and passed on as
            // milliseconds.
            tvTime.text = TimeFormatter.formatTime(threadDto.publishTime * 1000, tvTime.context)
        }
    }

    /**
     * top holds the item's x and left its y, so id and il are the container's horizontal and
     * vertical offsets inside the item. Adding the item's left and top gives the rect in the
     * parent's coordinates; e.g. an item at (0, 300) with the container 20 px right and 40 px down
     * gives a rect starting at (20, 340).
     */
    override fun getVideoRectOnScreen(): Rect {
        itemView.getLocationOnScreen(tmpArray)
        val top = tmpArray[0]
        val left = tmpArray[1]
        viewBinding.frameYoutubeContainer.getLocationOnScreen(tmpArray)
        val id = tmpArray[0] - top
        val il = tmpArray[1] - left
        val rl = id + itemView.left
        val rt = il + itemView.top
        playRect.set(
            rl,
            rt,
            rl + viewBinding.frameYoutubeContainer.width,
            rt + viewBinding.frameYoutubeContainer.height,
        )
        return playRect
    }

    /**
     * Unlike pause, this also sets pausedRequired, which only play clears.
     */
    override fun suspend() {
        pausedRequired = true
        youtubePlayerSupportFragment.pause()
    }

    /**
     * With force false only the count is refreshed; PraiseObserver passes false when the praised
     * state is unchanged, so the icon is not set again.
     */
    private fun updatePraiseView(threadDto: ThreadDto, force: Boolean = true) {
        viewBinding.replyGreatNum.text = NumberFormatter.formatCapped(threadDto.ups)
        if (force) {
            viewBinding.replyPraise.setPraised(threadDto.isUped)
        }
    }

    /**
     * Ignores its arguments and takes every tracked value from itemView.collectTrackParams.
     */
    override fun trackExposure(
        data: CardDtoItem,
        index: Int,
        position: Int,
    ) {
        StatsReporter.commit(
            "10_1001",
            "10_1001_009",
            itemView.collectTrackParams(),
        )
    }

    override fun fillTrackParams(params: TrackParams) {
        params.put("card_pos", currentPos.toString())
        params.put("pkg_name", threadDto?.pkgName ?: "")
        // Empty when the thread has no jumpUrl.
        params.put("resource_num", threadDto?.jumpUrl?.extractTidFromUrl() ?: "")
        params.put("Video_id", videoId)
    }

    override fun hasVideo(): Boolean {
        return videoId.isNotEmpty()
    }

    override fun pause() {
        youtubePlayerSupportFragment.pause()
    }

    /**
     * Starts muted autoplay rather than normal playback, then reports the play to VideoPlayHelper
     * with the host context.
     */
    override fun play() {
        pausedRequired = false
        youtubePlayerSupportFragment.autoplayMuted()
        VideoPlayHelper.onVideoPlay(getHostContext())
    }

    /**
     * Registers lifecycle handling and click listeners; the listeners read threadDto at click
     * time, so they follow whatever bind set last.
     */
    override fun attach(parent: ViewGroup) {
        itemView.setTrackModel(this)

        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                    }
                    Lifecycle.Event.ON_START -> {
                        // Event observers are active from ON_START to ON_STOP only, so changes
                        // made while the host is stopped do not reach this row.
                        for (event in arrayOf<Int>(1002, 1003)) {
                            AppGateway.getInstance().getEventService().registerStateObserver(publishObserver, event)
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        pausedDueToVisibility = false
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        // ON_RESUME only clears the flag and does not restart playback paused
                        // here.
                        pausedDueToVisibility = true
                        youtubePlayerSupportFragment.pause()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        for (event in arrayOf<Int>(1002, 1003)) {
                            AppGateway.getInstance().getEventService().unregisterStateObserver(publishObserver, event)
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Stops the player when the host is destroyed.
                        youtubePlayerSupportFragment.stop()
                    }
                    Lifecycle.Event.ON_ANY -> {
                    }
                }
            },
        )
        viewBinding.apply {
            tvTitle.setOnSingleClickListener { v ->
                val params = TrackParams()
                params.put("click_type", "1")
                StatsReporter.commit(
                    "10_1002",
                    "10_1002_045",
                    v.collectTrackParams(params),
                )
                // An empty string is passed when no thread is bound.
                JumpProxy.handleUri(itemView.context, threadDto?.jumpUrl ?: "", v.mergeTrackParams(params, true).run {
                    ParamsBuilder.build(this)
                })
            }
            val userClickListener = View.OnClickListener { v ->
                val params = TrackParams()
                params.put("click_type", "1")
                StatsReporter.commit(
                    "10_1002",
                    "10_1002_009",
                    v.collectTrackParams(params),
                )
                JumpProxy.handleUri(
                    v.context,
                    RouteBuilder.buildRoute("/exp/user_profile", "user_id=" + threadDto?.createdUser?.userId),
                    v.mergeTrackParams(params, true),
                )
            }
            ivUserAvatar.setOnClickListener(userClickListener)
            tvUserName.setOnClickListener(userClickListener)
            tvFavAction.setOnSingleClickListener { v ->
                threadDto?.let {
                    // Requests the opposite of the current collect state; counts and selection are
                    // not changed here.
                    val isLike = !it.isCollectState
                    val params = TrackParams()
                    itemView.collectTrackParams(params)
                    params.put("click_type", if (isLike) "1" else "2")
                    StatsReporter.commit(
                        "10_1002",
                        "10_1002_011",
                        params,
                    )
                    // The click is tracked before the login check, so it is reported even if the
                    // favourite request never runs.
                    this@VideoVH.runWhenLoggedIn(v.context) {
                        setFavorite(
                            v.context,
                            it.tid,
                            isLike,
                        )
                    }
                }
            }

            tvComment.setOnSingleClickListener { v ->
                val params = TrackParams()
                params.put("click_type", "2")
                StatsReporter.commit(
                    "10_1002",
                    "10_1002_045",
                    v.collectTrackParams(params),
                )
                JumpProxy.handleUri(
                    itemView.context,
                    threadDto?.jumpUrl?.replace("?", "?navigateTo=1&") ?: "",
                    v.mergeTrackParams(params, true).run {
                        ParamsBuilder.build(this)
                    },
                )

            }

            groupGreet.setOnSingleClickListener { v ->
                this@VideoVH.runWhenLoggedIn(v.context) {
                    handlePraise(1)
                }
            }

            ivMore.setOnClickListener { v ->
                threadDto?.let {
                    // The menu gets the fragment, the bound thread and false, and drops down from
                    // ivMore.
                    MoreMenuBuilder().setData(youtubePlayerSupportFragment, it, false).create(getHostContext()).showAsDropDown(ivMore)
                }
            }
        }
    }

    /**
     * Holders without a video return early. initialize runs on every call after that, but the add
     * transaction runs only while the fragment is not yet added. The host context must be a
     * FragmentActivity, or the cast throws. commitNowAllowingStateLoss adds the fragment before
     * updateEmbedUri runs and does not fail if the host's state is already saved.
     */
    override fun attachEmbedFragment() {
        super.attachEmbedFragment()
        if (videoId.isEmpty()) return
        youtubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY")
        if (youtubePlayerSupportFragment.isAdded) return
        val manager = (getHostContext() as FragmentActivity).supportFragmentManager
        manager.beginTransaction().add(viewBinding.frameYoutubeContainer.id, youtubePlayerSupportFragment, null).commitNowAllowingStateLoss()
        updateEmbedUri()
    }

    /**
     * Applies praise states coming from the store: it copies ups and the status, where status 1
     * means praised, and sets the icon again only when the status differs. E.g. isUped false and
     * state (1, ups 8) give ups 8, isUped true and an updated icon.
     */
    private inner class PraiseObserver : Observer<CommentLikeState?> {
        var isPraiseEnable = true

        override fun onChanged(us: CommentLikeState?) {
            if (!isPraiseEnable) {
                Logger2.d("VideoCard", "PraiseInfoObserver not enabled")
                return
            }
            us?.let { likeState ->
                threadDto?.let {
                    val uped = if (it.isUped) 1 else 0
                    val change = uped != likeState.status
                    it.ups = likeState.ups
                    it.isUped = likeState.status == 1
                    updatePraiseView(it, change)
                }
            }
        }
    }
}
