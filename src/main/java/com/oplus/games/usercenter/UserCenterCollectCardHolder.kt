/*
 * Shows a user's article, game and post counts on a collection card and opens that user's
 * collection page on tap. bind stores state and user id from an AchieveCollectionData payload,
 * while the click listener set at construction only reads those fields. Taps therefore do nothing
 * until a bind with census data has stored a state of 0 and a non-empty user id.
 */
package com.oplus.games.usercenter

import android.view.View
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.databinding.ExpItemUcCollectBinding
import com.oplus.games.explore.impl.StatsReporter
import common.track.TrackParams
import track.buildTrackParams
import track.collectTrackParams
import usercenterdata.AchieveCollectionData

class UserCenterCollectCardHolder(itemView: View) : AbstractCardViewHolder(itemView) {
    private val binding = ExpItemUcCollectBinding.bind(itemView)
    /**
     * Navigation happens only while this is 0, which is also its starting value.
     */
    private var state: Int = 0

    init {
        itemView.setOnClickListener { view -> onItemClick(view) }
    }

    /**
     * Stays empty until a bind with census data, and while empty every tap is ignored.
     */
    private var userId:String = ""

    override fun <T : CardData> bind(data: T, position: Int) {
        super.bind(data, position)
        if (data is CardItem) {
            // Non-CardItem data or a payload of another type leaves the card's views unchanged.
            when (val result = data.payload as? AchieveCollectionData) {
                null -> Unit
                else -> {
                    // State and user id are only taken over when census data is present
                    val info = if (result.census() != null) {
                        // When census is missing, state and userId keep whatever an earlier bind
                        // stored in this holder.
                        this.state = result.state()
                        this.userId = result.userId()
                        result.census()
                    } else {
                        null
                    }
                    binding.apply {
                        // The background is set in both branches, and without census the three
                        // counts show "0".
                        if(info!=null){
                            root.background = result.background()
                            ucArtical.text = info.articalNum.toString()
                            ucGames.text = info.gameNum.toString()
                            ucPosts.text = info.postNum.toString()
                        }else{
                            root.background = result.background()
                            ucArtical.text = "0"
                            ucGames.text = "0"
                            ucPosts.text = "0"
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the click, then opens the collect route with user_id set to the stored id and
     * tracking parameters collected from the view.
     */
    private fun onItemClick(view: View) {
        if (state != 0) return
        if(userId.isEmpty()) return
        StatsReporter.report("10_1002", "10_1002_010", view.buildTrackParams(TrackParams()))
        JumpProxy.handleUri(
            view.context,
            RouteBuilder.build(
                "/exp/user_collect",
                "user_id=${userId}"
            ), collectTrackParams(view, TrackParams().apply {
                put("pre_page_num", "103")
            }, true)
        )
    }

    companion object
}
