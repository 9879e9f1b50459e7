/*
 * Binds a game rank card by turning the card's payload into CardInfo and passing it to the view
 * binding. The holder stores that card data and its bound position, and the click handlers set up
 * in the constructor read that pair. For tracking, it reports the package name and the current
 * position.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.heytap.global.community.dto.res.detail.GameRankMsgDto
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.setPaddingRect
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.explore.card.data.CardInfo
import com.oplus.games.explore.card.data.rankToCardInfo
import com.oplus.games.explore.databinding.CardGameRankBinding
import common.track.TrackParams
import common.track.TrackableCard
import track.setTrackModel

class GameRankHolder(itemView: View) : AbstractCardViewHolder(itemView),
    TrackableCard {

    private val mViewBinding: CardGameRankBinding = CardGameRankBinding.bind(itemView)
    private var lastBoundPos = 0
    private var mCardData: CardInfo? = null

    init {
        setTrackModel(itemView, this)
        // The lambda runs at click time, so it sees the latest bind; before any successful bind it
        // yields a null card and position 0.
        mViewBinding.bindClickActions { Pair(mCardData, lastBoundPos) }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        val context = itemView.context
        itemView.setPaddingRect(Rect(0, 0, 0, 8.dpToPx(context)))
        val card = data as? CardItem
        val cardData = (card?.payload as? GameRankMsgDto)
            ?.rankToCardInfo()
            ?: return
        this.mCardData = cardData
        lastBoundPos = position

        // 间距要统一成16
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            // Existing MarginLayoutParams are reused; if there are none, new
            // match-parent/wrap-content params are created and assigned.
            bottomMargin = 16.intDpToPxDefault()
            itemView.layoutParams = this
        }
        mViewBinding.bindData(cardData)

    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // Reports an empty string until a card has been bound.
        trackParams["pkg_name"] = mCardData?.pkgName ?: ""
        trackParams["card_pos"] = currentPosition.toString()
    }

}
