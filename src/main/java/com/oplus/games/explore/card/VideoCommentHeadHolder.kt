/*
 * Header row above a video's comment list. Binding picks the latest-or-top labels from the card's
 * sortType. Tapping the sort group goes on to onItemClick only when NetStateEntity reports a
 * connection, and otherwise shows a no-network toast.
 */
package com.oplus.games.explore.card

import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.entity.NetStateEntity
import com.oplus.common.ktx.setNetworkCheckClick
import com.oplus.common.ktx.showToast
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpVideoDetailSubHeadTwoBinding

class VideoCommentHeadHolder(mItemView: View) : AbstractCardViewHolder(mItemView) {
    private val binding = ExpVideoDetailSubHeadTwoBinding.bind(mItemView);

    init {
        binding.expSortGroup.setNetworkCheckClick {
            val netState = NetStateEntity.netState.value
            // A null state value is treated the same as a disconnected one.
            if (netState != null && netState.isConnect) {
                onItemClick();
            } else {
                // If the view has no context, the failed tap is dropped silently.
                mItemView.context?.let {
                    it.showToast(R.string.no_network_connection)
                }
            }
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if (data is VideoCommentHeadCard) {
            // Only sortType 1 selects the latest labels; every other value, including 0, falls
            // back to the popularity labels.
            if (data.sortType == 1) {
                binding.expSortRuleHint.setText(R.string.games_latest_comments)
                binding.expSortRule.setText(R.string.games_sort_latest)
            } else {
                binding.expSortRuleHint.setText(R.string.games_top_comments)
                binding.expSortRule.setText(R.string.games_sort_popularity)
            }
        }
    }

}
