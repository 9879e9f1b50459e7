/*
 * Builds the replies list on the activity-scoped view model. Adapter callbacks send taps, replies,
 * likes and deletes to it, and its replies LiveData refills the adapter each time a load, send or
 * delete posts a new list.
 */
package com.oplus.games.explore.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.CardAdapter
import com.oplus.games.explore.R
import com.oplus.games.explore.card.ExploreCardFactory
import com.oplus.games.gamecenter.comment.card.CommentData

/**
 * The replies of one comment ([ExploreVideoViewModel.replyRoot]), over the comment list: each drawn
 * as a comment; a tap answers it in the screen's input, its like and delete go to the server.
 */
class CommentRepliesFragment : Fragment() {

    /**
     * Held in the activity's store, so this fragment uses the same instance as the activity and
     * reads the tid that the activity set on it.
     */
    private val viewModel: ExploreVideoViewModel by ViewModelLazy(
        ExploreVideoViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = CardAdapter(ExploreCardFactory)
        // A row tap and a reply button both come here: the comment becomes currentReplyTarget for
        // the next send, and the input shows the user's name in its hint with its text cleared.
        fun reply(target: CommentData) {
            viewModel.selectReply(target)
            viewModel.showReplyInput(getString(R.string.reply_comments_content4, target.userName), emptyInput = true)
        }
        adapter.itemClickFunctions["BaseCardClick"] = { (adapter.dataList[it] as? CommentData)?.let(::reply) }
        adapter.cardFunctions["OnReplyFunction"] = { (it as? CommentData)?.let(::reply) }
        // isPraised is sent as the row holds it now, which is the state after the row's own
        // toggle.
        adapter.itemClickFunctions["OnLikedFunction"] = { position ->
            (adapter.dataList[position] as? CommentData)?.let { viewModel.toggleLike(it.commentId, it.isPraised, position) }
        }
        adapter.itemClickFunctions["OnDeleteCommentFunction"] = { (adapter.dataList[it] as? CommentData)?.let(viewModel::deleteReply) }
        // Each posted list replaces every row. A delete posts the list without the reply and a
        // send posts it with the reply added, so the whole list is bound again.
        viewModel.replies.observe(viewLifecycleOwner) {
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // The answer comes back later; until then, and after a failure, the list is empty.
        viewModel.loadReplies()
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
