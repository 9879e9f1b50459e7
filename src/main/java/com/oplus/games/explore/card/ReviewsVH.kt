package com.oplus.games.explore.card

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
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
import com.oplus.games.explore.remote.request.DeleteUserActionRequest
import com.oplus.games.utils.RatingFormatter
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.oplus.games.explore.card.data.ReplyActionData
import com.oplus.games.explore.card.data.ReplyCardData

/**
 * Holds one user review card: bind fills the layout from the bound ReplyActionData, attach wires
 * the click listeners once, and the click handlers read boundItem at click time to navigate, open
 * the options menu, or delete the action after a confirm dialog.
 */
class ReviewsVH(private val viewBinding: ExpUserListGameLayoutBinding) :
    AbstractViewHolder<ReplyCardData>(viewBinding.root), TrackableCard {

    /**
     * Set at the start of every bind, before any early return, so the click handlers always act on
     * the latest item. It may be null or lack a userActionDto, in which case the handlers do
     * nothing or fall back to defaults.
     */
    private var boundItem: ReplyActionData? = null
    /**
     * A new dialog is created each time delete is chosen. It is kept here so that onRecycled and
     * onConfirmDelete can dismiss it.
     */
    private var mConfirmDlg: OPPromptDialog? = null

    override fun fillTrackParams(trackParams: TrackParams) {
    }

    override fun bind(data: ReplyCardData, adapterPos: Int, posInList: Int) {
        val item = data.actionData
        boundItem = item
        // If the action DTO or its game action is missing, bind returns here, leaving the views
        // with whatever the previous item set.
        val dto = item?.userActionDto ?: return
        val g = dto.userGameActionDto ?: return

        // Game info
        viewBinding.tvGameTitle.apply { text = if (g.appName.isNullOrEmpty()) "" else g.appName }
        viewBinding.tvItemGameComment.text = g.reviewContent
        viewBinding.tvItemName.text = item.userDto?.name
        viewBinding.imgHead.loadImage(item.userDto?.avatar)
        viewBinding.badgeLayout.setBadges(item.userDto?.gaList, item.userDto?.medalPic)
        viewBinding.imgGameIcon.loadImage(g.icon)
        // reviewPoint is converted to a star value by RatingFormatter, and refresh then redraws
        // the rating view with it.
        viewBinding.itemScore.setRating(RatingFormatter.toStars(g.reviewPoint))
        viewBinding.itemScore.refresh()
        // A gamePoint of zero means no rating, so both the numeric score and the game rating bar
        // are hidden. Any other value shows both, with the formatted number.
        if (g.gamePoint != 0) {
            viewBinding.tvItemRateScore.visibility = View.VISIBLE
            viewBinding.tvItemRateScore.text =
                RatingFormatter.formatRating(g.gamePoint)
            viewBinding.itemGameRatingBar.visibility = View.VISIBLE
        } else {
            viewBinding.tvItemRateScore.visibility = View.GONE
            viewBinding.itemGameRatingBar.visibility = View.GONE
        }
        // Edited reviews (modifyNum > 0) show the elapsed time from modifyTime as it is. Unedited
        // ones show an absolute time from createTime scaled by 1000, so a createTime of 5 reaches
        // the formatter as 5000.
        if (g.modifyNum > 0) {
            viewBinding.tvItemPubTime.text =
                format.TimeFormatter.formatElapsed(g.modifyTime, itemView.context)
        } else {
            val valueTime = dto.createTime * 1000
            viewBinding.tvItemPubTime.text =
                format.TimeFormatter.formatAbsolute(valueTime, itemView.context)
        }

        viewBinding.imgList.setImages(g.pics)
        // Limits the attached image grid to six columns.
        viewBinding.imgList.setMaxColumn(6)

        // The more button shows only for deletable items, and its tag stores posInList.
        if (item.canDelete) {
            viewBinding.imgItemMore.visibility = View.VISIBLE
            viewBinding.imgItemMore.tag = posInList
        } else {
            viewBinding.imgItemMore.visibility = View.GONE
        }

        // For an invalid game, the no-content group replaces itemSubGroup. Hiding itemSubGroup
        // also makes its game-detail click listener unreachable.
        if (!g.isGameValid) {
            viewBinding.gameNoContentGroup.visibility = View.VISIBLE
            viewBinding.itemSubGroup.visibility = View.GONE
        } else {
            viewBinding.gameNoContentGroup.visibility = View.GONE
            viewBinding.itemSubGroup.visibility = View.VISIBLE
        }
    }

    fun bindPartial(data: ReplyCardData, adapterPos: Int, posInList: Int) {
    }

    override fun attach(parent: ViewGroup) {
        // The listeners go through boundItem rather than captured data, so attaching them once
        // stays correct across rebinds.
        viewBinding.itemGroup.setOnClickListener { v -> onContentClick(v) }
        viewBinding.imgItemMore.setOnClickListener { v -> onMoreClick(v) }
        viewBinding.itemSubGroup.setOnClickListener { v -> onGameClick(v) }
    }

    /**
     * Dismisses the confirm dialog if it is still showing when the item is recycled.
     */
    override fun onRecycled() {
        super.onRecycled()
        // Dismisses only a dialog that exists and is still showing, so a never-shown or already
        // closed dialog is left alone.
        if (mConfirmDlg?.dialog != null &&
            mConfirmDlg?.dialog?.isShowing == true
        ) {
            mConfirmDlg?.dismiss()
        }
    }

    /**
     * Handles icon or text content click: navigate to the item's jump url or show a toast.
     */
    private fun onContentClick(view: View) {
        val dto = boundItem?.userActionDto
        if (dto != null) {
            // When there is no game action, validity defaults to true, so a missing jump URL gives
            // the comment-deleted toast rather than the no-content one.
            openReviewOrToast(dto, dto.userGameActionDto?.isGameValid ?: true)
        }
    }

    /**
     * Reports the click first. It then opens jumpUrl with pre_page_num 103 if the URL is
     * non-empty; otherwise it shows comment-deleted when isThreadValid is true and no-content when
     * it is false.
     */
    private fun openReviewOrToast(userActionDto: UserActionDto, isThreadValid: Boolean = true) {
        StatsReporter.report("10_1016", "10_1016_007", itemView.collectTrackParams(TrackParams()))
        if (!userActionDto.jumpUrl.isNullOrEmpty()) {
            JumpProxy.handleUri(itemView.context, userActionDto.jumpUrl, mapOf("pre_page_num" to "103"))
        } else {
            if (isThreadValid) {
                itemView.context.showToast(R.string.toast_comment_deleted)
            } else {
                itemView.context.showToast(R.string.exp_user_no_content)
            }
        }
    }

    /**
     * Shows the more-options menu for items owned by the current user.
     */
    private fun onMoreClick(view: View) {
        // Repeats the canDelete check from bind, so the menu opens only for items the user may
        // delete.
        if (boundItem?.canDelete == true) {
            showMoreOption(view)
        }
    }

    /**
     * 显示更多操作的弹出菜单
     */
    private fun showMoreOption(view: View) {
        // Any exception while building or showing the popup is caught and printed, so a failed
        // menu does not crash the click.
        try {
            val context = view.context
            val popupMenu = PopupMenu(context, view, Gravity.END)
            val menuInflater = popupMenu.menuInflater
            menuInflater.inflate(R.menu.exp_comment_more_options_pup_menu, popupMenu.menu)
            // 设置菜单项可见性
            popupMenu.menu.findItem(R.id.menu_delete_comment).isVisible = true
            popupMenu.menu.findItem(R.id.menu_reply_comment).isVisible = false
            // 设置菜单项点击事件
            popupMenu.setOnMenuItemClickListener { item ->
                onMenuItemClick(view, popupMenu, item)
            }
            // 显示弹出菜单
            popupMenu.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理菜单项点击事件
     */
    private fun onMenuItemClick(anchorView: View, popupMenu: PopupMenu, item: MenuItem): Boolean {
        // Only the delete entry has an action. Every click returns true, marking the event as
        // consumed.
        when (item.itemId) {
            R.id.menu_delete_comment -> {
                StatsReporter.report("10_1002", "10_1002_017", anchorView.collectTrackParams(TrackParams()))
                mConfirmDlg = OPPromptDialog()
                val dialog = mConfirmDlg?.setTitle(R.string.exp_user_del_confirm_dlg)
                if (dialog != null) {
                    // The action type selects the confirm text. Type 2 uses game text and type 3
                    // uses posts text. Type 1 uses reply text when threadType is 4 and art text
                    // otherwise. Any other value, including null, uses reply text.
                    val type = boundItem?.userActionDto?.actionType
                    println("type=$type")
                    val content =
                        when (type) {
                            2 ->
                                R.string.exp_user_del_game_confirm

                            3 ->
                                R.string.exp_user_del_posts_confirm

                            1 ->
                                if (boundItem?.userActionDto?.userThreadActionDto?.threadType == 4) {
                                    R.string.exp_user_del_posts_reply_confirm
                                } else {
                                    R.string.exp_user_del_art_confirm
                                }

                            else -> R.string.exp_user_del_posts_reply_confirm
                        }
                    // The builder calls are chained with safe calls, so if a step returns null,
                    // the remaining steps, including show, are skipped.
                    dialog.setContent(content)
                        ?.setCancelButton { v -> onCancelDelete(popupMenu, anchorView, v) }
                        ?.setOkButton { v -> onConfirmDelete(anchorView, v) }
                        ?.show((context as AppCompatActivity).supportFragmentManager, null)
                }
            }
        }
        return true
    }

    private fun onCancelDelete(menu: PopupMenu, anchorView: View, v: View) {
        val gp = TrackParams()
        // click_type 1 marks cancel under the same event id that confirm reports with click_type
        // 2.
        gp.put("click_type", "1")
        StatsReporter.report("10_1002", "10_1002_018", anchorView.collectTrackParams(gp))
        menu.dismiss()
    }

    private fun onConfirmDelete(anchorView: View, v: View) {
        val gp = TrackParams().apply {
            put("click_type", "2")
        }
        StatsReporter.report("10_1002", "10_1002_018", anchorView.collectTrackParams(gp))
        val item = boundItem
        // Missing fields fall back to defaults: appId becomes 0L, userId becomes "", and type
        // becomes 0.
        val appId = item?.userActionDto?.businessId ?: 0L
        val userId = item?.userDto?.userId ?: ""
        val type = item?.userActionDto?.actionType ?: 0
        // A parent id is sent only for type 1 (taken from the thread action) and type 2 (taken
        // from the game action); every other type sends null.
        var targetId: Long? = null
        if (type == 1) {
            targetId = item?.userActionDto?.userThreadActionDto?.parentId!!
        } else if (type == 2) {
            targetId = item?.userActionDto?.userGameActionDto?.parentId!!
        }
        // The delete request runs on the IO dispatcher, while the dialog is dismissed at the end
        // of this method without waiting for the response.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = RequestUtility.requestTagged<ResponseDto<*>?>(
                null,
                DeleteUserActionRequest(
                    userId,
                    appId,
                    type,
                    targetId
                ),
                null
            )
            // On success, the item matching appId is removed from the paging list and the success
            // toast is shown from its callback. On failure, the code switches to the main
            // dispatcher to show the network-error toast.
            if (ResponseDto.isSuccess(response)) {
                pagingHelper.removeItem(appId) {
                    itemView.context.showToast(R.string.exp_user_del_succ)
                }
            } else {
                withContext(Dispatchers.Main) {
                    itemView.context.showToast(R.string.exp_center_common_network_fail)
                }
            }
        }
        mConfirmDlg?.dismiss()
    }

    /**
     * Handles the game title click: navigate to the game detail page.
     */
    private fun onGameClick(view: View) {
        val dto = boundItem?.userActionDto ?: return
        val g = dto.userGameActionDto
        // Navigation happens only when the game action exists and is valid. It reports pkg_name,
        // then routes to /exp/game_detail with pkg_name as the query and pre_page_num 103.
        if (g != null && g.isGameValid) {
            val gp = TrackParams().apply {
                put("pkg_name", g.pkgName)
            }
            StatsReporter.report("10_1002", "10_1002_001", view.collectTrackParams(gp))
            val context = itemView.context
            context.run {
                JumpProxy.handleUri(
                    this,
                    RouteBuilder.build("/exp/game_detail", "pkg_name=${g.pkgName}"),
                    mapOf("pre_page_num" to "103")
                )
            }
        }
    }
}
