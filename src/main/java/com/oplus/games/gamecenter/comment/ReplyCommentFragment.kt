/*
 * Shows one review at the top and its replies as ReplyCards in a CardAdapter, all driven by
 * ReplyViewModel's LiveData. onViewCreated sets up the list, the scroll paging and the input,
 * registers the observers, and then starts the first load, either from the review in the arguments
 * or from the route's bundle. rootId names the review for every request, while parentId names what
 * a sent reply answers; it starts equal to rootId and replyTo moves it. Reply cards change in
 * three ways: a full replacement, a page put in front, or a page added at the end.
 */
package com.oplus.games.gamecenter.comment

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.common.card.CardAdapter
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showToast
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentReplyCommentBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.gamecenter.comment.card.CommentCardFactory
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.comment.card.PublishReplyHolder
import com.oplus.games.gamecenter.comment.card.ReplyCard
import com.oplus.games.utils.RatingFormatter
import common.track.TrackParams
import format.TimeFormatter
import paging.PagingError

/**
 * A review with its replies: opened over the game's page by a review card (argument
 * KEY_COMMENT_DATA, the review; "scroll" to go straight to the replies), or by the route
 * `/exp/game_detail/reply_review?pkg_name=&id=&start=`, which loads the review, its game and the
 * replies from the given place. The replies page on as the list scrolls to its end (and upward by
 * a pull when the list starts further on); a reply answers the review or, from a reply's tap or
 * menu, that reply; a reply of one's own can be deleted.
 */
class ReplyCommentFragment : Fragment() {

    private val viewModel: ReplyViewModel by viewModels()
    private var binding: ExpFragmentReplyCommentBinding? = null
    /**
     * dataList holds the reply cards; the observers replace, prepend or append to it and notify
     * only the changed range where they can.
     */
    private val adapter = CardAdapter(CommentCardFactory)
    /**
     * The review's id, used for every load, refresh, sent reply and the reset after one.
     */
    private var rootId = 0L
    /**
     * What the next sent reply answers: rootId for the review itself, or a reply's id after
     * replyTo.
     */
    private var parentId = 0L
    /**
     * Blocks the scroll listener from asking for more replies once state 4 has arrived, until a
     * state 1 clears it.
     */
    private var loadEnd = false
    /**
     * One-shot flag from the "scroll" argument, used by the first full replacement of the list.
     */
    private var scrollToReplies = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ExpFragmentReplyCommentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.reviewTitle.title.setText(R.string.exp_reply_title)
        binding.reviewTitle.setStartIcon(R.drawable.exp_back_arrow)
        binding.reviewTitle.setStartIconClick { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.gameReplyList.layoutManager = LinearLayoutManager(requireContext())
        binding.gameReplyList.adapter = adapter
        // Gives reply rows the spacing each card asks for; other rows, and a view whose position
        // is NO_POSITION (-1, which getOrNull turns into null), get none.
        binding.gameReplyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                (adapter.dataList.getOrNull(parent.getChildAdapterPosition(view)) as? ReplyCard)?.let { outRect.set(it.getSpacing()) }
            }
        })
        binding.imgList.setMaxColumn(6)
        // Holders report adapter positions; replyTo and confirmDelete look the card up again in
        // dataList.
        adapter.intFunctions[PublishReplyHolder.REPLY_FUNCTION_KEY] = { replyTo(it) }
        adapter.intFunctions[PublishReplyHolder.DELETE_FUNCTION_KEY] = { confirmDelete(it) }
        adapter.objectFunctions[PublishReplyHolder.SHOW_MORE_FUNCTION_KEY] = { showMoreMenu(it as Pair<*, *>) }
        // A sent reply goes to parentId under rootId; its success is handled by the
        // getCommentSuccessId observer.
        binding.replyEdit.setOnSendListener { content ->
            viewModel.postComment(rootId, parentId, content, TrackParams())
        }
        binding.gameReplyRefresh.registerState(2, R.string.load_fail_tips)
        binding.gameReplyRefresh.setStateBtnFunction { viewModel.refreshReplies(rootId) }
        // The refresh at position 1 starts off and is switched by getEnableTopFresh; its pull
        // loads from the view model's first position with true as the third argument.
        binding.gameReplyRefresh.setPositionState(1, 0)
        binding.gameReplyRefresh.setRefreshRequest(1) {
            viewModel.loadReplies(rootId, viewModel.getFirstPosition().value ?: 0, true)
        }
        // Asks for the next page only while scrolling down (y > oldY), before the end is reached,
        // and when the scroll view cannot move further down.
        binding.replyScroll.setOnScrollChangeListener { v: View, _: Int, y: Int, _: Int, oldY: Int ->
            if (y > oldY && !loadEnd && !v.canScrollVertically(1)) viewModel.loadReplies(rootId)
        }
        // Observers are registered before either first request below is started.
        observe(binding)

        // A review passed in needs no load of its own; only its replies are fetched.
        val comment = arguments?.getSerializable(KEY_COMMENT_DATA) as? CommentData
        scrollToReplies = arguments?.getBoolean("scroll") ?: false
        binding.fullLoading.setLoadingState(0)
        if (comment != null) {
            rootId = comment.commentId
            viewModel.setRootComment(comment)
            viewModel.refreshReplies(rootId)
        } else {
            // Route opening: id, start and pkg_name arrive as strings in the PARAM_ALL bundle;
            // missing or non-numeric values give 0 and an empty name, and the retry button repeats
            // the same call.
            val param = activity?.intent?.getBundleExtra(ExploreJumpImpl.PARAM_ALL)
            rootId = param?.getString("id")?.toLongOrNull() ?: 0L
            val start = param?.getString("start")?.toIntOrNull() ?: 0
            val pkg = param?.getString("pkg_name").orEmpty()
            binding.fullLoading.setStateBtnFunction { viewModel.loadJumpPage(rootId, start, pkg) }
            viewModel.loadJumpPage(rootId, start, pkg)
        }
        // Set only after rootId is known, so a new reply answers the review until replyTo picks a
        // reply.
        parentId = rootId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observe(binding: ExpFragmentReplyCommentBinding) {
        viewModel.getRootComment().observe(viewLifecycleOwner) { showComment(binding, it) }
        viewModel.getGameDetail().observe(viewLifecycleOwner) { game ->
            binding.clGameArea.isVisible = true
            binding.clGameIcon.loadImage(game.iconUrl)
            binding.tvGameTitle.text = game.title
            binding.prLayout.setPointAndReview(game.point, game.reviewNum)
            // The icon area and the play button both open the game's detail page.
            val openGame = View.OnClickListener {
                JumpProxy.handleUri(it.context, RouteBuilder.build("/exp/game_detail", "pkg_name=${game.pkgName}"), null)
            }
            binding.gameClickArea.setOnClickListener(openGame)
            binding.playBtn.setOnClickListener(openGame)
        }
        // isAdd false replaces all cards, isUpward puts the page in front, and any other page goes
        // at the end. Example: 20 cards plus an appended page of 10 give
        // notifyItemRangeInserted(20, 10).
        viewModel.getReplyCardList().observe(viewLifecycleOwner) { model ->
            val cards = adapter.dataList
            when {
                !model.isAdd -> {
                    cards.clear()
                    cards.addAll(model.data)
                    adapter.notifyDataSetChanged()
                    // The flag is cleared first so later refreshes keep the user's place; the
                    // scroll is posted so it runs after this update rather than during it.
                    if (scrollToReplies) {
                        scrollToReplies = false
                        binding.replyScroll.post { binding.replyScroll.smoothScrollTo(0, binding.gameReplyList.top) }
                    }
                }
                model.isUpward -> {
                    cards.addAll(0, model.data)
                    adapter.notifyItemRangeInserted(0, model.data.size)
                }
                else -> {
                    cards.addAll(model.data)
                    adapter.notifyItemRangeInserted(cards.size - model.data.size, model.data.size)
                }
            }
        }
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            // 0 content, 1 loading, 2 the first page failed, 4 all replies loaded
            loadEnd = state.code() == 4 || (loadEnd && state.code() != 1)
            binding.gameReplyRefresh.setLoadingState(state.code())
        }
        viewModel.getEnableTopFresh().observe(viewLifecycleOwner) {
            binding.gameReplyRefresh.setPositionState(1, if (it) 1 else 0)
        }
        viewModel.getFullLoadingState().observe(viewLifecycleOwner) { state ->
            // 0 shown, 1 loading, 2 failed, 3 the review is gone
            binding.fullLoading.setLoadingState(if (state == 3) 0 else state)
            binding.fullLoadingMask.isVisible = state == 3
            if (state == 3) binding.fullLoadingMask.showError(PagingError(3, "no content error"))
        }
        viewModel.getRequestState().observe(viewLifecycleOwner) {
            // Only request state 2 is reported, as a failure toast.
            if (it == 2) showToast(R.string.request_failed_tips)
        }
        // After a sent reply the input is emptied, replies go back to answering the review, and
        // the replies reload from the start.
        viewModel.getCommentSuccessId().observe(viewLifecycleOwner) {
            showToast(R.string.exp_reply_success)
            binding.replyEdit.clear()
            replyTo(-1)
            viewModel.refreshReplies(rootId)
        }
        // The position was captured when the delete was confirmed, so it is checked against the
        // current list before anything is removed.
        viewModel.getDeletePosition().observe(viewLifecycleOwner) { position ->
            if (position in adapter.dataList.indices) {
                adapter.dataList.removeAt(position)
                adapter.notifyItemRemoved(position)
                showToast(R.string.dialog_delete_comment_success)
            }
        }
    }

    /**
     * Fills the review header; it runs again each time the root comment changes.
     */
    private fun showComment(binding: ExpFragmentReplyCommentBinding, comment: CommentData) {
        val context = binding.root.context
        binding.commentIcon.loadImage(comment.avatarUrl) {
            placeholder(R.drawable.exp_user_default)
            error(R.drawable.exp_user_default)
        }
        binding.commentIcon.setOnClickListener {
            JumpProxy.handleUri(it.context, RouteBuilder.build("/exp/user_profile", "user_id=${comment.userId}"), null)
        }
        binding.commentName.text = comment.userName
        binding.badgeLayout.setBadges(comment.badges, comment.badgeTitle)
        binding.commentScore.setScore(RatingFormatter.toStars(comment.rating))
        // An edited review shows its update time, any other its creation time.
        binding.commentCreateTime.text = if (comment.editCount > 0) {
            TimeFormatter.formatEdited(comment.updateTime, context)
        } else {
            TimeFormatter.formatPublished(comment.createTime, context)
        }
        // Device name and, only when hasTime is set, play time, joined by " · "; empty parts are
        // dropped, so a review with neither hides the row.
        val deviceAndTime = listOf(comment.deviceName, if (comment.hasTime) comment.timeText else "")
            .filter { it.isNotEmpty() }.joinToString(" · ")
        binding.commentDeviceTime.text = deviceAndTime
        binding.commentDeviceTime.isVisible = deviceAndTime.isNotEmpty()
        // content is parsed as HTML, so its tags are rendered rather than shown.
        binding.commentContent.text = Html.fromHtml(comment.content, Html.FROM_HTML_MODE_LEGACY)
        binding.imgList.setImages(comment.imageUrls)
        // The hint names the review's author only while replies answer the review, so a later root
        // update does not overwrite a hint naming a reply's author.
        if (parentId == rootId) binding.replyEdit.setHint(getString(R.string.reply_comments_content4, comment.userName))
    }

    /** Points the input at the reply at [position], or back at the review for -1. */
    private fun replyTo(position: Int) {
        // Does nothing once the view is gone.
        val binding = binding ?: return
        // Any position that is not a reply row, including -1, selects the review.
        val card = adapter.dataList.getOrNull(position) as? ReplyCard
        parentId = card?.id ?: rootId
        val name = card?.userName ?: viewModel.getRootComment().value?.userName.orEmpty()
        binding.replyEdit.setHint(getString(R.string.reply_comments_content4, name))
        // Focus moves to the input only when a reply was picked.
        if (card != null) binding.replyEdit.editText.requestFocus()
    }

    /**
     * Takes the Pair of adapter position and anchor view from the holder; values of other types,
     * or a row that is not a reply, are ignored.
     */
    private fun showMoreMenu(positionAndView: Pair<*, *>) {
        val position = positionAndView.first as? Int ?: return
        val anchor = positionAndView.second as? View ?: return
        val card = adapter.dataList.getOrNull(position) as? ReplyCard ?: return
        val menu = PopupMenu(anchor.context, anchor, Gravity.END)
        menu.menuInflater.inflate(R.menu.exp_comment_more_options_pup_menu, menu.menu)
        // Delete is shown only on replies the viewer may delete.
        menu.menu.findItem(R.id.menu_delete_comment).isVisible = card.canDelete
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_reply_comment -> replyTo(position)
                R.id.menu_delete_comment -> confirmDelete(position)
            }
            // Every item click is reported as handled.
            true
        }
        menu.show()
    }

    /**
     * The card's id and position are captured when the dialog opens and sent to deleteReply only
     * from the positive button.
     */
    private fun confirmDelete(position: Int) {
        val card = adapter.dataList.getOrNull(position) as? ReplyCard ?: return
        COUIAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.exp_user_del_posts_reply_confirm)
            setNegativeButton(R.string.dialog_remove_btn_cancel) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.comment_delete) { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteReply(card.id, position)
            }
        }.show()
    }

    companion object {
        /**
         * Argument key under which the review's CommentData is passed.
         */
        const val KEY_COMMENT_DATA = "KEY_COMMENT_DATA"
    }
}
