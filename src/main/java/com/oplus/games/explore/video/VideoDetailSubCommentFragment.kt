/*
 * Shows a video's comment list in a RecyclerView backed by an activity-scoped view model, and
 * turns that model's LiveData events into in-place edits of the adapter's list. onLegacyCreate
 * registers the observers that insert pages, patch added cards and replies, remove rows and keep
 * the model's comment count in step with the list. populateViews builds the view once, wires the
 * refresh layout's requests 1 and 2 to loadComments, and maps card clicks to re-sorting, liking,
 * replying, opening the replies page and deleting. The first row is kept out of paging offsets,
 * and upward pages are inserted after it.
 */
package com.oplus.games.explore.video

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.ViewContainer
import com.oplus.common.ktx.addFragmentHidingOthers
import com.oplus.common.ktx.postToastRes
import com.oplus.games.explore.BaseFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.card.ExploreCardConverter
import com.oplus.games.explore.card.ExploreCardFactory
import com.oplus.games.explore.card.VideoCommentHeadCard
import com.oplus.games.explore.databinding.ExpBasicRecycleFragmentBinding
import com.oplus.games.gamecenter.comment.card.CommentData
import common.track.MapPageInfo
import common.track.TrackParams
import track.collectTrackParams
import track.reportViewClick
import logging.Logger
import android.view.View

class VideoDetailSubCommentFragment : BaseFragment() {

    /**
     * Scoped to the activity's store, so every fragment of this activity that asks the same way
     * gets the same instance and the same comment state.
     */
    private val mViewModel: ExploreVideoViewModel by ViewModelLazy(
        ExploreVideoViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val mAdapter = CardAdapter(ExploreCardFactory)

    /**
     * Set from the model's total count and used as the offset for loading earlier comments upward;
     * while it is still -1, the upward request does nothing.
     */
    private var mCurrentTopPosition: Int = -1

    /**
     * Inflated on first access and then reused by the observers and populateViews, so they all
     * work on the same views.
     */
    private val mViewBinding: ExpBasicRecycleFragmentBinding by lazy {
        ExpBasicRecycleFragmentBinding.inflate(layoutInflater)
    }

    override var ignoreExpos: Boolean = true

    override fun onLegacyCreate() {
        mViewModel.getCardData().observe(this) {
            // Upward pages go in right after the first row. For example, 10 items added to a 5-row
            // list take positions 1 to 10, and every row from position 1 to the end is rebound.
            // Other results go to the converter.
            if (it.isAddToUpward) {
                mAdapter.dataList.addAll(1, it.data)
                mAdapter.notifyItemRangeChanged(1, mAdapter.itemCount - 1)
            } else {
                ExploreCardConverter.updateAdapter(mAdapter, it)
            }
        }
        mViewModel.getCardAdded().observe(this) {
            // Lists with fewer than two rows ignore the added card. If row 1 has type 1048594, it
            // is replaced in place; otherwise the card is appended, and its position is size - 1
            // after the add.
            if (mAdapter.dataList.size >= 2) {
                if ((mAdapter.dataList[1] as CardData).type == 1048594) {
                    mAdapter.dataList[1] = it
                    mAdapter.notifyItemChanged(1)
                } else {
                    mAdapter.dataList.add(it)
                    mAdapter.notifyItemRangeInserted(mAdapter.dataList.size - 1, 1)
                }
            }
        }
        mViewModel.getReplyAdded().observe(this) {
            // Only the first comment whose commentId equals the reply's rootId is updated.
            // Returning from the observer stops the scan, and if nothing matches, nothing changes.
            if (it is CommentData) {
                mAdapter.dataList.forEachIndexed { index, cardData ->
                    if (cardData is CommentData && cardData.commentId == it.rootId) {
                        cardData.subComments += it
                        cardData.subCount += 1
                        cardData.replyInput = ""
                        mAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
        }
        // The event value is the list position that deleteComment was given.
        mViewModel.getCommentDeleted().observe(this) {
            requireContext().postToastRes(R.string.dialog_delete_comment_success)
            mAdapter.dataList.removeAt(it).run {
                if (this is CommentData) {
                    // A removed comment takes its sub comments off the count too. For example, a
                    // count of 12 with subCount 3 gives 8, and the result never goes below 0.
                    mViewModel.setCommentCount(
                        ((mViewModel.getCommentCount().value ?: 0) - 1 - subCount).coerceAtLeast(0)
                    )
                }
            }
            mAdapter.notifyItemRemoved(it)
            // Rebinds every row from the removed position to the end so they pick up their shifted
            // positions.
            mAdapter.notifyItemRangeChanged(it, mAdapter.dataList.size - it)
        }
        mViewModel.getLikeChanged().observe(this) {
            // The event is a pair of ids, and any other size is ignored. The first id selects the
            // comment, and the second is compared with it.
            if (it.size != 2) return@observe
            mAdapter.dataList.forEachIndexed { index, cardData ->
                if (cardData !is CommentData) return@forEachIndexed
                if (cardData.commentId == it[0]) {
                    // Equal ids lower the count by the comment plus its sub comments, for example
                    // 20 - 1 - 4 = 15, without editing the list. Different ids remove only the
                    // matching sub comment, for example 20 to 19, and rebind that row.
                    if (it[0] == it[1]) {
                        mViewModel.setCommentCount(
                            ((mViewModel.getCommentCount().value ?: 0) - 1 - cardData.subCount).coerceAtLeast(0)
                        )
                    } else {
                        cardData.subCount--
                        mViewModel.setCommentCount(
                            ((mViewModel.getCommentCount().value ?: 0) - 1).coerceAtLeast(0)
                        )
                        cardData.subComments = cardData.subComments.filterNot { subComment ->
                            subComment.commentId == it[1]
                        }
                        mAdapter.notifyItemChanged(index)
                    }
                    return@observe
                }
            }
        }
        mViewModel.getLoadingState().observe(this) {
            // State 3 sets the loading state to 0 and position (2, 0). Any other value is passed
            // through to setLoadingState, with 0 also setting position (2, 1) first. State 4
            // additionally sets position (2, 0) afterwards.
            when (it) {
                3 -> {
                    mViewBinding.refreshLayout.setLoadingState(0)
                    mViewBinding.refreshLayout.setPositionState(2, 0)
                }
                else -> {
                    if (it == 0) {
                        mViewBinding.refreshLayout.setPositionState(2, 1)
                    }
                    mViewBinding.refreshLayout.setLoadingState(it)
                }
            }
            if (it == 4) {
                mViewBinding.refreshLayout.setPositionState(2, 0)
            }
        }
        mViewModel.getOpenState().observe(this) {
            // Mirrors the model's open flag onto position state 1 as 1 or 0.
            mViewBinding.refreshLayout.setPositionState(1, if (it) 1 else 0)
        }
        mViewModel.getTotalCount().observe(this) {
            mCurrentTopPosition = it
        }
    }

    override fun populateViews(container: ViewContainer<View>) {
        // Builds the view only once, so the listeners below are never registered twice on the same
        // binding.
        if (container.view == null) {
            container.view = mViewBinding.root
            mViewBinding.recycleView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
            }
            mViewBinding.refreshLayout.setRefreshRequest(
                2
            ) {
                // The next page starts after the first row. For example, 21 rows request offset
                // 20, and an empty adapter requests 0.
                mViewModel.loadComments((mAdapter.itemCount - 1).coerceAtLeast(0))
            }
            mViewBinding.refreshLayout.setRefreshRequest(
                1
            ) {
                // Loads up to 10 items before the current top. For example, 25 gives offset 15,
                // and 4 is floored to 0.
                if (mCurrentTopPosition > 0) {
                    mViewModel.loadComments(
                        (mCurrentTopPosition - 10).coerceAtLeast(0),
                        addToUpward = true
                    )
                }
            }
            mViewBinding.refreshLayout.setTopFreshToOtherType()
            mViewBinding.refreshLayout.setStateImgShow(false)
            mViewBinding.refreshLayout.setStateBtnFunction {
                // Retries with loadComments' default arguments.
                mViewModel.loadComments()
            }
            mAdapter.itemClickFunctions["BaseCardClick"] = {
                val item = mAdapter.dataList[it]
                if (item is VideoCommentHeadCard || item is CommentData) {
                    if (item is VideoCommentHeadCard) {
                        // xor 1 flips the lowest bit, so sort type 0 becomes 1 and 1 becomes 0.
                        // Comments then reload from offset 0 in that order.
                        val nextSortType = item.sortType xor 1
                        mViewModel.loadComments(0, orderType = nextSortType)
                        TrackParams().run {
                            put("type", "video")
                            put("order_type", nextSortType.toString())
                            mViewBinding.root.reportViewClick(this)
                            recordManager.reportEvent(
                                "10_1016",
                                "10_1016_004",
                                this
                            )
                        }
                    } else if (item is CommentData) {
                        Logger.d(TAG, "commentReply----->$it")
                        // Tapping a comment makes it the reply target and opens an emptied input
                        // addressed to its user name.
                        mViewModel.selectReply(item)
                        mViewModel.showReplyInput(
                            getString(R.string.reply_comments_content4, item.userName),
                            emptyInput = true
                        )
                    }
                }
            }
            mAdapter.itemClickFunctions["OnLikedFunction"] = {
                Logger.d(TAG, "OnLikedFunction----->$it")
                val item = mAdapter.dataList[it]
                if (item is CommentData) {
                    // The position is passed so the model can refer back to this row. The tracked
                    // click_type is read from isPraised after toggleLike has been called.
                    mViewModel.toggleLike(item.commentId, item.isPraised, it)
                    TrackParams().run {
                        put("type", "video")
                        put("click_type", if (item.isPraised) "like" else "cancel_like")
                        mViewBinding.root.reportViewClick(this)
                        recordManager.reportEvent(
                            "10_1017",
                            "10_1017_002",
                            this
                        )
                    }
                }
            }
            mAdapter.itemClickFunctions["OnMoreReplyFunction"] = { pos ->
                Logger.d(TAG, "OnMoreReply----->$pos")
                val item = mAdapter.dataList[pos]
                if (item is CommentData) {
                    // Roots replies at the comment's parent, re-selects the model's current target
                    // and keeps any typed text. It then opens the replies page, carrying the track
                    // params collected from the root view.
                    mViewModel.replyRoot = item.parentId
                    mViewModel.selectReply(mViewModel.currentReplyTarget)
                    mViewModel.showReplyInput(
                        getString(R.string.reply_comments_content4, item.userName),
                        emptyInput = false
                    )
                    TrackParams().run {
                        put("type", "post")
                        mViewBinding.root.collectTrackParams(this, true)
                        addFragmentHidingOthers(
                            CommentRepliesFragment(),
                            MapPageInfo(this)
                        )
                    }
                }
            }
            mAdapter.cardFunctions["OnReplyFunction"] = {
                Logger.d(TAG, "OnReplyFunction----->$it")
                if (it is CommentData) {
                    // The list item is looked up by the card's mListIndex. The replies page opens
                    // only if that item is a CommentData, but the reply is selected either way.
                    val item = mAdapter.dataList[it.position]
                    if (item is CommentData) {
                        // The reply root comes from the list row's parentId, while the selection
                        // below uses the card object that was passed in.
                        mViewModel.replyRoot = item.parentId
                        TrackParams().run {
                            put("type", "post")
                            mViewBinding.root.collectTrackParams(this, true)
                            addFragmentHidingOthers(
                                CommentRepliesFragment(),
                                MapPageInfo(this)
                            )
                        }
                    }
                    mViewModel.selectReply(it)
                    mViewModel.showReplyInput(
                        getString(R.string.reply_comments_content4, it.userName),
                        emptyInput = false
                    )
                }
            }
            mAdapter.itemClickFunctions["OnDeleteCommentFunction"] = {
                Logger.d(TAG, "OnDeleteComment----->$it")
                val item = mAdapter.dataList[it]
                if (item is CommentData) {
                    // The position travels with the delete request and comes back in the deletion
                    // event that removes the row.
                    mViewModel.deleteComment(item.commentId, it)
                }
            }
        }
    }

    companion object {
        /**
         * Tag used for this fragment's Logger output.
         */
        const val TAG = "VideoDetailSubCommentFragment"
    }
}
