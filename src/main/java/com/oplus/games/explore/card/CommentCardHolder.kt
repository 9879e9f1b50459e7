/*
 * Binds one comment row in a card list and handles its taps: like, reply, delete, author profile
 * and badges. The adapter calls bind2 with a CommentData. bind2 first calls reset to undo any
 * earlier layout changes, then fills the header, content, like state and up to three inline
 * replies. Actions that change data do not touch the list themselves; they look up callbacks that
 * the owning CardAdapter registered under the companion keys and pass them the row position or a
 * reply copy. The holder keeps the like flag and count locally, and mirrors them into the bound
 * CommentData so the next bind shows the same state.
 */
package com.oplus.games.explore.card

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.NetStateEntity
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.extraTouchArea
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setThrottledClickListener
import com.oplus.common.ktx.showToast
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemCommentReplyMoreViewBinding
import com.oplus.games.explore.databinding.ExpItemCommentReplyViewBinding
import com.oplus.games.explore.databinding.ExpItemVideoCommentBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.gamecenter.comment.card.CommentData
import app.fragment.CardViewHolderCallback
import common.track.TrackParams
import common.track.TrackableCard
import track.collectJumpTrackParams
import track.collectTrackParams
import track.setTrackModel
import format.TimeFormatter

/**
 * View holder for one comment card; it also reports its comment id to tracking through
 * fillTrackParams.
 */
class CommentCardHolder(itemView: View) : AbstractCardViewHolder(itemView), CardViewHolderCallback,
    TrackableCard {

    /**
     * Keys of the adapter's callback maps: the liked, more-replies and delete keys are looked up
     * in intFunctions with the row position, and the reply key in objectFunctions with a
     * CommentData.
     */
    companion object {
        const val LIKED_FUNCTION_KEY = "OnLikedFunction"

        const val REPLY_FUNCTION_KEY = "OnReplyFunction"

        const val MORE_REPLY_FUNCTION_KEY = "OnMoreReplyFunction"

        const val DELETE_COMMENT_FUNCTION_KEY = "OnDeleteCommentFunction"
    }

    /**
     * Local like state, seeded from the data in bind2 and flipped optimistically on each tap
     * before the adapter callback runs.
     */
    private var liked = false
    private var likedCount = 0

    /**
     * The comment bound most recently, or null before the first bind or when the card was not
     * CommentData; every handler reads it with safe calls.
     */
    private var currentData: CommentData? = null

    private val viewBinding = ExpItemVideoCommentBinding.bind(itemView)

    /**
     * Listeners are attached once per holder and read currentData when tapped, so they follow
     * whichever comment is bound at that moment.
     */
    init {
        setTrackModel(itemView, this)
        // A like tap needs a connected network state and a finished login. A pending login ignores
        // the tap, and a logged-out user is sent to login without toggling.
        viewBinding.replyGreatGroup.setThrottledClickListener {
            val netState = NetStateEntity.netState.value
            if (netState != null && netState.isConnect) {
                val accountModule = AccountModuleImpl.instance
                if (accountModule.isLoginPending(itemView.context)) {
                    return@setThrottledClickListener
                }
                if (!accountModule.isLoggedIn()) {
                    accountModule.login(it.context)
                    return@setThrottledClickListener
                }
                // Example: liked false with count 5 becomes liked true with count 6; the same tap
                // again returns to false and 5.
                liked = !liked
                likedCount += if (liked) 1 else -1
                // Written back into the data object so that a later rebind of this row shows the
                // toggled state rather than the stale server value.
                currentData?.isPraised = liked
                currentData?.likeCount = likedCount
                viewBinding.commentPraise.setPraised(praise = liked, needAnim = true)
                refreshLikedCount(likedCount)
                (bindingAdapter as? CardAdapter)?.intFunctions?.get(LIKED_FUNCTION_KEY)?.invoke(currentPosition)
            } else {
                // A null network state is treated like a disconnected one.
                itemView.context.showToast(R.string.no_network_connection)
            }
        }
        viewBinding.commentContent.setOnClickListener {
            onItemClick()
        }
        viewBinding.commentMore.setOnClickListener {
            showMoreMenu(it)
        }
        // Reports the avatar click, then opens the author's profile route with the same track
        // params; a null currentData puts the text "null" into user_id.
        viewBinding.commentUserIcon.setOnClickListener {
            val params = TrackParams()
            StatsReporter.report(
                "10_1002",
                "10_1002_009",
                it.collectTrackParams(params)
            )
            JumpProxy.handleUri(
                it.context, RouteBuilder.buildUrl("/exp/user_profile", "user_id=${currentData?.userId}"), it.collectJumpTrackParams(params, true)
            )
        }
        viewBinding.badgeLayout.setThrottledClickListener {
            val params = TrackParams()
            JumpProxy.handleUri(
                it.context, RouteBuilder.buildUrl("/exp/achievements", "user_id=${currentData?.userId}"), it.collectJumpTrackParams(params, true)
            )
        }
    }

    /**
     * Asks the adapter, through MORE_REPLY_FUNCTION_KEY, to load the remaining replies for this
     * row; nothing happens if no callback is registered or the adapter is not a CardAdapter.
     */
    private fun loadMoreReplies() {
        (bindingAdapter as? CardAdapter)?.intFunctions?.get(MORE_REPLY_FUNCTION_KEY)?.invoke(currentPosition)
    }

    private fun onReply(comment: CommentData) {
        (bindingAdapter as? CardAdapter)?.objectFunctions?.get(REPLY_FUNCTION_KEY)?.invoke(comment)
    }

    /**
     * Stores the count and renders it capped: 1000 shows "999+", 999 shows "999", and zero or
     * negative counts show empty text.
     */
    private fun refreshLikedCount(count: Int) {
        likedCount = count
        viewBinding.replyGreatNum.text = when {
            count > 999 -> "999+"
            count > 0 -> count.toString()
            else -> ""
        }
    }

    /**
     * Confirms deletion before the adapter's delete callback is called with this row's position.
     */
    private fun showDeleteDialog() {
        val builder = COUIAlertDialogBuilder(itemView.context)
        builder.setTitle(R.string.dialog_delete_comment_title)
        // The extra message is added only when the comment has at least one sub-comment.
        if ((currentData?.subCount ?: 0) > 0) {
            builder.setMessage(R.string.dialog_delete_comment_msg)
        }
        builder.setNegativeButton(R.string.dialog_remove_btn_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(R.string.comment_delete) { dialog, _ ->
            dialog.dismiss()
            (bindingAdapter as? CardAdapter)?.intFunctions?.get(DELETE_COMMENT_FUNCTION_KEY)?.invoke(currentPosition)
        }
        builder.create()
        builder.show()
    }

    /**
     * Builds the overflow menu each time it opens; the delete entry shows only when the data
     * allows deletion, so a null currentData hides it.
     */
    private fun showMoreMenu(view: View) {
        val popupMenu = PopupMenu(itemView.context, view, Gravity.END)
        val menu = popupMenu.menu
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.exp_comment_more_options_pup_menu, menu)
        // canDelete is compared to true so that a missing comment counts as not deletable.
        menu.findItem(R.id.menu_delete_comment).isVisible = currentData?.canDelete == true

        // Returning true marks every click as handled, including item ids not listed here.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_reply_comment -> {
                    onItemClick()
                }
                R.id.menu_delete_comment -> {
                    showDeleteDialog()
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Fills the row from a CommentData. Other card types only go through reset, so the row is left
     * cleared.
     */
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // Rows are recycled, so padding, background, icon size, touch area, reply views and the
        // like group from a featured or reply-heavy comment must be cleared before new content is
        // bound.
        reset()
        if (data is CommentData) {
            currentData = data
            viewBinding.apply {
                commentUserName.text = data.userName
                commentUserIcon.loadImage(data.avatarUrl) {
                    val drawable = R.drawable.exp_user_default
                    placeholder(drawable)
                    error(drawable)
                }
                commentUpdate.text = TimeFormatter.format(data.createTime, itemView.context)
                // The badge area stays hidden only when both the badge list and the title are null
                // or empty.
                if (data.badges.isNullOrEmpty() && data.badgeTitle.isNullOrEmpty()) {
                    badgeLayout.isVisible = false
                } else {
                    badgeLayout.isVisible = true
                    badgeLayout.setBadges(data.badges, data.badgeTitle)
                }
                commentInReview.isVisible = data.isInReview
                commentPinnedTag.isVisible = data.pinState == 1

                // Explicit receiver: inside apply the binding is the receiver, so this points the
                // write at the holder's field.
                this@CommentCardHolder.liked = data.isPraised
                refreshLikedCount(data.likeCount)
                commentPraise.setPraised(liked)
                // Content is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                commentContent.text = Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY)
                // Featured comments use a different style: white text, a hidden like group and,
                // from position 1 on, a grouped rounded background.
                if (data.isFeatured) {
                    // Position 0 keeps full width and only gets vertical padding; later positions
                    // form a rounded group.
                    if (position == 0) {
                        root.setPadding(0, 16.dpToPx(), 0, 16.dpToPx())
                    } else {
                        // Featured rows after the first use a smaller avatar; reset sets it back
                        // to 30dp.
                        commentUserIcon.updateLayoutParams {
                            width = 24.dpToPx()
                            height = 24.dpToPx()
                        }
                        val defaultRadius = 16.dpToPx()
                        val radius = defaultRadius.toFloat()
                        // RoundRectShape reads these as x/y radius pairs for the top-left,
                        // top-right, bottom-right and bottom-left corners, starting with all
                        // corners square.
                        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                        // The first grouped row, position 1, rounds its two top corners.
                        if (position == 1) {
                            radii[0] = radius
                            radii[1] = radius
                            radii[2] = radius
                            radii[3] = radius
                        }
                        // Bottom of the group: last item, or second to last when the last item has another view type
                        val size = (bindingAdapter?.itemCount ?: 0)
                        // Example: with 6 items, position 5 is the bottom, and position 4 is the
                        // bottom when the view type of item 5 differs from this card's getIndex().
                        val isBottom = if (position == size - 1) {
                            true
                        } else if (position == size - 2) {
                            bindingAdapter?.getItemViewType(size - 1) != data.getIndex()
                        } else {
                            false
                        }
                        var extraWidth = 0
                        // The bottom row rounds its bottom corners, gets 24dp bottom padding and a
                        // 24dp touch extension below it; other rows have zero bottom padding.
                        if (isBottom) {
                            radii[4] = radius
                            radii[5] = radius
                            radii[6] = radius
                            radii[7] = radius
                            root.extraTouchArea = Rect(0, 0, 0, 24.dpToPx())
                            extraWidth = 24
                        }

                        // 固定padding
                        root.setPadding(12.dpToPx(), 16.dpToPx(), 12.dpToPx(), extraWidth.dpToPx())

                        // The shape replaces the root background; reset later sets a plain color
                        // so recycled rows lose the rounded shape.
                        val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
                        drawable.paint.color = Color.parseColor("#0Dffffff")
                        root.background = drawable
                    }

                    // 设置评论文本白色
                    commentContent.text = SpannableStringBuilder().apply {
                        // The span covers exactly the appended text, from the empty builder's
                        // length to its length after appending.
                        val colorSpan = ForegroundColorSpan(Color.WHITE)
                        // Both index values come from the builder's length, so the span stays
                        // correct even if text is added earlier.
                        val startIndex = length
                        append(commentContent.text)
                        val endIndex = length
                        setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // 设置用户名白色
                    commentUserName.text = SpannableStringBuilder().apply {
                        val colorSpan = ForegroundColorSpan(Color.WHITE)
                        val startIndex = length
                        append(data.userName)
                        val endIndex = length
                        setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // 隐藏点赞
                    replyGreatGroup.isVisible = false
                    // A reply-to name replaces the white-span content with a formatted reply
                    // string; its content is wrapped in a white font tag because the span above is
                    // discarded.
                    if (data.replyToUserName.isNotEmpty()) {
                        val replayContent = itemView.context.getString(
                            R.string.reply_comments_content3, data.replyToUserName, "<font color='#ffffff'>" + data.content + "</font>"
                        )
                        commentContent.text = Html.fromHtml(replayContent, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
                // Only replies at index 0, 1 and 2 are inflated; the list becomes visible once the
                // first one is added.
                data.subComments.forEachIndexed { index, reply ->
                    if (index <= 2) {
                        val viewBinding = ExpItemCommentReplyViewBinding.inflate(LayoutInflater.from(itemView.context))
                        viewBinding.replyCommentsContent.setOnClickListener {
                            // A copy carries this row's position to the reply callback, so the
                            // handler knows the parent row and the bound reply is not changed.
                            val copy = reply.copy()
                            copy.position = currentPosition
                            onReply(copy)
                        }
                        viewBinding.commentInReview.isVisible = reply.isInReview
                        // Chooses the format with a target name when the reply answers someone,
                        // otherwise the format with only the author; in both, the content is
                        // wrapped in a white font tag.
                        if (reply.replyToUserName.isNotEmpty()) {
                            val replayContent = itemView.context.getString(
                                R.string.reply_comments_content1, reply.userName, reply.replyToUserName, "<font color='#ffffff'>" + reply.content + "</font>"
                            )
                            viewBinding.replyCommentsContent.text = Html.fromHtml(replayContent, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            val replayContent = itemView.context.getString(
                                R.string.reply_comments_content2, reply.userName, "<font color='#ffffff'>" + reply.content + "</font>"
                            )
                            viewBinding.replyCommentsContent.text = Html.fromHtml(replayContent, Html.FROM_HTML_MODE_LEGACY)
                        }
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Every reply after the first is spaced 9dp below the one above it.
                        if (index > 0) {
                            params.topMargin = 9.dpToPx()
                        }
                        commentReplyListLayout.addView(viewBinding.root, params)
                        commentReplyListLayout.isVisible = true
                    }
                }
                // The "show all" entry depends on subCount, not on how many sub-comments were
                // sent. Example: subCount 5 with two sub-comments still shows two replies plus the
                // entry.
                if (data.subCount > 3) {
                    val viewBinding = ExpItemCommentReplyMoreViewBinding.inflate(LayoutInflater.from(itemView.context))
                    viewBinding.showAllComments.setOnClickListener {
                        loadMoreReplies()
                    }
                    viewBinding.showAllComments.text = itemView.context.getString(R.string.reply_show_all_comments, data.subCount)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = 9.dpToPx()
                    commentReplyListLayout.addView(viewBinding.root, params)
                }
            }
        }
    }

    /**
     * Restores every view property that bind2 may change, so each bind starts from the same base.
     */
    override fun reset() {
        viewBinding.apply {
            commentReplyListLayout.removeAllViews()
            commentReplyListLayout.isVisible = false
            commentReplyLine.isVisible = false
            replyGreatGroup.isVisible = true

            badgeLayout.isVisible = false

            // Default row padding: 16dp at the top and none at the sides or bottom; featured rows
            // change this.
            root.setPadding(0, 16.dpToPx(), 0, 0.dpToPx())

            root.setBackgroundColor(0)

            commentUserIcon.updateLayoutParams {
                width = 30.dpToPx()
                height = 30.dpToPx()
            }
            // Clears the extra touch area that a bottom featured row adds.
            root.extraTouchArea = null
        }
    }

    /**
     * Adds the bound comment's id under "c_num"; with no bound data the value is the string
     * "null".
     */
    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.put("c_num", "${currentData?.commentId}")
    }
}
