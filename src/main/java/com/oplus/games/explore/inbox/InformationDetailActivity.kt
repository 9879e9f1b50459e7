/*
 * Builds its view in code as a vertical layout holding the title text, a hidden hint and the list.
 * A single request fetches the first page of the account's messages. A successful answer becomes
 * detail cards and marks them read on the server. It then fills the list and sets the hint through
 * runOnUiThread, so the views are touched on the UI thread whichever thread the callback runs on.
 */
package com.oplus.games.explore.inbox

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.message.MessageDto
import com.heytap.global.community.dto.res.MessagePageHead
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.inbox.card.InboxCardFactory
import com.oplus.games.explore.inbox.card.InboxMessage
import com.oplus.games.explore.remote.DomainApiProxy
import message.PrivateDetailContent

/**
 * The page of "/exp/inbox/information_detail": an official account's messages (the link's
 * officialId, under its officialTitle), each drawn by the inbox's message detail card; a message
 * with a link opens it; the server is told they are read. No messages, or a failed request, say so.
 */
@Route3(path = ["/exp/inbox/information_detail"])
class InformationDetailActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL) ?: intent.extras
        // A missing or non-numeric officialId becomes 0, and 0 is still sent in the request.
        val officialId = params?.getString("officialId")?.toLongOrNull() ?: 0L
        val adapter = CardAdapter(InboxCardFactory)
        val hint = TextView(this).apply { isVisible = false }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The title is the link's officialTitle as given; when it is absent, the text shows
            // empty.
            addView(TextView(context).apply { text = params?.getString("officialTitle") })
            addView(hint)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        // Only page 1 of PAGE_SIZE rows is requested and nothing asks for more, so at most 20
        // messages are shown.
        DomainApiProxy.requestMessages(officialId, 1, PAGE_SIZE, 0, object : TransactionEndListener<PageResponseDto<MessageDto, MessagePageHead>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<MessageDto, MessagePageHead>?) {
                val messages = result?.data.orEmpty().filterNotNull()
                val cards = messages.map {
                    // Every card carries the account's officialId; the message's type, content,
                    // image and link go into the detail content that the card draws.
                    CardItem(InboxCardFactory.PrivateDetailCardType, InboxMessage(officialId, it.time, content = PrivateDetailContent(it.type, it.content, it.imageUrl, it.link)))
                }
                // The account's messages, shown, are read up to the newest.
                messages.maxOfOrNull { it.time }?.let { DomainApiProxy.readOfficialMessages(officialId, it, null) }
                runOnUiThread {
                    adapter.dataList.addAll(cards)
                    adapter.notifyDataSetChanged()
                    // The no-content text is always set, but the hint is shown only when no cards
                    // came; for example, a null result gives 0 cards, so the hint appears.
                    hint.setText(R.string.exp_draft_no_content)
                    hint.isVisible = cards.isEmpty()
                }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                runOnUiThread {
                    // A failed request leaves the list empty and shows the load failure text in
                    // the hint instead.
                    hint.setText(R.string.load_fail_tips)
                    hint.isVisible = true
                }
            }
        })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
