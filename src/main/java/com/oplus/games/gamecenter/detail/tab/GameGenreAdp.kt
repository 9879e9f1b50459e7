/*
 * Binds each genre entry to a list item, showing its genre name and attaching an empty tracking
 * page info to the item's root view.
 */
package com.oplus.games.gamecenter.detail.tab

import android.view.View
import android.view.ViewGroup

import com.heytap.global.community.dto.res.detail.AppAnnieGenreDto
import com.oplus.games.base.BaseAdp
import com.oplus.games.explore.databinding.CenterGameGenreItemBinding

import common.track.MapPageInfo
import common.track.setTrackModel

class GameGenreAdp : BaseAdp<AppAnnieGenreDto, CenterGameGenreItemBinding>() {
    override fun CenterGameGenreItemBinding.bindItem(pos: Int, size: Int, data: AppAnnieGenreDto) {
        val holderView: View = root
        val pageInfo = MapPageInfo()
        holderView.setTrackModel(pageInfo)
        titleText.text = data.genreName
    }

    /**
     * Inflates the item layout without attaching it, leaving attachment to the list.
     */
    override fun createBinding(parent: ViewGroup): CenterGameGenreItemBinding {
        return CenterGameGenreItemBinding.inflate(this.inflaterForView(parent), parent, false)
    }
}
