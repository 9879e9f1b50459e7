/*
 * Binds one user post from a list of user actions into a card: it shows the title, the stripped
 * HTML content, the publish time and the author, plus a media area chosen by whether the post has
 * pictures, videos or both. bind stores the card's action data in mActionData, and the click
 * handlers wired in attach read it later. Those handlers open the thread detail or the gallery, or
 * run the delete flow: popup menu, then confirm dialog, then background delete request. For
 * YouTube videos, bind records a video id, attachPlayer adds an embed fragment into this row's own
 * container and applies the id, and getPlayRect reports where that container sits so play and
 * pause can be driven from outside.
 */
package com.oplus.games.explore.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.youtube.player.YouTubeEmbedSupportFragment
import com.heytap.cdo.component.common.RouteBuilder as CommonUri
import com.heytap.global.community.dto.res.HtmlVideoDto
import com.heytap.global.community.dto.res.ResponseDto
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showToast
import com.oplus.common.ktx.stripHtml
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.base.RequestUtility
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpImgVideoGroupLayoutBinding
import com.oplus.games.explore.databinding.ExpUserListPostLayoutBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.request.DeleteRequest
import com.oplus.games.explore.youtube.YoutubePlayable
import com.oplus.games.gallery.GalleryBean
import com.oplus.games.usercenter.ListItemImageAdapter
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.oplus.games.explore.card.data.ReplyActionData
import com.oplus.games.explore.card.data.ReplyCardData

class PostsVH(private val viewBinding: ExpUserListPostLayoutBinding) :
    AbstractViewHolder<ReplyCardData>(viewBinding.root), TrackableCard, YoutubePlayable {
    /**
     * The open delete confirmation, kept so onConfirmDelete and onRecycled can dismiss it.
     */
    private var mConfirmDlg: OPPromptDialog? = null

    /**
     * Row container that hosts the embed fragment; getPlayRect reports its bounds.
     */
    private val mPlayContainer: ViewGroup
    private val mPlayRect = Rect()
    private val mEmbedFragment: YouTubeEmbedSupportFragment

    /**
     * Action data from the last bind; every click handler reads it at click time, so clicks always
     * act on the item currently bound.
     */
    private var mActionData: ReplyActionData? = null

    /**
     * Id picked by bindVideoSource; kept separately so it can be applied again once attachPlayer
     * has added the fragment.
     */
    private var mVideoId: String? = null
    private fun applyVideoUri() {
        mVideoId?.let {
            mEmbedFragment.uri = it
        }
    }

    init {
        // A fresh view id is given to the container because every row is inflated from the same
        // layout with the same id, and the fragment transaction in attachPlayer looks its
        // container up by id; without this the fragment could land in another row's container.
        mPlayContainer = itemView.findViewById<ViewGroup>(R.id.youtube_group).apply {
            id = ViewCompat.generateViewId()
        }
        mEmbedFragment = YouTubeEmbedSupportFragment().apply {
            initialize("YOUR_YOUTUBE_API_KEY")
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds and drops the hour field when it is
     * zero, e.g. 3725 gives h=1, m=125/60=2, s=125%60=5, so "01:02:05", while 59 gives "00:59";
     * null, zero or negative input falls back to "00:01".
     */
    @Deprecated(message = "use textView.setDuration instead.")
    private fun formatDuration(seconds: Long?): String {
        return if (seconds != null && seconds >= 1) {
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 3600 % 60
            if (h <= 0) {
                String.format("%02d:%02d", m, s)
            } else {
                String.format("%02d:%02d:%02d", h, m, s)
            }
        } else {
            "00:01"
        }
    }

    /**
     * Loads only the first URL, so the list must not be empty, and it sizes the image view from
     * the bitmap it gets back.
     */
    private fun loadCoverImage(context: Context, items: List<String>, view: ImageView) {
        Glide.with(context)
            .asBitmap()
            .placeholder(ColorDrawable(0xFF2E2E2E.toInt()))
            .error(ColorDrawable(0xFF2E2E2E.toInt()))
            .load(items[0])
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    val displayHeight = bitmap.height
                    val displayWith = bitmap.width
                    val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams)
                    // With an "H," ratio the height is derived from the width. Landscape bitmaps
                    // keep their shape: 1000x500 gives "H,1:0.5", so height is half the width.
                    // Portrait and square bitmaps are shown square.
                    layoutParams.dimensionRatio = if (displayWith > displayHeight) {
                        "H,1:" + displayHeight.toFloat() / displayWith
                    } else {
                        "H,1:1"
                    }
                    view.layoutParams = layoutParams
                    view.setImageBitmap(bitmap)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams)
                    // While loading, and on failure, the view uses a fixed 4:2 box so the
                    // placeholder colour keeps a stable size before the real dimensions are known.
                    layoutParams.dimensionRatio = "H,4:2"
                    view.layoutParams = layoutParams
                    view.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.dimensionRatio = "H,4:2"
                    view.layoutParams = layoutParams
                    view.setImageDrawable(errorDrawable)
                }
            })
    }


    /**
     * Picks the HTML picture list when usehtml is 1, otherwise the plain post pictures, the same
     * choice bind makes.
     */
    private fun openGallery(it: View) {
        mActionData?.let { data ->
            val dto = data.userActionDto?.userPostActionDto
            dto?.let { post ->
                val currentPics =
                    if (post.usehtml.toInt() == 1) post.htmlPics else post.postPics
                currentPics?.apply {
                    // only a single picture without videos opens the gallery
                    if (size == 1 && post.htmlVideos.isNullOrEmpty()) {
                        // Opens the gallery route with a GalleryBean built from the one picture
                        // URL.
                        val destUri = CommonUri(it.context, "/exp/gallery")
                        destUri.putExtra(
                            "KEY_GALLERY_BEAN", GalleryBean.CREATOR.fromUrl(
                                currentPics[0]
                            )
                        ).setIntentFlags(0).start()
                    }
                }
            }
        }

    }

    /**
     * Reports the click with the thread id as resource_num, then routes to the thread detail page
     * by tid and threadType, tagging the source page as 103.
     */
    private fun openThreadDetail(it: View) {
        mActionData?.let { data ->
            val dto = data.userActionDto?.userPostActionDto
            dto?.let { post ->
                val trackParams = TrackParams()
                trackParams.put("resource_num", post.tid.toString())
                StatsReporter.report(
                    "10_1002",
                    "10_1002_001",
                    it.collectTrackParams(
                        trackParams
                    ),
                )
                JumpProxy.handleUri(
                    it.context, "opap://games/thread/dt?tid=${post.tid}&type=${post.threadType}",
                    mapOf(
                        "pre_page_num" to "103",
                    )
                )

            }
        }

    }

    /**
     * The more button only does anything for deletable items; bind also hides it when canDelete is
     * false.
     */
    private fun showMoreOptions(it: View) {
        mActionData?.let { data ->
            if (data.canDelete) {
                showPopupMenu(it)
            }
        }
    }


    private fun parseHtml(html: String?): String? {
        return html.stripHtml()
    }

    private fun setVideoId(video_url: String?) {
        mVideoId = video_url
        applyVideoUri()
    }

    /**
     * Reuses the comment options menu with delete shown and reply hidden; any failure while
     * building or showing it is printed instead of thrown.
     */
    private fun showPopupMenu(anchor: View) {
        try {
            val popupMenu = PopupMenu(anchor.context, anchor, Gravity.END)
            popupMenu.menuInflater.inflate(
                R.menu.exp_comment_more_options_pup_menu, popupMenu.menu
            )
            val menuItem =
                popupMenu.menu.findItem(R.id.menu_delete_comment)
            menuItem.isVisible = true
            val replyItem =
                popupMenu.menu.findItem(R.id.menu_reply_comment)
            replyItem.isVisible = false

            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                return@setOnMenuItemClickListener onMenuItemClick(anchor, popupMenu, item)
            }
            popupMenu.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns true for every item so the menu always treats the click as consumed; only the delete
     * item opens the confirmation dialog.
     */
    private fun onMenuItemClick(
        anchor: View,
        popupMenu: PopupMenu,
        item: MenuItem,
    ): Boolean {
        val id = item.itemId
        if (id == R.id.menu_delete_comment) {
            StatsReporter.report(
                "10_1002",
                "10_1002_017",
                anchor.collectTrackParams(
                    TrackParams()
                ),
            )

            // The dialog is stored in mConfirmDlg before its buttons are wired so the OK handler
            // can dismiss it; showing it needs the holder's context to be an AppCompatActivity.
            OPPromptDialog().also { mConfirmDlg = it }
                .setTitle(R.string.exp_user_del_confirm_dlg)
                ?.setContent(getDeleteReplyDlgTitle())?.setCancelButton {
                    onCancelDelete(popupMenu, anchor, it)
                }?.setOkButton {
                    onConfirmDelete(anchor, it)
                }?.show((getContext() as AppCompatActivity).supportFragmentManager, null)
        }
        return true
    }


    /**
     * Maps the action type to the confirm text: type 1 with threadType 4 uses the post-reply text
     * and other type 1 threads the article text; type 2 uses the game text, type 3 the post text,
     * and anything else, including null, falls back to the post-reply text.
     */
    private fun getDeleteReplyDlgTitle(): Int {
        val type = mActionData?.userActionDto?.actionType
        System.out.println("type=$type")
        return when {
            type == 1 -> {
                val threadType = mActionData?.userActionDto?.userThreadActionDto?.threadType
                if (threadType == 4) R.string.exp_user_del_posts_reply_confirm else R.string.exp_user_del_art_confirm
            }
            type == 2 -> {
                R.string.exp_user_del_game_confirm
            }
            type == 3 -> {
                R.string.exp_user_del_posts_confirm
            }
            else -> R.string.exp_user_del_posts_reply_confirm
        }
    }

    /**
     * Reports the cancel choice as click_type 1 on the same event the confirm path uses, then
     * closes the popup menu.
     */
    private fun onCancelDelete(
        popupMenu: PopupMenu,
        anchor: View,
        view: View,
    ) {
        val params = TrackParams()
        params.put("click_type", "1")
        StatsReporter.report(
            "10_1002",
            "10_1002_018",
            anchor.collectTrackParams(params)
        )
        popupMenu.dismiss()
    }

    /**
     * Reports click_type 2, then gathers the delete parameters, defaulting to 0L, an empty user id
     * and type 0 when data is absent.
     */
    private fun onConfirmDelete(anchor: View, view: View) {
        val params = TrackParams()
        params.put("click_type", "2")
        StatsReporter.report(
            "10_1002",
            "10_1002_018",
            anchor.collectTrackParams(params),
        )
        val businessId = mActionData?.userActionDto?.businessId ?: 0L
        val userId = mActionData?.userDto?.userId ?: ""
        val type = mActionData?.userActionDto?.actionType ?: 0
        // A parent id is sent only for action types 1 and 2, read from the thread or game action;
        // every other type sends null.
        var parentId: Long? = null
        when (type) {
            1 -> {
                parentId = mActionData?.userActionDto?.userThreadActionDto?.parentId!!
            }
            2 -> {
                parentId = mActionData?.userActionDto?.userGameActionDto?.parentId!!
            }
        }
        // The request runs on the IO dispatcher so the network call stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (ResponseDto.isSuccess(
                    RequestUtility.requestTagged(
                        null,
                        DeleteRequest(
                            userId,
                            businessId,
                            type,
                            parentId,
                        ),
                        null,
                    )
                )
            ) {
                // On success the item keyed by businessId is removed from the paged list, and the
                // success toast is shown from removeItem's callback.
                pagingHelper.removeItem(businessId) {
                    itemView.context.showToast(
                        R.string.exp_user_del_succ
                    )
                }
            } else {
                // The failure toast needs the main thread, hence the switch back from IO.
                withContext(Dispatchers.Main) {
                    itemView.context.showToast(
                        R.string.exp_center_common_network_fail
                    )
                }
            }
        }
        // The dialog closes right after the request is launched, without waiting for its result.
        mConfirmDlg?.dismiss()
    }

    /**
     * A null or empty list hides the count label and clears its text; otherwise it shows the size,
     * e.g. "3" for three pictures.
     */
    private fun bindPicCount(items: List<String>?) {
        viewBinding.videoImgGourp.picNumText.visibility =
            if (!items.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.videoImgGourp.picNumText.text =
            if (!items.isNullOrEmpty()) items.size.toString() else ""
    }

    /**
     * Reads the cover and duration from the first video only, so the list must be non-empty. The
     * info group is hidden for exactly one video, because a lone video needs no count.
     */
    private fun bindVideos(currentVideos: List<HtmlVideoDto>) {
        viewBinding.videoImgGourp.videoNumText.visibility = View.VISIBLE
        viewBinding.videoImgGourp.videoNumText.text = currentVideos.size.toString()
        viewBinding.videoImgGourp.playBtnGroup.visibility = View.VISIBLE
        viewBinding.videoImgGourp.videoDurationText.visibility = View.VISIBLE
        viewBinding.videoImgGourp.singleImg.loadImage(currentVideos[0].coverUrl)
        viewBinding.videoImgGourp.videoDurationText.text =
            formatDuration(currentVideos[0].duration)
        viewBinding.videoImgGourp.videoImgInfoGroup.visibility =
            if (currentVideos.size == 1) View.GONE else View.VISIBLE
    }


    override fun bind(data: ReplyCardData, adapterPos: Int, posInList: Int) {
        // Cleared first so a recycled holder stops reporting hasVideo for its previous item until
        // bindVideoSource sets a new id.
        mVideoId = null
        mActionData = data.actionData
        mActionData?.let { dt ->
            val actionDto = dt.userActionDto
            actionDto?.let { action ->
                val dto = action.userPostActionDto
                dto?.let { post ->

                    viewBinding.tvItemPostTitle.text = post.title
                    // HTML posts (usehtml 1) use htmlContent, others threadContent; the text is
                    // stripped before being rendered again with fromHtml.
                    val itemContentHtml =
                        parseHtml(if (post.usehtml.toInt() == 1) post.htmlContent else post.threadContent)
                    if (itemContentHtml.isNullOrEmpty()) {
                        viewBinding.tvItemPostContent.visibility = View.GONE
                    } else {
                        viewBinding.tvItemPostContent.visibility = View.VISIBLE
                        viewBinding.tvItemPostContent.text = HtmlCompat.fromHtml(itemContentHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    viewBinding.tvItemPubTime.text =
                        TimeFormatter.formatTime(action.createTime * 1000, itemView.context)
                    val currentPics: MutableList<String> = ArrayList()
                    val postPics =
                        if (post.usehtml.toInt() == 1) post.htmlPics else post.postPics
                    val videos = post.htmlVideos
                    val isHasPics = !postPics.isNullOrEmpty()
                    val isHasVideos = !videos.isNullOrEmpty()
                    // The branch order picks the layout. Pictures without videos show a grid or a
                    // single image. Any remaining case with pictures also has videos. The last
                    // branch has videos only. With neither, no branch runs and the media group is
                    // hidden below.
                    when {
                        isHasPics && !isHasVideos -> {
                            viewBinding.videoImgGourp.videoImgInfoGroup.visibility = View.GONE
                            viewBinding.videoImgGourp.playBtnGroup.visibility = View.GONE
                            viewBinding.videoImgGourp.youtubeGroup.visibility = View.GONE
                            viewBinding.videoImgGourp.videoDurationText.visibility = View.GONE
                            // More than one picture shows a three-column grid; exactly one goes to
                            // loadCoverImage, which sizes the single image.
                            if (postPics.size > 1) {
                                viewBinding.videoImgGourp.recImgList.visibility = View.VISIBLE
                                viewBinding.videoImgGourp.recImgList.layoutManager =
                                    GridLayoutManager(itemView.context, 3)
                                // Decorations pile up on a reused RecyclerView, so the spacing is
                                // added only the first time this holder shows a grid.
                                if (viewBinding.videoImgGourp.recImgList.itemDecorationCount == 0) {
                                    viewBinding.videoImgGourp.recImgList.addItemDecoration(
                                        ListItemImageAdapter.SpaceItemDecoration(
                                            8.dpToPx()
                                        )
                                    )
                                }
                                viewBinding.videoImgGourp.recImgList.adapter =
                                    ListItemImageAdapter(
                                        itemView.context,
                                        postPics,
                                        ListItemImageAdapter.defaultImageType()
                                    )
                                viewBinding.videoImgGourp.singleImg.visibility = View.GONE
                            } else {
                                viewBinding.videoImgGourp.recImgList.visibility = View.GONE
                                viewBinding.videoImgGourp.singleImg.visibility = View.VISIBLE
                                loadCoverImage(
                                    itemView.context,
                                    postPics,
                                    viewBinding.videoImgGourp.singleImg
                                )
                            }
                        }
                        // Mixed media shows the first video's cover with both counts. The info
                        // group is forced visible after bindVideos because bindVideos hides it
                        // when there is a single video, and the picture count still has to show.
                        isHasPics -> {
                            viewBinding.videoImgGourp.recImgList.visibility = View.GONE
                            viewBinding.videoImgGourp.singleImg.visibility = View.VISIBLE
                            bindVideos(videos)
                            bindPicCount(postPics)
                            viewBinding.videoImgGourp.videoImgInfoGroup.visibility = View.VISIBLE
                            bindVideoSource(videos)
                        }
                        isHasVideos -> {
                            viewBinding.videoImgGourp.recImgList.visibility = View.GONE
                            viewBinding.videoImgGourp.singleImg.visibility = View.VISIBLE
                            bindVideos(videos)
                            bindPicCount(postPics)
                            bindVideoSource(videos)
                        }
                    }
                    viewBinding.videoImgGourp.imageGroup.visibility =
                        if (isHasPics || isHasVideos) View.VISIBLE else View.GONE

                    viewBinding.imgHead.loadImage(dt.userDto?.avatar)
                    viewBinding.badgeLayout.setBadges(
                        dt.userDto?.gaList,
                        dt.userDto?.medalPic
                    )
                    viewBinding.tvItemName.text = dt.userDto?.name
                    if (dt.canDelete) {
                        viewBinding.imgItemMore.visibility = View.VISIBLE
                        // The list position is stored on the more button as its tag.
                        viewBinding.imgItemMore.tag = posInList
                    } else {
                        viewBinding.imgItemMore.visibility = View.GONE
                    }
                }
            }

        }

    }

    /**
     * Only the first video decides the source. Source 1 shows the YouTube group and records its
     * URL as the video id for the player; any other source shows the local video picture group,
     * and the id stays null from bind.
     */
    fun bindVideoSource(videos: List<HtmlVideoDto>) {

        if (videos[0].videoSource == 1) {
            viewBinding.videoImgGourp.localVideoPicGroup.visibility = View.GONE
            viewBinding.videoImgGourp.youtubeGroup.visibility = View.VISIBLE
            setVideoId(videos[0].videoUrl)
        } else {
            viewBinding.videoImgGourp.localVideoPicGroup.visibility = View.VISIBLE
            viewBinding.videoImgGourp.youtubeGroup.visibility = View.GONE

        }
    }


    /**
     * Reused buffer for getLocationOnScreen so getPlayRect allocates nothing per call.
     */
    private val tmpArray: IntArray by lazy { IntArray(2) }

    /**
     * Finds the container's offset inside the row from the difference of screen positions, then
     * adds the row's left and top in its parent. Example: row at screen (0,300), container at
     * (16,420) and itemView.top 250 give an offset of (16,120) and a rect top of 370. The same
     * Rect instance is returned on every call.
     */
    override fun getPlayRect(): Rect {
        itemView.getLocationOnScreen(tmpArray)
        val rowX = tmpArray[0]
        val rowY = tmpArray[1]
        mPlayContainer.getLocationOnScreen(tmpArray)
        val x = tmpArray[0] - rowX
        val y = tmpArray[1] - rowY
        x.let {
            mPlayRect.left = itemView.left + it
            mPlayRect.right = mPlayRect.left + mPlayContainer.width
        }
        y.let {
            mPlayRect.top = itemView.top + it
            mPlayRect.bottom = mPlayRect.top + mPlayContainer.height
        }
        return mPlayRect
    }

    /**
     * True only when the current item's first video is a YouTube source with a non-empty URL.
     */
    override fun hasVideo(): Boolean {
        return !mVideoId.isNullOrEmpty()
    }

    override fun pause() {
        mEmbedFragment.pause()
    }

    override fun play() {
        mEmbedFragment.autoplayMuted()
    }

    /**
     * Listeners are set once per attach and read mActionData when clicked. For video posts,
     * tapping the single image calls openGallery, which does nothing because videos are present.
     */
    override fun attach(parent: ViewGroup) {
        viewBinding.postContentGroup.setOnClickListener {
            openThreadDetail(it)
        }
        viewBinding.imgItemMore.setOnClickListener {
            showMoreOptions(it)
        }

        viewBinding.videoImgGourp.singleImg.setOnClickListener {
            openGallery(it)
        }
    }

    /**
     * The isAdded check stops a second add of the same fragment. commitNowAllowingStateLoss runs
     * synchronously, so the fragment is in place before applyVideoUri sets the id recorded during
     * bind. The context must be a FragmentActivity.
     */
    override fun attachPlayer() {
        super.attachPlayer()
        if (mEmbedFragment.isAdded) return
        (getContext() as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(mPlayContainer.id, mEmbedFragment, null)
            .commitNowAllowingStateLoss()
        applyVideoUri()
    }

    fun onBindExtra(data: ReplyCardData, adapterPos: Int, posInList: Int) {
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }

    /**
     * A dialog still open when the row is recycled is dismissed; otherwise its OK button would
     * read mActionData from whatever item the holder is bound to next.
     */
    override fun onRecycled() {
        super.onRecycled()
        mConfirmDlg?.dialog?.apply {
            if (isShowing) {
                mConfirmDlg?.dismiss()
            }
        }
    }


}

// The post's picture and video group under the name this holder gives it.
private val ExpUserListPostLayoutBinding.videoImgGourp get() = videoImgGroup
/**
 * Same aliasing for the single image view inside the media group binding.
 */
private val ExpImgVideoGroupLayoutBinding.singleImg get() = singleImage
