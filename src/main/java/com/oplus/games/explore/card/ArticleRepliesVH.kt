/*
 * Renders one of the user's replies as a list card and handles its clicks: opening the reply
 * target, opening the parent thread, and deleting the reply. bind stores the card's
 * ReplyActionData in replyItem, and the listeners set once in attach read that field at click
 * time, so they act on the most recently bound card. Deletion runs from the popup menu to a
 * confirmation dialog, then a background DeleteReplyRequest, then removal from the paging list,
 * with a stats event at each click. The dialog is kept in confirmDialog so the confirm handler and
 * onRecycled can dismiss it.
 */
package com.oplus.games.explore.card

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UserActionDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showToast
import com.oplus.common.ktx.stripHtml
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.base.RequestUtility
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpUserListPostReplyLayoutBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.request.DeleteReplyRequest
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.oplus.games.explore.card.data.ReplyActionData
import com.oplus.games.explore.card.data.ReplyCardData

class ArticleRepliesVH(private val viewBinding: ExpUserListPostReplyLayoutBinding) :
    AbstractViewHolder<ReplyCardData>(viewBinding.root), TrackableCard {

    /**
     * Created anew each time delete is chosen from the menu; read by onConfirmDelete and
     * onRecycled to close it.
     */
    private var confirmDialog: OPPromptDialog? = null
    /**
     * Set on every bind, even when the rest of bind returns early, so click handlers never read
     * the previous card's data.
     */
    private var replyItem: ReplyActionData? = null

    /**
     * Returns early if the action, user action or thread action is null, which leaves the views
     * showing whatever they held before.
     */
    override fun bind(data: ReplyCardData, adapterPos: Int, posInList: Int) {
        replyItem = data.actionData
        val item = data.actionData ?: return
        val replyActionData = item.userActionDto ?: return
        val threadActionData = replyActionData.userThreadActionDto ?: return

        viewBinding.tvPostTitle.text = threadActionData.threadTitle
        viewBinding.tvPostSubTitle.text = htmlToText(threadActionData.threadContent)
        // createTime is scaled by 1000 before formatting, so 60 becomes 60000.
        viewBinding.tvItemPubTime.text = TimeFormatter.format(replyActionData.createTime * 1000, viewBinding.root.context)

        val parentId = threadActionData.parentId
        // A parentId of 0 is treated as a top-level comment with no reply target. The same plain
        // text is shown when the reply nickname is blank.
        if (parentId == 0L) {
            viewBinding.tvItemPostComment.text = threadActionData.commentContent
        } else {
            if(threadActionData.replyNickName.isNullOrBlank()){
                viewBinding.tvItemPostComment.text = threadActionData.commentContent
            }else{
                // The reply_to string is used as a format pattern. The nickname fills its
                // placeholder, and the result, inside a colored font tag, is parsed as HTML
                // together with the comment text.
                var replyText = "<font color=\"#5D5D5D\">${context.getString(R.string.reply_to)}</font>"
                replyText = replyText.format(threadActionData.replyNickName)
                viewBinding.tvItemPostComment.text = HtmlCompat.fromHtml("$replyText ${threadActionData.commentContent}", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        if (!threadActionData.thumbUrl.isNullOrEmpty()) {
            viewBinding.imgPostIcon.visibility = View.VISIBLE
            viewBinding.imgPostIcon.loadImage(threadActionData.thumbUrl)
        } else {
            viewBinding.imgPostIcon.visibility = View.GONE
        }
        // The negation applies before the comparison, so this branch runs when the thread is not
        // valid. It swaps the post preview for the no-content group.
        if (!threadActionData.isThreadValid == true) {
            viewBinding.artNoContentGroup.visibility = View.VISIBLE
            viewBinding.postGroup.visibility = View.GONE
        } else {
            viewBinding.artNoContentGroup.visibility = View.GONE
            viewBinding.postGroup.visibility = View.VISIBLE
        }

        viewBinding.imgHead.loadImage(replyItem?.userDto?.avatar)
        val badgeList = replyItem?.userDto
        viewBinding.badgeLayout.setBadges(badgeList?.gaList, badgeList?.medalPic)
        viewBinding.tvItemName.text = replyItem?.userDto?.name
        if (replyItem?.canDelete == true) {
            viewBinding.imgItemMore.visibility = View.VISIBLE
            // The more button is shown only for deletable replies, and it carries the item's list
            // position as its tag.
            viewBinding.imgItemMore.tag = posInList
        } else {
            viewBinding.imgItemMore.visibility = View.GONE
        }
    }

    /**
     * Strips markup so the thread content shows as plain subtitle text.
     */
    fun htmlToText(htmlStr: String?): String {
        return htmlStr.stripHtml()
    }

    override fun attach(parent: ViewGroup) {
        // Listeners are set once per holder. They take no data here and look up replyItem when
        // clicked.
        viewBinding.itemGroup.setOnClickListener(::onReplyClick)
        viewBinding.postGroup.setOnClickListener(::onThreadClick)
        viewBinding.imgItemMore.setOnClickListener(::onMoreClick)
    }

    private fun onReplyClick(view: View) {
        replyItem?.userActionDto?.let { dto ->
            val isThreadValid = dto.userThreadActionDto?.isThreadValid ?: true
            showActionResult(dto, isThreadValid)
        }
    }

    private fun onThreadClick(view: View) {
        replyItem?.userActionDto?.userThreadActionDto?.let { threadAction ->
            if (threadAction.isThreadValid) {
                val trackParams = TrackParams()
                trackParams.put("resource_num", threadAction.tid.toString())
                StatsReporter.report(
                    "10_1002",
                    "10_1002_001",
                    view.collectTrackParams(trackParams)
                )
                val tid = threadAction.tid
                val threadType = threadAction.threadType
                JumpProxy.handleUri(
                    view.context,
                    "opap://games/thread/dt?tid=$tid&type=$threadType",
                    mapOf("pre_page_num" to "103")
                )
            }
        }
    }

    private fun onMoreClick(view: View) {
        // Rechecks canDelete because the button's visibility was set by an earlier bind.
        if (replyItem?.canDelete == true) {
            showMoreOption(view)
        }
    }

    private fun showMoreOption(view: View) {
        try {
            // The popup is built inside try/catch. Any exception is printed and no menu appears.
            val popupMenu = PopupMenu(view.context, view, Gravity.END)
            popupMenu.menuInflater.inflate(
                R.menu.exp_comment_more_options_pup_menu,
                popupMenu.menu
            )
            // The menu resource is shared with comment screens, so only its delete entry is left
            // visible here.
            popupMenu.menu.findItem(R.id.menu_delete_comment).isVisible = true
            popupMenu.menu.findItem(R.id.menu_reply_comment).isVisible = false
            // The popup is handed on so the dialog's cancel path can close it.
            popupMenu.setOnMenuItemClickListener { onMenuItemClick(view, popupMenu, it) }
            popupMenu.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMenuItemClick(
        view: View,
        popupMenu: PopupMenu,
        item: MenuItem,
    ): Boolean {
        // Returns true for every item, marking the click as handled even for ids other than
        // delete.
        when (item.itemId) {
            R.id.menu_delete_comment -> {
                val trackParams = TrackParams()
                StatsReporter.report(
                    "10_1002",
                    "10_1002_017",
                    view.collectTrackParams(trackParams)
                )
                confirmDialog = OPPromptDialog()
                confirmDialog?.setTitle(R.string.exp_user_del_confirm_dlg)
                    ?.setContent(
                        run {
                            val actionType = replyItem?.userActionDto?.actionType
                            println("type=$actionType")
                            // Picks the dialog message. Action type 1 uses the posts-reply text
                            // when threadType is 4 and the article text otherwise. Type 2 is game,
                            // type 3 is posts, and any other value falls back to posts-reply.
                            when (actionType) {
                                1 -> {
                                    if (replyItem?.userActionDto?.userThreadActionDto?.threadType == 4) {
                                        R.string.exp_user_del_posts_reply_confirm
                                    } else {
                                        R.string.exp_user_del_art_confirm
                                    }
                                }
                                2 -> R.string.exp_user_del_game_confirm
                                3 -> R.string.exp_user_del_posts_confirm
                                else -> R.string.exp_user_del_posts_reply_confirm
                            }
                        }
                    )
                    ?.setCancelButton {
                        onCancelDelete(popupMenu, view, it)
                    }
                    ?.setOkButton {
                        onConfirmDelete(view, it)
                    }?.apply {
                        // The view's context must be an AppCompatActivity, because the cast
                        // supplies the fragment manager for the dialog.
                        show((view.context as AppCompatActivity).supportFragmentManager, null)
                    }
            }
            else -> {}
        }
        return true
    }

    private fun onCancelDelete(popupMenu: PopupMenu, view: View, it: View) {
        val trackParams = TrackParams()
        // Cancel and confirm report the same event id, told apart by click_type 1 and 2.
        trackParams.put("click_type", "1")
        StatsReporter.report(
            "10_1002",
            "10_1002_018",
            view.collectTrackParams(trackParams)
        )
        popupMenu.dismiss()
    }

    private fun onConfirmDelete(view: View, it: View) {
        val trackParams = TrackParams()
        trackParams.put("click_type", "2")
        StatsReporter.report(
            "10_1002",
            "10_1002_018",
            view.collectTrackParams(trackParams)
        )
        // Missing fields default to business id 0, an empty user id and action type 0.
        val businessId = replyItem?.userActionDto?.businessId ?: 0L
        val userId = replyItem?.userDto?.userId ?: ""
        val actionType = replyItem?.userActionDto?.actionType ?: 0
        // The parent id comes from the thread or game action, depending on the action type
        val parentId = when (actionType) {
            // Action types 1 and 2 require the matching nested action and its parentId. Every
            // other type sends a null parent id.
            1 -> replyItem?.userActionDto?.userThreadActionDto?.parentId!!
            2 -> replyItem?.userActionDto?.userGameActionDto?.parentId!!
            else -> null
        }
        // The request runs on the IO dispatcher. The dialog is dismissed below right after launch,
        // without waiting for the result.
        lifecycleScope.launch(Dispatchers.IO) {
            val request = DeleteReplyRequest(
                userId,
                businessId,
                actionType,
                parentId
            )
            val result: ResponseDto<*>? = RequestUtility.requestTagged(null, request, null)
            if (ResponseDto.isSuccess(result)) {
                // On success the item is removed from the paged list by business id, and the
                // callback shows the success toast.
                pagingHelper.removeItem(businessId) {
                    itemView.context.showToast(R.string.exp_user_del_succ)
                }
            } else {
                // The failure toast switches to the main dispatcher before touching the UI.
                withContext(Dispatchers.Main) {
                    itemView.context.showToast(R.string.exp_center_common_network_fail)
                }
            }
        }
        confirmDialog?.dismiss()
    }

    private fun showActionResult(dto: UserActionDto, isThreadValid: Boolean = true) {
        val trackParams = TrackParams()
        StatsReporter.report(
            "10_1016",
            "10_1016_007",
            itemView.collectTrackParams(trackParams)
        )
        // A non-empty jumpUrl always wins. Without it, a valid thread gets the deleted-comment
        // toast and an invalid one gets the no-content toast.
        if (!dto.jumpUrl.isNullOrEmpty()) {
            JumpProxy.handleUri(itemView.context, dto.jumpUrl, mapOf("pre_page_num" to "103"))
        } else {
            if (isThreadValid) {
                itemView.context.showToast(R.string.toast_comment_deleted)
            } else {
                itemView.context.showToast(R.string.exp_user_no_content)
            }
        }
    }

    fun bindPayload(data: ReplyCardData, adapterPos: Int, posInList: Int) {}

    override fun onRecycled() {
        super.onRecycled()
        // Closes a dialog still on screen so it does not stay tied to a holder that is being
        // reused for another card.
        confirmDialog?.let {
            if (it.dialog?.isShowing == true) {
                it.dismiss()
            }
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }
}
