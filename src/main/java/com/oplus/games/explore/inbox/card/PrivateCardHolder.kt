package com.oplus.games.explore.inbox.card

import android.view.View
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.loadImageWithPlaceholder
import com.oplus.common.ktx.setTimeText
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemInboxPrivateMsgBinding
import com.oplus.games.explore.impl.ReadMessageTracker
import message.TextMessageBody
import message.UserMessageBody
import common.track.MapPageInfo
import track.setTrackModel

internal class PrivateCardHolder(itemView: View) : AbstractCardViewHolder(itemView) {

    private val viewBinding = ExpItemInboxPrivateMsgBinding.bind(itemView)

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if (data is CardItem) {
            val content = data.content
            if (content is InboxMessage) {
                if (ReadMessageTracker.isMessageRead(
                        viewBinding.inboxPrivateRedDot.context,
                        content.officialNum.toString(),
                        content.time
                    )
                ) {
                    content.setStatus(1)
                }
                if (content.redCount <= 0) {
                    content.setStatus(1)
                }
                val root = viewBinding.root.parent
                if (root is View) {
                    root.setTrackModel(
                        MapPageInfo(
                            mapOf(
                                "card_pos" to position.toString(),
                                "official_num" to content.officialNum.toString(),
                            )
                        )
                    )
                }
                val userBody = content.userBody
                if (userBody is UserMessageBody) {
                    viewBinding.inboxPrivateIcon.loadImageWithPlaceholder(userBody.avatarUrl, R.drawable.icon_inbox_error_portait, 0)
                    viewBinding.inboxPrivateName.text = userBody.name
                }
                val textBody = content.textBody
                if (textBody is TextMessageBody) {
                    viewBinding.inboxPrivateContent.text = textBody.text
                }

                viewBinding.inboxPrivateTime.setTimeText(content.time)
                viewBinding.inboxPrivateRedDot.setPointMode(2)
                viewBinding.inboxPrivateRedDot.setPointNumber(content.redCount)
                if (content.type != 1 && content.redCount > 0) {
                    viewBinding.inboxPrivateRedDot.visibility = View.VISIBLE
                } else {
                    viewBinding.inboxPrivateRedDot.visibility = View.GONE
                }
            }
        }
    }

}
