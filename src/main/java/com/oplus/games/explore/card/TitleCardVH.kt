/*
 * Binds one card item into the title row and keeps its title dto and list position in fields. The
 * click listener is set once in init, and fillTrackParams is called later; both read those fields,
 * so they always reflect the item bound last.
 */
package com.oplus.games.explore.card

import androidx.core.view.isVisible
import com.heytap.cdo.card.domain.dto.games.TitleCardDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.CardExploreNormalBinding
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.reportViewClick
import track.setTrackModel

/**
 * Cards 3111 and 3112: a section title with its icon; when the title has an action, an arrow
 * shows and a tap opens it.
 */
class TitleCardVH(private val binding: CardExploreNormalBinding) :
    AbstractViewHolder<CardDtoItem>(binding.root), TrackableCard {

    private var dto: TitleCardDto? = null
    private var position = 0

    init {
        binding.root.setTrackModel(this)
        binding.exploreCardTitleLayout.setOnClickListener { view ->
            val action = dto?.actionParam
            // An absent or empty action makes the tap do nothing: there is no click report and no
            // jump.
            if (!action.isNullOrEmpty()) {
                view.reportViewClick()
                JumpProxy.handleUri(view.context, action, view.collectTrackParams(TrackParams(), true))
            }
        }
    }

    override fun bind(data: CardDtoItem, adapterPos: Int, posInList: Int) {
        // An item whose dto is another type binds as null, which gives an empty title and hides
        // both the icon and the arrow.
        val dto = data.dto as? TitleCardDto
        this.dto = dto
        position = posInList
        binding.exploreCardTitle.text = dto?.title.orEmpty()
        binding.exploreCardIcon.isVisible = !dto?.icon.isNullOrEmpty()
        dto?.icon?.takeIf { it.isNotEmpty() }?.let { binding.exploreCardIcon.loadImage(it) }
        binding.exploreCardArrow.isVisible = !dto?.actionParam.isNullOrEmpty()
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // With no dto bound, the card code is reported as an empty string.
        trackParams["card_code"] = dto?.code?.toString() ?: ""
        trackParams["card_pos"] = position.toString()
    }
}
