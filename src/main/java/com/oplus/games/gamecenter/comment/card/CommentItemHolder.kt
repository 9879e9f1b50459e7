/*
 * Renders one comment row in a RecyclerView: author, badges, date, rating, device and time line,
 * HTML body, reply preview, like and dislike counts, images, and rounded bottom corners on the
 * last row. Like state is shared through CommentLikeStore live data keyed by comment id. bind2
 * seeds that data, observeLikes follows it while the view is attached, and handlerHate changes it
 * locally and posts the result. Taps open ReplyCommentFragment; the holder observes that
 * fragment's lifecycle and rebinds itself when it is destroyed. The more and delete actions go
 * through functions the CardAdapter holds under the companion keys.
 */
package com.oplus.games.gamecenter.comment.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPxDefault
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setSafeClickListener
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.isRtl
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemGameCommentBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.gamecenter.comment.ReplyCommentFragment
import com.oplus.games.utils.RatingFormatter
import app.praise.CommentLikeState
import app.praise.CommentLikeStore
import common.track.MapPageInfo
import common.track.TrackKeys
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.collectViewTrackParams
import track.reportEvent
import track.setTrackModel
import format.NumberFormatter
import format.TimeFormatter

class CommentItemHolder(mItemView: View) : AbstractCardViewHolder(mItemView), TrackableCard, LifecycleObserver {
    /**
     * Binding forces full-width, wrap-content layout params with a 16dp top margin and a 20dp
     * bottom padding, then wires every tap target once for the life of the holder; handlers read
     * currentData at tap time, so they act on whichever comment was bound last.
     */
    private val viewBinding: ExpItemGameCommentBinding = ExpItemGameCommentBinding.bind(mItemView).apply {
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 16.dpToPxDefault()
        itemView.setPadding(
            itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, 20.dpToPxDefault()
        )
        imgList.setMaxColumn(6)
        itemView.requestLayout()
        itemView.setTrackModel(this@CommentItemHolder)
        commentContent.setOnClickListener { handlerHeader() }
        imgList.setOnClickListener { handlerContent() }
        commentReplyCount.setOnClickListener { handlerReply() }
        commentSubCount.setOnClickListener { handlerReplyCount() }
        commentReplyContent.setOnClickListener { handlerCommentCount() }
        commentMore.setOnClickListener { handlerMoreOption() }
        // The index passed here matches the reaction codes used in CommentData: 1 for like, 2 for
        // dislike.
        replyGreatGroup.setSafeClickListener { handlerHate(it, 1) }
        replyTreadGroup.setSafeClickListener { handlerHate(it, 2) }
        commentUserIcon.setOnClickListener { handlerUserProfile() }
        // With no bound comment, the route query becomes "user_id=null", since the template
        // interpolates the nullable id.
        badgeLayout.setSafeClickListener {
            val trackParams = TrackParams()
            JumpProxy.handleUri(
                it.context, RouteBuilder.build("/exp/achievements", "user_id=${currentData?.userId}"),
                it.collectViewTrackParams(trackParams, true)
            )
        }
    }
    /**
     * Set only by bind2; read by every tap handler, by the like observer and by notifyItem.
     */
    private var currentData: CommentData? = null
    /**
     * Wall-clock time of the last accepted like or dislike tap, used to drop taps under 1000 ms
     * apart.
     */
    private var lastChangeTime = 0L

    init {
        // On detach, observers are removed for the id held in the praise view's tag, which is the
        // comment this view last showed; they are added again when the view returns.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                currentData?.let { observeLikes(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                (viewBinding.commentPraise.tag as? String)?.let { id ->
                    (itemView.context as? LifecycleOwner)?.let(CommentLikeStore.getOrCreate(id)::removeObservers)
                }
            }
        })
    }

    /**
     * Subscribes only when the context is a LifecycleOwner. The callback writes into currentData,
     * not into the argument, so it updates whatever comment is bound now; bind2 and detach remove
     * the old id's observers so a recycled row does not take another comment's state.
     */
    private fun observeLikes(data: CommentData) {
        (itemView.context as? LifecycleOwner)?.let {
            CommentLikeStore.getOrCreate(data.commentId.toString()).observe(it) { state ->
                currentData?.apply {
                    // Computed before reaction is overwritten, so icons are redrawn only when the
                    // reaction really differs; the counts are always rewritten.
                    val changed = reaction != state.state
                    likeCount = state.likeCount
                    downCount = state.downCount
                    isPraised = state.state == 1
                    isDisliked = state.state == 2
                    reaction = state.state
                    updatePraiseState(this, changed)
                }
            }
        }
    }

    /**
     * Adapter position from the last bind2, or -1 before any bind; reported as card_pos.
     */
    private var currentIndex = -1

    /**
     * Applies a like or dislike tap optimistically: it adjusts the counts, picks the server
     * action, reports it, updates the icons and counts, sends the action, and posts the new state
     * to CommentLikeStore. A logged-out user is sent to login and nothing changes.
     */
    private fun handlerHate(view: View, index: Int) {
        if (!AccountModuleImpl.instance.isLogin()) {
            AccountModuleImpl.instance.login(view.context)
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastChangeTime < 1000) return
        lastChangeTime = now
        val data = currentData ?: return
        // action sent to the server: 1 like, 2 unlike, 3 hate, 4 unhate
        val action = when {
            index == 1 && data.reaction == 0 -> {
                data.likeCount++
                1
            }

            index == 1 && data.reaction == 2 -> {
                data.likeCount++
                data.downCount--
                1
            }

            index == 2 && data.reaction == 0 -> {
                data.downCount++
                3
            }

            index == 2 && data.reaction == 1 -> {
                data.likeCount--
                data.downCount++
                3
            }

            index == 1 && data.reaction == 1 -> {
                data.likeCount--
                2
            }

            index == 2 && data.reaction == 2 -> {
                data.downCount--
                4
            }

            else -> 0
        }
        // Action 0 and action 1 both report as "like".
        val changeType = when (action) {
            2 -> "unlike"
            3 -> "hate"
            4 -> "unhate"
            else -> "like"
        }
        val trackParams = TrackParams()
        itemView.collectTrackParams(trackParams)
        trackParams.put("click_type", changeType)
        StatsReporter.report("10_1017", "10_1017_002", trackParams)

        // Tapping the active reaction clears it to 0; tapping the other one switches to it.
        data.reaction = if (data.reaction == index) 0 else index
        viewBinding.commentPraise.setPraised(data.reaction == 1, true)
        viewBinding.replyTreadImg.isSelected = data.reaction == 2
        currentData?.let {
            it.isPraised = data.reaction == 1
        }
        currentData?.let {
            it.isDisliked = data.reaction == 2
        }
        viewBinding.commentUpCount.text = NumberFormatter.formatCapped(data.likeCount)
        viewBinding.commentDownCount.text = NumberFormatter.formatCapped(data.downCount)
        // The posted state reaches this holder's own observer too; its reaction then equals the
        // one set here, so only the counts are rewritten.
        DomainApiProxy.likeComment(data.commentId, action, null)
        CommentLikeStore
            .liveDataOf(data.commentId.toString())
            .postValue(CommentLikeState(data.reaction, data.likeCount, data.downCount))
    }

    /**
     * Works only when the context is a FragmentActivity; otherwise only the event is reported. The
     * fragment is added over R.id.container and put on the back stack. The commit allows state
     * loss, so a tap after state saving still adds it.
     */
    private fun showReplyDialog(needScroll: Boolean, clickType: String) {
        reportEvent("10_1002", "10_1002_045", itemView.collectTrackParams(TrackParams("click_type", clickType)))
        itemView.context.let {
            if (it is FragmentActivity) {
                it.supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.add(R.id.container, ReplyCommentFragment().apply {
                        // Registers this holder so notifyItem runs when the fragment reaches
                        // ON_DESTROY.
                        lifecycle?.addObserver(this@CommentItemHolder)
                        arguments = Bundle().apply {
                            putSerializable("KEY_COMMENT_DATA", currentData)
                            putSerializable(
                                "scroll", needScroll
                            )
                            putSerializable(TrackKeys.trackBundleKey(), MapPageInfo(mapOf(
                                "pre_page_num" to "218",
                                "pkg_name" to (currentData?.pkgName ?: "")
                            )))
                        }
                    })
                    transaction.addToBackStack("ReplyCommentFragment")
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * With no bound comment, c_num becomes the string "null", since toString is called on a null
     * id.
     */
    override fun fillTrackParams(trackParams: TrackParams) {
        with(trackParams) {
            put("c_num", currentData?.commentId.toString())
            put("card_pos", currentIndex.toString())
            put("pos", "0")
        }
    }

    /**
     * Counts are always refreshed; the like and dislike icons change only when isLiked is true.
     */
    private fun updatePraiseState(comment: CommentData, isLiked: Boolean) {
        viewBinding.commentUpCount.text = NumberFormatter.formatCapped(comment.likeCount)
        viewBinding.commentDownCount.text = NumberFormatter.formatCapped(comment.downCount)
        if (isLiked) {
            viewBinding.commentPraise.setPraised(comment.isPraised)
            viewBinding.replyTreadImg.isSelected = comment.isDisliked
        }
    }

    /**
     * Anything other than CommentData is ignored after the base bind.
     */
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if (data !is CommentData) return
        currentData = data
        currentIndex = position

        viewBinding.apply {
            commentUserName.text = data.userName
            commentUserIcon.loadImage(data.avatarUrl) {
                placeholder(R.drawable.exp_user_default)
                error(R.drawable.exp_user_default)
            }
            if (data.badges.isNullOrEmpty() && data.badgeTitle.isNullOrEmpty()) {
                badgeLayout.visibility = View.GONE
            } else {
                badgeLayout.visibility = View.VISIBLE
                badgeLayout.setBadges(data.badges, data.badgeTitle)
            }

            commentDate.setTextColor(Color.parseColor("#8aFFFFFF"))
            // An edited comment shows its update time; an unedited one shows its creation time.
            if (data.editCount > 0) {
                commentDate.text = TimeFormatter.formatEdited(data.updateTime, itemView.context)
            } else {
                commentDate.text = TimeFormatter.formatPublished(data.createTime, itemView.context)
            }
            commentScore.setScore(RatingFormatter.toStars(data.rating))
            commentScore.refresh()

            // Example: device "Phone" and time "2h" give "Phone · 2h"; with only one part, there
            // is no separator; with neither, the line is hidden.
            val deviceTimeText = StringBuilder()
            var hasDevice = false
            if (data.deviceName.isNotEmpty()) {
                deviceTimeText.append(data.deviceName)
                hasDevice = true
            }
            if (data.hasTime) {
                if (hasDevice) deviceTimeText.append(" · ")
                deviceTimeText.append(data.timeText)
            }
            if (deviceTimeText.isNotEmpty()) {
                commentDeviceAndTime.text = deviceTimeText
                commentDeviceAndTime.visibility = View.VISIBLE
            } else {
                commentDeviceAndTime.visibility = View.GONE
            }
            commentContent.text = Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY)
            commentSubCount.text = NumberFormatter.formatCapped(data.subCount)
            (viewBinding.commentPraise.tag as? String)?.let { id ->
                (itemView.context as? LifecycleOwner)?.let(CommentLikeStore.getOrCreate(id)::removeObservers)
            }
            // The tag stores this comment's id so a later rebind or detach can remove exactly
            // these observers.
            viewBinding.commentPraise.setTag(data.commentId.toString())
            updatePraiseState(data, true)
            CommentLikeStore.getOrCreate(data.commentId.toString()).apply {
                // The stored state is replaced only when this comment's timestamp is more than 60
                // 000 ms newer than the stored one, a missing state counting as 0. Example: 200
                // 000 against 100 000 posts; 150 000 against 100 000 keeps the stored state.
                if (data.timestamp - (value?.timestamp ?: 0L) > 60 * 1000) {
                    postValue(CommentLikeState(data.reaction, data.likeCount, data.downCount))
                }
            }
            // A view not yet attached starts observing when it attaches.
            if (itemView.isAttachedToWindow) observeLikes(data)

            commentUpCount.text = NumberFormatter.formatCapped(data.likeCount)
            commentDownCount.text = NumberFormatter.formatCapped(data.downCount)
            commentPraise.setPraised(data.reaction == 1)
            replyTreadImg.isSelected = data.reaction == 2

            if (!TextUtils.isEmpty(data.replyContent)) {
                // The plural form is chosen for at least 1, but the shown number is the raw
                // subCount, so a count of 0 uses the form for one with "0".
                val subCount = data.subCount.coerceAtLeast(1)
                commentReplyCount.text = itemView.context.resources.getQuantityString(
                    R.plurals.game_comment_reply_count,
                    subCount,
                    NumberFormatter.formatCapped(data.subCount)
                )
                val context = itemView.context
                var authorName = "${data.replyAuthor}: "
                var replyContent = data.replyContent
                // In RTL only the author label changes to "name :"; the reply text is unchanged.
                if (context.isRtl()) { // rtl
                    authorName = "${data.replyAuthor} :"
                    replyContent = data.replyContent
                }
                val text = SpannableString("$authorName$replyContent")
                val endColor = itemView.context.getColor(R.color.exp_white_alpha_85)
                val startColor = itemView.context.getColor(R.color.exp_white_alpha_55)
                val spannedStartUp = ForegroundColorSpan(endColor)
                val spannedEndUp = ForegroundColorSpan(startColor)
                // The author label takes exp_white_alpha_85 and the rest of the text
                // exp_white_alpha_55.
                text.setSpan(spannedStartUp, 0, authorName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text.setSpan(spannedEndUp, authorName.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                commentReplyContent.text = text
                commentReplyLayout.visibility = View.VISIBLE
            } else {
                commentReplyLayout.visibility = View.GONE
            }
            // RoundRectShape reads eight radii as x,y pairs for top-left, top-right, bottom-right
            // and bottom-left, so indices 4 to 7 are the two bottom corners.
            val radius = FloatArray(8) { 0f }
            val defaultRadius = 16.dpToPxDefault() * 1f
            val itemCount = getBindingAdapter()?.itemCount ?: 0
            // round the bottom corners of the last comment, or of the one before a trailing footer
            val isLast = position == itemCount - 1
                    || position == itemCount - 2 && getBindingAdapter()?.getItemViewType(itemCount - 1) == 1048832

            // Example with 10 items: position 9 is rounded, and so is position 8 when item 9 is
            // the trailing footer.
            if (isLast) {
                radius[4] = defaultRadius
                radius[5] = defaultRadius
                radius[6] = defaultRadius
                radius[7] = defaultRadius
            }
            // An existing ShapeDrawable is reused, otherwise a new one keeps the ColorDrawable
            // color or falls back to transparent. The shape is reset on each bind so a row that
            // stops being last gets square corners again.
            val background = root.background as? ShapeDrawable
                ?: ShapeDrawable().apply { paint.color = (root.background as? ColorDrawable)?.color ?: Color.TRANSPARENT }
            background.shape = RoundRectShape(radius, null, null)
            root.background = background
            imgList.setImages(data.imageUrls)
        }
    }

    private fun handlerHeader() {
        showReplyDialog(false, "1")
    }

    private fun handlerContent() {
        showReplyDialog(false, "1")
    }

    private fun handlerReply() {
        showReplyDialog(true, "1")
    }

    private fun handlerReplyCount() {
        showReplyDialog(true, "2")
    }

    private fun handlerCommentCount() {
        showReplyDialog(true, "1")
    }

    /**
     * The extra message appears only when the comment has replies; confirming runs the adapter's
     * delete function with the current position, and does nothing if that function is absent.
     */
    private fun showDeleteDialog() {
        val context = itemView.context
        val builder = COUIAlertDialogBuilder(context).apply {
            setTitle(R.string.dialog_delete_comment_title)
            if ((currentData?.subCount ?: 0) > 0) {
                setMessage(R.string.dialog_delete_comment_msg)
            }
            setNegativeButton(R.string.dialog_remove_btn_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(R.string.comment_delete) { dialog, _ ->
                dialog.dismiss()
                (getBindingAdapter() as? CardAdapter)?.let {
                    it.getDeleteFunctions()?.get(DELETE_FUNCTION_KEY)?.invoke(currentPosition)
                }
            }
        }
        builder.create()
        builder.show()
    }

    /**
     * Rebinds the current comment at its current position so the row shows any changes held in
     * currentData when the reply page closes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun notifyItem() {
        currentData?.apply {
            bind2(this, currentPosition)
        }
    }

    /** The row's menu, shown by the page that the more button hands its tap to. */
    fun showMoreMenu(view: View) {
        // The reply entry is always hidden and delete is shown only when canDelete is true; every
        // menu click is consumed, but only delete acts.
        val popupMenu = PopupMenu(itemView.context, view, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.exp_comment_more_options_pup_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_reply_comment).isVisible = false
        popupMenu.menu.findItem(R.id.menu_delete_comment).isVisible = currentData?.canDelete ?: false
        popupMenu.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_delete_comment) showDeleteDialog()
            true
        }
        popupMenu.show()
    }

    /**
     * Hands the position and the more button to the adapter's registered function; without a
     * CardAdapter or that function, the tap does nothing.
     */
    private fun handlerMoreOption() {
        (getBindingAdapter() as? CardAdapter)?.let {
            it.getMoreOptionFunctions()?.get(SHOW_MORE_OPTION_KEY)?.invoke(currentPosition to viewBinding.commentMore)
        }
    }

    /**
     * Reports the tap before navigating; both use the same params with click_type "1", and a
     * missing comment gives "user_id=null".
     */
    private fun handlerUserProfile() {
        val view = viewBinding.commentUserIcon
        val trackParams = TrackParams()
        trackParams.put("click_type", "1")
        StatsReporter.report("10_1002", "10_1002_009", view.collectTrackParams(trackParams))
        JumpProxy.handleUri(view.context, RouteBuilder.build("/exp/user_profile", "user_id=${currentData?.userId}"), view.collectViewTrackParams(trackParams, true))
    }

    /**
     * Keys under which a CardAdapter holds the more-option and delete functions this holder calls.
     */
    companion object {
        const val SHOW_MORE_OPTION_KEY = "OnShowMoreOptionFunction"
        const val DELETE_FUNCTION_KEY = "OnDeleteFunction"

    }
}
