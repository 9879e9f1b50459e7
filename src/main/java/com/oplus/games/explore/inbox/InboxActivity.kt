package com.oplus.games.explore.inbox

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpBasicInboxFragmentBinding
import com.oplus.games.explore.databinding.ExpFragmentInboxLayoutBinding
import com.oplus.games.explore.databinding.ExpItemCheckboxBinding
import com.oplus.games.explore.inbox.card.EditModeHolderWrapper
import com.oplus.games.explore.inbox.card.InboxCardFactory

/**
 * The page of "/exp/inbox": the inbox's message sessions from the server ([InboxViewModel]), under
 * its bar and tab, page by page as the list's bottom is reached, each drawn by the inbox's private
 * message card in the edit-mode card ([EditModeHolderWrapper]), whose tap opens the sender's
 * messages. A failed first page shows the error page with Retry, no sessions the empty page.
 */
@Route3(path = ["/exp/inbox"])
class InboxActivity : CommonBaseActivity() {

    private val viewModel: InboxViewModel by viewModels()

    private val listAdapter = object : CardAdapter(InboxCardFactory) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
            val row = super.onCreateViewHolder(parent, viewType)
            val card = ExpItemCheckboxBinding.inflate(layoutInflater, parent, false)
            card.mainView.addView(row.itemView)
            return EditModeHolderWrapper(card.root, row)
        }

        override fun onBindViewHolder(holder: AbstractCardViewHolder, position: Int) {
            if (holder is EditModeHolderWrapper) holder.bindEditMode(this, false, position) else super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ExpFragmentInboxLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.ft_inbox_title_inbox)
        binding.inboxTabLayout.addTab(binding.inboxTabLayout.newTab().setText(R.string.ft_inbox_msgs))
        val page = ExpBasicInboxFragmentBinding.inflate(layoutInflater)
        page.expRecycle.layoutManager = LinearLayoutManager(this)
        page.expRecycle.adapter = listAdapter
        page.expRefresh.apply {
            registerState(3, R.string.exp_draft_no_content)
            setRefreshRequest(2) { viewModel.reloadMessages() }
            setStateBtnFunction { viewModel.loadMessages() }
        }
        binding.inboxViewPager.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                page.root.apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        })
        viewModel.cardData.observe(this) {
            if (!it.isAdd) listAdapter.dataList.clear()
            listAdapter.dataList.addAll(it.data)
            listAdapter.notifyDataSetChanged()
        }
        viewModel.loadState.observe(this) {
            page.expRefresh.setLoadingState(it.state)
            // The bottom asks for the next page until the last one came.
            page.expRefresh.setPositionState(2, if (it.state == 3 || it.state == 4) 0 else 1)
        }
        viewModel.loadMessages()
    }
}
