package com.oplus.games.explore.inbox

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.heytap.global.community.dto.res.OfficialPageHead
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.message.OfficialV2Dto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentInboxLayoutBinding
import com.oplus.games.explore.inbox.card.InboxCardFactory
import com.oplus.games.explore.inbox.card.InboxMessage
import com.oplus.games.explore.remote.DomainApiProxy
import message.TextMessageBody
import message.UserMessageBody

/**
 * The page of "/exp/inbox": the inbox's message sessions from the server, under its bar and tab,
 * each drawn by the inbox's private message card.
 */
@Route3(path = ["/exp/inbox"])
class InboxActivity : CommonBaseActivity() {

    private val listAdapter = CardAdapter(InboxCardFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ExpFragmentInboxLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.ft_inbox_title_inbox)
        binding.inboxTabLayout.addTab(binding.inboxTabLayout.newTab().setText(R.string.ft_inbox_msgs))
        binding.inboxViewPager.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutManager = LinearLayoutManager(parent.context)
                    adapter = listAdapter
                }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        })
        DomainApiProxy.requestOfficialMessages(1, PAGE_SIZE,
            object : TransactionEndListener<PageResponseDto<OfficialV2Dto, OfficialPageHead>> {
                override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<OfficialV2Dto, OfficialPageHead>?) {
                    runOnUiThread {
                        listAdapter.dataList.clear()
                        result?.data.orEmpty().filterNotNull().mapTo(listAdapter.dataList) {
                            CardItem(InboxCardFactory.PrivateCardType, InboxMessage(0, it.time, userBody = UserMessageBody(it.name, null), textBody = TextMessageBody(it.content)))
                        }
                        listAdapter.notifyDataSetChanged()
                    }
                }

                override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) = Unit
            })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
