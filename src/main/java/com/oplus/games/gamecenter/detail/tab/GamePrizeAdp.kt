/*
 * Binds each prize tag to a list item, showing the prize name and attaching tracking data built
 * from the tag to the item's root view.
 */
package com.oplus.games.gamecenter.detail.tab

import android.view.View
import android.view.ViewGroup

import com.heytap.global.community.dto.res.detail.PrizeTag
import com.oplus.games.base.BaseAdp
import com.oplus.games.explore.databinding.CenterGamePrizeItemBinding

import common.track.MapPageInfo
import common.track.setTrackModel

class GamePrizeAdp : BaseAdp<PrizeTag, CenterGamePrizeItemBinding>() {
    override fun CenterGamePrizeItemBinding.bindItem(pos: Int, size: Int, data: PrizeTag) {
        val holderView: View = root
        // tag_type is always recorded; reward_num carries prizeTagId only when tagType is 1 and
        // the id is non-null, otherwise an empty string, so tagType 2 with id 5 gives "".
        val pageInfo = MapPageInfo(
            hashMapOf<String, String>(
                "tag_type" to data.tagType.toString(),
                "reward_num" to if (data.tagType == 1) data.prizeTagId?.toString() ?: "" else ""
            )
        )
        holderView.setTrackModel(pageInfo)

        titleText.text = data.prizeName
    }

    override fun createBinding(parent: ViewGroup): CenterGamePrizeItemBinding {
        return CenterGamePrizeItemBinding.inflate(this.inflaterForView(parent), parent, false)
    }
}
