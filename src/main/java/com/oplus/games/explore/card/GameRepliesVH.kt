/*
 * Binds a card showing a user's reply to a game review in a paging list, and handles taps on it.
 * bind stores the card's ReplyActionData in a field, and the listeners that attach sets up read
 * that field when clicked, so they act on the last bound item. Tapping the card follows the
 * reply's jump URL or shows a toast. Tapping the game section opens the game detail page. The more
 * button opens a delete popup; after confirmation it sends a DeleteReplyRequest on an IO coroutine
 * and removes the item on success.
 */
package com.oplus.games.explore.card

import android.graphics.Color
import android.view.Gravity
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
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.base.RequestUtility
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.dialog.OPPromptDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpUserListGameLayoutBinding
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.request.DeleteReplyRequest
import com.oplus.games.utils.RatingFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.track.TrackParams
import common.track.TrackableCard
import track.buildTrackParams
import format.TimeFormatter
import com.oplus.games.explore.card.data.ReplyActionData
import com.oplus.games.explore.card.data.ReplyCardData

/**
 * 用户回复的游戏评论，回复卡片
 */
class GameRepliesVH(
    private val viewBinding: ExpUserListGameLayoutBinding
) : AbstractViewHolder<ReplyCardData>(viewBinding.root), TrackableCard {

    /**
     * Overwritten on every bind, even with null. The click listeners set once in attach read it at
     * click time, so a reused holder acts on its current item.
     */
    private var actionData: ReplyActionData? = null
    /**
     * Kept so the OK button and onRecycled can dismiss the confirmation dialog this holder opened.
     */
    private var confirmDialog: OPPromptDialog? = null

    /**
     * All view updates sit inside two null-checks. If actionData or its userGameActionDto is null,
     * no view is touched and each keeps what an earlier bind set.
     */
    override fun bind(data: ReplyCardData, adapterPos: Int, posInList: Int) {
        actionData = data.actionData
        data.actionData?.let { actionData ->
            actionData.userActionDto?.userGameActionDto?.let { gameActionDto ->
                //游戏图标、名称、是否删除
                viewBinding.tvGameTitle.text = if (gameActionDto.appName.isNullOrEmpty()) "" else gameActionDto.appName

                // The reply_to string is wrapped in a grey font tag and used as a format pattern.
                // String.format fills any placeholder with replyNickName, the review content is
                // appended after a space, and fromHtml renders the colour.
                val reviewContent =
                    "<font color=\"#5D5D5D\">" + itemView.context.getString(R.string.reply_to) + "</font>"
                viewBinding.tvItemGameComment.text = HtmlCompat.fromHtml(
                    "${String.format(reviewContent, gameActionDto.replyNickName)} ${gameActionDto.reviewContent}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                //用户头像、昵称、vpic角标
                viewBinding.tvItemName.text = actionData.userDto?.name
                viewBinding.imgHead.loadImage(actionData.userDto?.avatar)
                viewBinding.badgeLayout.setBadges(actionData.userDto?.gaList, actionData.userDto?.medalPic)

                viewBinding.imgGameIcon.loadImage(gameActionDto.icon)

                // itemScore is always hidden. The rating text and bar appear only when gamePoint
                // is nonzero, so 0 means no rating.
                viewBinding.itemScore.visibility = View.GONE
                if (gameActionDto.gamePoint != 0) {
                    viewBinding.tvItemRateScore.visibility = View.VISIBLE
                    viewBinding.tvItemRateScore.text = RatingFormatter.formatRating(gameActionDto.gamePoint)
                    viewBinding.itemGameRatingBar.visibility = View.VISIBLE
                } else {
                    viewBinding.tvItemRateScore.visibility = View.GONE
                    viewBinding.itemGameRatingBar.visibility = View.GONE
                }

                // createTime is multiplied by 1000 before formatting, so it is read as seconds and
                // passed on as milliseconds. The !! cannot fail here because the enclosing let
                // already reached userGameActionDto through userActionDto.
                viewBinding.tvItemPubTime.setTextColor(Color.parseColor("#8aFFFFFF"))
                viewBinding.tvItemPubTime.text =
                    TimeFormatter.format(actionData.userActionDto!!.createTime * 1000, itemView.context)
                viewBinding.imgList.setImages(gameActionDto.pics)
                // The picture grid uses at most 6 columns.
                viewBinding.imgList.setMaxColumn(6)

                //是否可删除
                if (actionData.canDelete) {
                    viewBinding.imgItemMore.visibility = View.VISIBLE
                    viewBinding.imgItemMore.tag = posInList
                } else {
                    viewBinding.imgItemMore.visibility = View.GONE
                }

                // An invalid game shows the no-content group and hides itemSubGroup. This also
                // hides the tappable game section whose listener would open the detail page.
                if (!gameActionDto.isGameValid()) {//游戏无效
                    viewBinding.gameNoContentGroup.visibility = View.VISIBLE
                    viewBinding.itemSubGroup.visibility = View.GONE
                } else {
                    viewBinding.gameNoContentGroup.visibility = View.GONE
                    viewBinding.itemSubGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun attach(parent: ViewGroup) {
        // Passes whether the game is valid, so handleReplyClick can choose which toast to show
        // when there is no jump URL.
        viewBinding.itemGroup.setOnClickListener {
            actionData?.userActionDto?.let {
                handleReplyClick(it, it.userGameActionDto?.isGameValid() == true)
            }
        }
        viewBinding.imgItemMore.setOnClickListener {
            if (actionData?.canDelete == true) {
                showMoreOption(it)
            }
        }
        viewBinding.itemSubGroup.setOnClickListener {
            actionData?.userActionDto?.let {
                val gameDto = it.userGameActionDto
                // Ends the click without reporting or navigating when the game action is missing
                // or the game is invalid.
                if (gameDto == null || !gameDto.isGameValid()) return@setOnClickListener
                StatsReporter.report(
                    "10_1002",
                    "10_1002_001",
                    itemView.buildTrackParams(TrackParams().apply { put("pkg_name", gameDto.pkgName) })
                )
                // Opens the game detail route with the package name as its pkg_name query and
                // pre_page_num "103" as an extra.
                JumpProxy.handleUri(
                    itemView.context,
                    RouteBuilder.buildPath("/exp/game_detail", "pkg_name=${gameDto.pkgName}"),
                    mapOf("pre_page_num" to "103")
                )
            }

        }
    }

    /**
     * A non-empty jumpUrl is opened directly. Without one, a valid thread shows the
     * comment-deleted toast and an invalid one shows the no-content toast. When isThreadValid is
     * omitted it defaults to true, so the deleted toast is shown.
     */
    private fun handleReplyClick(userActionDto: UserActionDto, isThreadValid: Boolean = true) {
        StatsReporter.report("10_1016", "10_1016_007", itemView.buildTrackParams(TrackParams()))
        val jumpUrl = userActionDto.jumpUrl
        if (!jumpUrl.isNullOrEmpty()) {
            JumpProxy.handleUri(
                itemView.context, userActionDto.jumpUrl, mapOf("pre_page_num" to "103")
            )
        } else if (isThreadValid) {
            itemView.context.showToast(R.string.toast_comment_deleted)
        } else {
            itemView.context.showToast(R.string.exp_user_no_content)
        }
    }

    /**
     * Has an empty body; partial rebinds change nothing.
     */
    fun bindPayloads(data: ReplyCardData, adapterPos: Int, posInList: Int) {
    }

    /**
     * Any exception thrown while building or showing the popup is caught and printed. The dialog
     * buttons run later, outside this try.
     */
    private fun showMoreOption(view: View) {
        try {
            val popupMenu = PopupMenu(view.context, view, Gravity.END)
            popupMenu.menuInflater.inflate(
                R.menu.exp_comment_more_options_pup_menu,
                popupMenu.menu
            )
            // Uses a shared comment-options menu, showing only delete and hiding reply.
            popupMenu.menu.findItem(R.id.menu_delete_comment).isVisible = true
            popupMenu.menu.findItem(R.id.menu_reply_comment).isVisible = false
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_delete_comment) {
                    StatsReporter.report(
                        "10_1002", "10_1002_017", view.buildTrackParams(TrackParams())
                    )
                    // The confirmation text follows actionType: 1 gives the posts-reply text when
                    // threadType is 4, otherwise the article text; 2 gives the game text; 3 gives
                    // the posts text; any other value, including null, gives the posts-reply text.
                    // For example, actionType 2 with any threadType shows
                    // exp_user_del_game_confirm.
                    OPPromptDialog().also { confirmDialog = it }.setTitle(R.string.exp_user_del_confirm_dlg)
                        ?.setContent(
                            when (
                                actionData?.userActionDto?.actionType.also { println("type=$it") }
                            ) {
                                1 -> {
                                    if (actionData?.userActionDto?.userThreadActionDto?.threadType == 4)
                                        R.string.exp_user_del_posts_reply_confirm
                                    else
                                        R.string.exp_user_del_art_confirm
                                }

                                2 -> R.string.exp_user_del_game_confirm

                                3 -> R.string.exp_user_del_posts_confirm

                                else -> R.string.exp_user_del_posts_reply_confirm
                            }
                        )
                        ?.setCancelButton {
                            StatsReporter.report(
                                "10_1002",
                                "10_1002_018",
                                view.buildTrackParams(TrackParams().apply { put("click_type", "1") })
                            )
                            // Cancel reports click_type 1 and dismisses the popup menu.
                            popupMenu.dismiss()
                        }
                        ?.setOkButton {
                            StatsReporter.report(
                                "10_1002",
                                "10_1002_018",
                                view.buildTrackParams(TrackParams().apply { put("click_type", "2") })
                            )
                            // Missing fields fall back to businessId 0L, an empty userId and
                            // actionType 0, and are still sent in the request.
                            val businessId = actionData?.userActionDto?.businessId ?: 0L
                            val userId = actionData?.userDto?.userId ?: ""
                            val actionType = actionData?.userActionDto?.actionType ?: 0
                            // replyId stays null unless actionType is 1 or 2. Type 1 takes
                            // parentId from the thread action and type 2 from the game action, and
                            // each !! throws if that dto or parentId is null.
                            var replyId: Long? = null
                            when (actionType) {
                                1 -> replyId = actionData?.userActionDto?.userThreadActionDto?.parentId!!
                                2 -> replyId = actionData?.userActionDto?.userGameActionDto?.parentId!!
                            }

                            // The delete request runs on Dispatchers.IO, so the UI thread is not
                            // blocked.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val response = RequestUtility.requestTagged<ResponseDto<Any>>(
                                    null,
                                    DeleteReplyRequest(
                                        userId,
                                        businessId,
                                        actionType,
                                        replyId
                                    ),
                                    null
                                )
                                // On success, the item with this businessId is removed from the
                                // paging list and the success toast is shown in its callback. On
                                // failure, the coroutine switches to Main to show the
                                // network-failure toast.
                                if (ResponseDto.isSuccess(response)) {
                                    pagingHelper.removeItem(businessId) {
                                        itemView.context.showToast(R.string.exp_user_del_succ)
                                    }

                                } else withContext(Dispatchers.Main) {
                                    itemView.context.showToast(R.string.exp_center_common_network_fail)
                                }
                            }
                            // The dialog is dismissed right after the request is launched, without
                            // waiting for its result.
                            confirmDialog?.dismiss()
                        }?.show((context as AppCompatActivity).supportFragmentManager, null)
                }
                true
            }
            popupMenu.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }

    override fun onRecycled() {
        super.onRecycled()
        // When the holder is recycled while its dialog is showing, the dialog is dismissed so it
        // does not outlive the item it asked about.
        if (confirmDialog?.dialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
    }
}
