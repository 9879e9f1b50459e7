/*
 * Binds one reply card to a list row and turns taps on it into local UI updates, stats reports,
 * server calls or adapter callbacks. bind2 stores the card in currentData, which every click
 * handler reads later, so handlers registered once in init act on whichever card the recycled
 * holder last showed. A great or tread tap changes the card's counts and reaction state in place,
 * redraws them and sends the new reaction to the server. Reply, show-more and delete taps are
 * passed to callbacks that the owning CardAdapter looks up by the key constants. Each row's corner
 * rounding and bottom padding depend on its position in the list.
 */
package com.oplus.games.gamecenter.comment.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.onSingleClick
import com.oplus.common.ktx.performClickFeedback
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemPublishReplyBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import format.TimeFormatter
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.fillTrackParams
import track.setTrackModel

/**
 * ViewHolder for a single published reply item.
 *
 * Displays the author's avatar, name and badge, the reply time, the reply content with an
 * optional reply-to prefix, and the great / tread counts. The "..." option forwards to the
 * adapter's show-more callback.
 */
class PublishReplyHolder(
    itemView: View,
) : AbstractCardViewHolder(itemView),
    TrackableCard {
    private val binding: ExpItemPublishReplyBinding = ExpItemPublishReplyBinding.bind(itemView)
    /**
     * Stays null until the first ReplyCard is bound, and keeps the previous card if bind2 later
     * gets some other card type.
     */
    private var currentData: ReplyCard? = null
    /**
     * Time in milliseconds of the last reaction tap that passed the login check; it is used to
     * ignore taps less than one second apart.
     */
    private var lastClickTime = 0L

    /**
     * Handlers are set once per holder and read currentData when clicked, so they need no
     * rebinding when the row is reused.
     */
    init {
        setTrackModel(itemView, this)

        binding.replyContent.setOnClickListener { onReplyClick(this, it) }
        binding.replyGreatGroup.onSingleClick {
            it.performClickFeedback()
            dispatchReaction(it, 1)
        }
        binding.replyTreadGroup.onSingleClick {
            dispatchReaction(it, 2)
        }
        binding.replyOption.setOnClickListener { onShowMoreClick(this, it) }
        binding.replyAvatar.setOnClickListener { onProfileClick(this, it) }

        binding.badgeLayout.onSingleClick {
            val params = TrackParams()
            JumpProxy.handleUri(
                it.context,
                RouteBuilder.getPath("/exp/achievements", "user_id=${currentData?.userId}"),
                collectTrackParams(it, params, true),
            )
        }
    }

    override fun <T : CardData> bind2(
        data: T,
        position: Int,
    ) {
        super.bind2(data, position)
        // For other card types the views and currentData keep their earlier values.
        if (data !is ReplyCard) return

        currentData = data

        binding.apply {
            replyAvatar.loadImage(data.avatar, DefaultAvatarLoader)
            replyName.text = data.userName

            replyTime.text = TimeFormatter.formatTime(data.time, itemView.context)

            replyContent.text =
                if (data.replyToName.isNotEmpty()) {
                    val sb = SpannableStringBuilder()
                    // Semi-transparent white, used only for the reply-to prefix.
                    val color = Color.parseColor("#8cFFFFFF")
                    // Colour only the reply-to prefix
                    val colorSpan = ForegroundColorSpan(color)
                    val spanStart = sb.length
                    sb.append(itemView.resources.getString(R.string.reply_to, data.replyToName))
                    // The span's end is exclusive, so the content appended next is not coloured.
                    sb.setSpan(colorSpan, spanStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    sb.append(data.content)
                } else {
                    data.content
                }

            // Clamp counts to zero
            if (data.treadCount < 0) {
                data.treadCount = 0
            }
            if (data.greatCount < 0) {
                data.greatCount = 0
            }

            // For example, a count of 1000 shows "999+", while 999 shows "999".
            replyGreatNum.text = if (data.greatCount > 999) "999+" else data.greatCount.toString()
            replyTreadNum.text = if (data.treadCount > 999) "999+" else data.treadCount.toString()

            // reactionState: 0 = none, 1 = great, 2 = tread
            replyPraise.setPraised(data.reactionState == 1)
            replyTreadImg.isSelected = data.reactionState == 2

            // -------------------------------------------------
            // Badge
            // -------------------------------------------------
            if (data.mBadgeIcon == null) {
                // The badge is hidden only when there is no icon and the text is null or empty; in
                // every other case it is shown with both values.
                if (data.mBadgeText.isNullOrEmpty()) {
                    binding.badgeLayout.visibility = View.GONE
                } else {
                    binding.badgeLayout.visibility = View.VISIBLE
                    binding.badgeLayout.setBadge(
                        data.mBadgeIcon,
                        data.mBadgeText,
                    )
                }
            } else {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badgeLayout.setBadge(
                    data.mBadgeIcon,
                    data.mBadgeText,
                )
            }

            // cornerRadii holds x/y pairs: indices 0–3 are the top-left and top-right corners and
            // 4–7 are the bottom-right and bottom-left corners.
            val corners = FloatArray(8) { 0f }
            val radius = 16.dpToPx().toFloat()

            // The last item, or the one before a trailing item of view type 1048832, counts as last
            val currentPos = position
            // An adapter that is not attached gives a count of 0, and then only position 0 is
            // treated as first.
            val totalSize = bindingAdapter?.itemCount ?: 0

            // With 5 items, position 4 is last; position 3 is also last when position 4 has view
            // type 1048832.
            val isLast = if (currentPos == totalSize - 1) {
                true
            } else if (currentPos == totalSize - 2) {
                bindingAdapter?.getItemViewType(currentPos + 1) == 1048832
            } else {
                false
            }

            // The first row rounds its top corners and the last row its bottom corners, so one row
            // that is both gets all four.
            if (currentPos == 0) {
                corners[0] = radius; corners[1] = radius; corners[2] = radius; corners[3] = radius
            }
            if (isLast) {
                corners[4] = radius; corners[5] = radius; corners[6] = radius; corners[7] = radius
            }
            // The layout's plain colour becomes a shape of that colour, whose corners can be set.
            val background = binding.root.background as? GradientDrawable
                ?: GradientDrawable().apply { setColor((binding.root.background as? ColorDrawable)?.color ?: Color.TRANSPARENT) }
            // Every corner is set on each bind, so a reused row loses rounding it no longer needs.
            background.cornerRadii = corners
            binding.root.background = background

            // Padding is also set back to 0 for rows that are not last, because a reused row may
            // have been last before.
            val bottomPadding = if (isLast) 24.dpToPx() else 0
            binding.root.setPadding(
                binding.root.paddingStart,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                bottomPadding,
            )
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // Reports the bound card's id as c_num, or the text "null" when nothing is bound yet.
        trackParams.put("c_num", currentData?.id?.toString() ?: "null")
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    /** [condition] is 1 for great and 2 for tread. */
    private fun dispatchReaction(
        view: View,
        condition: Int,
    ) {
        // A logged-out user is sent to login, and the debounce time is not updated.
        val checker = AccountModuleImpl.instance
        if (!checker.isLoggedIn()) {
            checker.launchLogin(view.context)
            return
        }

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) return
        lastClickTime = currentTime

        val data = currentData ?: return

        // Save the previous reaction state and counts
        data.saveSnapshot(Triple(data.reactionState, data.greatCount, data.treadCount))

        // Reported type: 1 = like, 2 = unlike, 3 = hate, 4 = unhate, 0 = none
        val pre = data.reactionState
        // For example, when great is active (pre 1) and tread is tapped, tread goes up by one,
        // great goes down by one, the value is 3 and the state becomes 2. Tapping tread again
        // gives value 4, tread goes down by one and the state becomes 0.
        val reactionTypeValue =
            when {
                pre == 0 && condition == 1 -> {
                    data.greatCount += 1
                    1
                }

                pre == 0 && condition == 2 -> {
                    data.treadCount += 1
                    3
                }

                pre == 2 && condition == 1 -> {
                    data.greatCount += 1
                    data.treadCount -= 1
                    1
                }

                pre == 1 && condition == 2 -> {
                    data.treadCount += 1
                    data.greatCount -= 1
                    3
                }

                pre == 1 && condition == 1 -> {
                    data.greatCount -= 1
                    2
                }

                pre == 2 && condition == 2 -> {
                    data.treadCount -= 1
                    4
                }

                else -> {
                    0
                }
            }

        // Value 0, from a state outside 0–2, is reported as "like" like value 1.
        val type =
            when (reactionTypeValue) {
                2 -> "unlike"
                3 -> "hate"
                4 -> "unhate"
                else -> "like"
            }
        val params = TrackParams()
        fillTrackParams(itemView, params)
        params.put("click_type", type)
        StatsReporter.report("10_1017", "10_1017_002", params)

        // Tapping the active reaction clears it, and tapping the other one switches to it.
        data.reactionState = if (data.reactionState == condition) 0 else condition
        // A count can drop below zero when the stored count was already zero, so both counts are
        // clamped before they are shown.
        data.treadCount = data.treadCount.coerceAtLeast(0)
        data.greatCount = data.greatCount.coerceAtLeast(0)
        binding.replyPraise.setPraised(data.reactionState == 1, true)
        binding.replyTreadImg.isSelected = data.reactionState == 2

        binding.replyGreatNum.text = if (data.greatCount > 999) "999+" else data.greatCount.toString()
        binding.replyTreadNum.text = if (data.treadCount > 999) "999+" else data.treadCount.toString()

        // The server gets the same type code that was reported to stats.
        DomainApiProxy.likeComment(data.id, reactionTypeValue, null)
    }

    private fun showMoreMenu(view: View) {
        val popupMenu = PopupMenu(itemView.context, view, Gravity.END)
        val menu = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.exp_comment_more_options_pup_menu, menu)

        // Delete is shown only when the bound card allows it, and is hidden when no card is bound.
        menu.findItem(R.id.menu_delete_comment).isVisible = currentData?.canDelete
            ?: false
        menu.findItem(R.id.menu_reply_comment).isVisible = false

        popupMenu.setOnMenuItemClickListener { item -> onDeleteMenuItemClick(this, item) }

        popupMenu.show()
    }

    companion object {
        /**
         * The companion helpers take the holder as a parameter. Each one does nothing when the
         * adapter is not a CardAdapter or has no callback under its key.
         */
        private fun onReplyClick(
            holder: PublishReplyHolder,
            view: View,
        ) {
            val adapter = holder.bindingAdapter as? CardAdapter
            val block = adapter?.getPositionCallbacks()?.get(REPLY_FUNCTION_KEY)
            block?.invoke(holder.currentPosition)
        }

        private fun onShowMoreClick(
            holder: PublishReplyHolder,
            view: View,
        ) {
            val adapter = holder.bindingAdapter as? CardAdapter
            val block = adapter?.getObjectCallbacks()?.get(SHOW_MORE_FUNCTION_KEY)
            // The show-more callback gets the position together with the tapped view, so the
            // caller can anchor its own menu.
            block?.invoke(holder.currentPosition to view)
        }

        private fun onProfileClick(
            holder: PublishReplyHolder,
            view: View,
        ) {
            val params = TrackParams()
            // The same params object is filled for the stats report and then passed on to the
            // profile route.
            StatsReporter.report("10_1002", "10_1002_009", fillTrackParams(view, params))
            JumpProxy.handleUri(
                view.context,
                RouteBuilder.getPath("/exp/user_profile", "user_id=${holder.currentData?.userId}"),
                collectTrackParams(view, params, true),
            )
        }

        /**
         * The owning adapter must register its callbacks under these exact strings for reply,
         * show-more and delete to work.
         */
        const val REPLY_FUNCTION_KEY = "OnReplyFunction"
        const val SHOW_MORE_FUNCTION_KEY = "OnShowMoreOptionFunction"
        const val DELETE_FUNCTION_KEY = "OnDeleteFunction"

        private fun onDeleteMenuItemClick(
            holder: PublishReplyHolder,
            item: MenuItem,
        ): Boolean {
            if (item.itemId == R.id.menu_delete_comment) {
                val adapter = holder.bindingAdapter as? CardAdapter
                val block = adapter?.getPositionCallbacks()?.get(DELETE_FUNCTION_KEY)
                block?.invoke(holder.currentPosition)
            }
            // Every menu item counts as handled, but only the delete item calls a callback.
            return true
        }
    }
}
