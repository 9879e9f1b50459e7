package com.oplus.games.usercenter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.AchievementCensusDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem
import com.oplus.games.explore.R
import com.oplus.games.explore.remote.DomainApiProxy
import usercenterdata.AchieveCollectionData
import usercenterdata.AttachData

/**
 * The profile's cards in [list], side by side: the achievements card and the favourites card, on
 * the census that the server gives for the user.
 */
class UserCenterCards(private val list: RecyclerView) : CardAttachDataListener {

    private val adapter = CardAdapter(CardViewHolderFactory)

    init {
        list.layoutManager = GridLayoutManager(list.context, 2)
        list.adapter = adapter
    }

    /** Asks for [userId]'s census; a tap on a card opens that user's pages when [state] is 0. */
    fun load(userId: String, state: Int) {
        DomainApiProxy.requestAchievementCensus(userId, object : TransactionEndListener<ResponseDto<AchievementCensusDto>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<AchievementCensusDto>?) {
                list.post { refreshAttachData(AttachData(userId, state, result?.data)) }
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, error: Any?) {
                list.post { refreshAttachData(AttachData(userId, state, null)) }
            }
        })
    }

    override fun refreshAttachData(refreshAttachData: AttachData) {
        adapter.dataList.clear()
        listOf(CardViewHolderFactory.AttainmentCardType, CardViewHolderFactory.CollectCardType).mapTo(adapter.dataList) {
            CardItem(it, AchieveCollectionData(refreshAttachData, ContextCompat.getDrawable(list.context, R.drawable.exp_uc_card_bg)))
        }
        adapter.notifyDataSetChanged()
    }
}
