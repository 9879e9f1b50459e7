package com.oplus.common.card

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.card.interfaces.CardViewHolderFactory

/**
 * Shows a list of cards: the factory makes a holder per card code, holders bind their card and
 * report clicks through the named callbacks the page registers ("BaseCardClick", ...), which are
 * called with the card's adapter position.
 */
open class CardAdapter(private val factory: CardViewHolderFactory) : RecyclerView.Adapter<AbstractCardViewHolder>() {

    val dataList: MutableList<CardData> = mutableListOf()

    /** Callbacks by name, called with an adapter position. */
    val intFunctions: MutableMap<String, (Int) -> Unit> = HashMap()

    /** Callbacks by name, called with a card's payload. */
    val objectFunctions: MutableMap<String, (Any?) -> Unit> = HashMap()

    val cardFunctions: MutableMap<String, (Any?) -> Unit>
        get() = objectFunctions

    val itemClickFunctions: MutableMap<String, (Int) -> Unit>
        get() = intFunctions

    val functionMap: MutableMap<String, (Int) -> Unit>
        get() = intFunctions

    fun functionMap(): MutableMap<String, (Int) -> Unit> = intFunctions

    /** Cards have been shown once, so new batches are merged into them. */
    val isDataReady: Boolean
        get() = dataList.isNotEmpty()

    fun getCardClickListeners(): Map<String, (Int) -> Unit> = intFunctions

    fun getPositionCallbacks(): Map<String, (Int) -> Unit> = intFunctions

    fun getDeleteFunctions(): Map<String, (Int) -> Unit> = intFunctions

    fun getMoreOptionFunctions(): Map<String, (Any?) -> Unit> = objectFunctions

    fun getObjectCallbacks(): Map<String, (Any?) -> Unit> = objectFunctions

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].getIndex()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder =
        factory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: AbstractCardViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun onViewAttachedToWindow(holder: AbstractCardViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: AbstractCardViewHolder) {
        holder.onDetached()
    }
}
