/*
 * Adapts an AbsBindingCard to the holder lifecycle by forwarding each hook to the card: attach
 * goes to initViews, exposure to bindItem, track params to onTrack, and bind to onExpose followed
 * by bindData.
 */
package com.oplus.games.explore.card.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.oplus.common.paging.vh.AbstractViewHolder
import common.track.MapPageInfo
import common.track.TrackParams
import track.setTrackModel

class CommonViewHolder(binding: ViewBinding, val absBindingCard: AbsBindingCard<Any, ViewBinding>) : AbsBindingViewHolder<Any, ViewBinding>(binding) {

    override fun ViewBinding.onBindingCreated(parent: ViewGroup) {
        absBindingCard.initViews(parent)
    }

    /**
     * Replaces the default exposure report, so only bindItem runs on exposure.
     */
    override fun ViewBinding.onItemExposed(data: Any, adapterPos: Int, posInList: Int) {
        absBindingCard.bindItem(data, adapterPos, posInList)
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        absBindingCard.onTrack(trackParams)
    }

    override fun ViewBinding.onBindData(data: Any, adapterPos: Int, posInList: Int) {
        val root = absBindingCard.getViewBinding().root
        val trackParams = TrackParams()
        // The card fills fresh params, which are set as the track model on the card's own binding
        // root before bindData runs.
        absBindingCard.onExpose(data, adapterPos, posInList, trackParams)
        setTrackModel(root, MapPageInfo(trackParams))
        absBindingCard.bindData(this@CommonViewHolder as AbstractViewHolder<Any>, data, adapterPos, posInList)
    }
}
