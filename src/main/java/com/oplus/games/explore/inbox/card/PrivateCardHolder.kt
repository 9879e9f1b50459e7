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
                        viewBinding.privateRedDot.context,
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
                    viewBinding.privateIcon.loadImageWithPlaceholder(userBody.avatarUrl, R.drawable.icon_inbox_error_portait, 0)
                    viewBinding.privateName.text = userBody.name
                }
                val textBody = content.textBody
                if (textBody is TextMessageBody) {
                    viewBinding.privateContent.text = textBody.text
                }

                viewBinding.privateTime.setTimeText(content.time)
                viewBinding.privateRedDot.setPointMode(2)
                viewBinding.privateRedDot.setPointNumber(content.redCount)
                if (content.type != 1 && content.redCount > 0) {
                    viewBinding.privateRedDot.visibility = View.VISIBLE
                } else {
                    viewBinding.privateRedDot.visibility = View.GONE
                }
            }
        }
    }

}
