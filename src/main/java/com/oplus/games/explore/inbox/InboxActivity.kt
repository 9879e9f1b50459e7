package com.oplus.games.explore.inbox

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.heytap.global.community.dto.res.OfficialPageHead
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.message.OfficialV2Dto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentInboxLayoutBinding
import com.oplus.games.explore.databinding.ExpItemInboxPrivateMsgBinding
import com.oplus.games.explore.remote.DomainApiProxy

/** The page of "/exp/inbox": the inbox's message sessions from the server, under its bar and tab. */
@Route3(path = ["/exp/inbox"])
class InboxActivity : CommonBaseActivity() {

    private val messages = mutableListOf<OfficialV2Dto>()

    private val listAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ExpItemInboxPrivateMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ExpItemInboxPrivateMsgBinding.bind(holder.itemView)
            val message = messages[position]
            item.privateName.text = message.name
            item.privateContent.text = message.content
            item.privateTime.text = DateUtils.getRelativeTimeSpanString(message.time)
        }
    }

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
                        messages.clear()
                        messages.addAll(result?.data.orEmpty().filterNotNull())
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
