/*
 * Base holder that routes the final bind, exposure and attach callbacks to overridable hooks that
 * run with the view binding as receiver. bind caches the item and both positions, then registers
 * the holder as the root view's track model before calling onBindData. By default, exposure
 * reports a fixed event with params collected from the item view.
 */
package com.oplus.games.explore.card.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.oplus.common.paging.vh.AbstractViewHolder
import common.track.TrackParams
import common.track.TrackableCard
import track.collectTrackParams
import track.reportEvent
import track.setTrackModel

abstract class AbsBindingViewHolder<T, VB : ViewBinding>(val binding: VB) : AbstractViewHolder<T>(binding.root),
    TrackableCard {

    protected var currentData: T? = null
    /**
     * Both positions stay -1 until the first bind.
     */
    protected var adapterPos = -1
    protected var posInList = -1

    final override fun bind(data: T, adapterPos: Int, posInList: Int) {
        super.bind(data, adapterPos, posInList)
        // Stored before the hook runs, so onBindData can already read these fields.
        this.currentData = data
        this.adapterPos = adapterPos
        this.posInList = posInList
        setTrackModel(binding.root, this)
        with(this.binding) {
            onBindData(data, adapterPos, posInList)
        }
    }

    open fun VB.onBindData(data: T, adapterPos: Int, posInList: Int) {
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }

    final override fun trackExposure(data: T, adapterPos: Int, posInList: Int) {
        super.trackExposure(data, adapterPos, posInList)
        binding.onItemExposed(data, adapterPos, posInList)
    }

    open fun VB.onItemExposed(data: T, adapterPos: Int, posInList: Int) {
        // A fresh TrackParams is filled from the item view before the event is reported.
        val trackParams = itemView.collectTrackParams(TrackParams())
        reportEvent("10_1001", "10_1001_003", trackParams)
    }

    final override fun attach(parent: ViewGroup) {
        super.attach(parent)
        with(this.binding) {
            onBindingCreated(parent)
        }
    }

    open fun VB.onBindingCreated(parent: ViewGroup) {
    }
}
