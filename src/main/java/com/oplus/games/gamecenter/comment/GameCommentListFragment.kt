/*
 * Loads a game's reviews a page at a time through GameCommentListTransaction and shows them as
 * cards in one CardAdapter. load starts a request and posts its answer to show, which rebuilds the
 * list for start 0 and appends for any later start. The head and tag rows call back through the
 * adapter's function maps to change sort or tag and reload from 0. The fields sort, tag and next
 * are the request state that every load reads.
 */
package com.oplus.games.gamecenter.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.comment.ReviewDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem
import com.oplus.common.ktx.showToast
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentGameCommentListBinding
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.transaction.GameCommentListTransaction
import com.oplus.games.gamecenter.comment.card.CommentCardFactory
import com.oplus.games.gamecenter.comment.card.CommentData
import com.oplus.games.gamecenter.comment.card.CommentHeadData
import com.oplus.games.gamecenter.comment.card.CommentHeadHolder
import com.oplus.games.gamecenter.comment.card.CommentItemHolder
import com.oplus.games.gamecenter.comment.card.CommentTagData
import com.oplus.games.gamecenter.comment.card.CommentTagHolder
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.utils.PlayTimeFormatter

/**
 * The Game tab's list of the game's reviews (review/page: pkgName, tag, sort, start, size): the
 * head with its sort menu, the tag row, then the reviews, ten a page, the next page as the list
 * reaches its end; the end row after the last page, the empty row when there are none. A sort or
 * tag picked in the head or the tag row loads the first page again. A review's more button shows
 * its row's menu; one's own review, its deletion confirmed there, is deleted and leaves the list.
 */
class GameCommentListFragment : BaseBindingFragment<ExpFragmentGameCommentListBinding>() {

    /**
     * Scoped to the activity, not this fragment, so this is the same GameDetailViewModel the
     * activity holds; only its pkgName is read here.
     */
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Its dataList is the only list of cards; show and delete edit it in place and then notify the
     * adapter.
     */
    private val adapter = CardAdapter(CommentCardFactory)
    /**
     * Sent with every request; the head and tag rows set these before reloading from 0.
     */
    private var sort = 0
    private var tag = 0
    /**
     * The start of the next page, copied from the last shown page's pageIndex.
     */
    private var next = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExpFragmentGameCommentListBinding {
        return ExpFragmentGameCommentListBinding.inflate(inflater, container, false)
    }

    override fun ExpFragmentGameCommentListBinding.onBindingReady(savedInstanceState: Bundle?) {
        expGameCommentListRecycle.layoutManager = LinearLayoutManager(requireContext())
        expGameCommentListRecycle.adapter = adapter
        // A new sort or tag reloads from 0, which clears the list and rebuilds the head and a tag
        // row that carries the new tag.
        adapter.functionMap[CommentHeadHolder.requestSortKey] = { sort = it; load(0) }
        adapter.functionMap[CommentTagHolder.requestTagKey] = { tag = it; load(0) }
        // The holder sends a Pair of its adapter position and the tapped view; if that row is off
        // screen or not a review row, the lookup or the cast gives null and no menu opens.
        adapter.objectFunctions[CommentItemHolder.SHOW_MORE_OPTION_KEY] = {
            val (position, anchor) = it as Pair<*, *>
            (expGameCommentListRecycle.findViewHolderForAdapterPosition(position as Int) as? CommentItemHolder)?.showMoreMenu(anchor as View)
        }
        // The item holder calls this with the adapter position of the review to delete.
        adapter.intFunctions[CommentItemHolder.DELETE_FUNCTION_KEY] = ::delete
        // The state button retries from the first page; the refresh request at position 2 asks for
        // the page at next.
        expRefresh.setStateBtnFunction { load(0) }
        expRefresh.setRefreshRequest(2) { load(next) }
        load(0)
    }

    /**
     * start 0 means the first page: it shows the loading state here and makes show rebuild the
     * list; any other start appends.
     */
    private fun load(start: Int) {
        if (start == 0) binding.expRefresh.setLoadingState(1)
        val transaction = GameCommentListTransaction(activityViewModel.pkgName, tag, sort, start, PAGE_SIZE)
        transaction.endListener = object : TransactionEndListener<PageResponseDto<ReviewDto, Any>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<ReviewDto, Any>?) {
                // Posting runs show on the view's thread; once the fragment's view is gone, view
                // is null and the result is dropped.
                view?.post { show(start, result) }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                // A failed first page sets state 10 and a failed later page state 0, the same
                // split show uses for a bad response.
                view?.post { binding.expRefresh.setLoadingState(if (start == 0) 10 else 0) }
            }
        }
        DomainApiProxy.startTransaction(transaction)
    }

    private fun delete(position: Int) {
        // Positions out of range and rows that are not reviews are ignored.
        val review = adapter.dataList.getOrNull(position) as? CommentData ?: return
        DomainApiProxy.requestReadStatus(review.commentId, object : TransactionEndListener<ResponseDto<Any>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
                view?.post {
                    // A null result or any status other than 0 counts as failure and leaves the
                    // card in place.
                    if (result?.status != 0) return@post showToast(R.string.request_failed_tips)
                    // Removed by object, not index, so a list that changed while the request ran
                    // still loses the right card.
                    adapter.dataList.remove(review)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                view?.post { showToast(R.string.request_failed_tips) }
            }
        })
    }

    /**
     * Example: a first page of 10 reviews with isEnd false gives head, tag row and 10 review
     * cards, with bottom loading still on; a following page of 3 with isEnd true appends 3 reviews
     * and the end row and turns bottom loading off.
     */
    private fun show(start: Int, page: PageResponseDto<ReviewDto, Any>?) {
        // A null page or a nonzero status is handled like a failed request.
        if (page == null || page.status != 0) {
            binding.expRefresh.setLoadingState(if (start == 0) 10 else 0)
            return
        }
        val cards = adapter.dataList
        val reviews = page.data.orEmpty().map(::toCommentData)
        // Only the first page resets the list, so a reload after a sort or tag change drops every
        // old row.
        if (start == 0) {
            cards.clear()
            cards.add(CommentHeadData())
            cards.add(CommentTagData(null, tag))
        }
        cards.addAll(reviews)
        // An empty first page gets only the empty row, even when isEnd is set; the end row follows
        // any other last page, including a later page with no reviews.
        if (start == 0 && reviews.isEmpty()) {
            cards.add(CardItem(CommentCardFactory.TYPE_COMMENT_EMPTY))
        } else if (page.isEnd) {
            cards.add(CardItem(CommentCardFactory.TYPE_COMMENT_END))
        }
        // The server's pageIndex is used as the next start as it is; PAGE_SIZE is not added here.
        next = page.pageIndex
        // Position 2, whose refresh request calls load(next), is set to 0 once isEnd is set and to
        // 1 otherwise.
        binding.expRefresh.setPositionState(2, if (page.isEnd) 0 else 1)
        binding.expRefresh.setLoadingState(0)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Sent as the size of every page request.
         */
        const val PAGE_SIZE = 10

        /** A server's review as the comment cards show it. */
        fun toCommentData(dto: ReviewDto): CommentData {
            // A missing praiseDto gives zero counts, both flags false and reaction 0.
            val praise = dto.praiseDto
            // reaction is 1 when liked, else 2 when disliked, else 0, so a review marked both
            // liked and disliked shows as liked; canDelete comes from isSelf, and timeText is
            // formatted even when hasTime is false.
            return CommentData(
                commentId = dto.rid, parentId = dto.parentId, rootId = dto.rootId, pkgName = dto.pkgName.orEmpty(),
                userId = dto.user?.userId.orEmpty(), userName = dto.user?.name.orEmpty(), avatarUrl = dto.user?.avatar.orEmpty(),
                badges = dto.user?.gaList, badgeTitle = dto.user?.medalPic, content = dto.content.orEmpty(),
                imageUrls = dto.pics.orEmpty().toMutableList(), rating = dto.score, deviceName = dto.modelName.orEmpty(),
                hasTime = dto.isPlayTimeAvailable, timeText = PlayTimeFormatter.formatPlayDuration(dto.playTime),
                createTime = dto.createTime, status = dto.status, likeCount = praise?.upNum ?: 0, downCount = praise?.downNum ?: 0,
                subCount = dto.leafCount, canDelete = dto.isSelf, isPraised = praise?.isUped == true,
                isDisliked = praise?.isDowned == true, reaction = if (praise?.isUped == true) 1 else if (praise?.isDowned == true) 2 else 0,
            )
        }
    }
}
