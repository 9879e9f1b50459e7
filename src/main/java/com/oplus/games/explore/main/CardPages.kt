package com.oplus.games.explore.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.CardDto
import com.heytap.global.community.dto.res.detail.GameRankMsgDto
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardApi
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingGlobals
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.card.SimpleCardViewHolderFactory
import com.oplus.games.explore.R
import com.oplus.games.explore.card.ExpCard
import com.oplus.games.explore.card.ExploreCardConverter
import com.oplus.games.explore.card.LoadingBarViewHolder
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.card.data.CardInfoItem
import com.oplus.games.explore.card.data.rankToCardInfo
import com.oplus.games.explore.youtube.YoutubePlayable
import paging.EmptyContentPage
import paging.ErrorPage
import paging.LoadingPage
import paging.PagingError

/**
 * Shows [viewModel]'s card pages in [list]: each card drawn by the card registered for its code and
 * the footer card, which loads the next page ([loadMore]) when it comes into view and tells the
 * list's end; over the list, the first page's loading, empty and error pages (the error page's
 * retry loads it again through [load]). Starts with [load].
 */
internal fun LifecycleOwner.showCardPages(
    list: RecyclerView,
    viewModel: GeneralCardViewModel,
    load: () -> Unit,
    loadMore: () -> Unit,
) {
    val adapter = CardAdapter(CardPageHolders)
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = adapter
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (adapter.itemCount > 0 && last >= adapter.itemCount - 1) loadMore()
        }
    })
    val root = list.parent as ViewGroup
    val config = PagingConfig.Builder().build()
    val factory = PagingGlobals.globalComponentFactory
    fun inflate(layout: Int) = LayoutInflater.from(root.context).inflate(layout, root, false)
    val loading = factory?.createLoadingHolder(root) ?: inflate(config.loadingLayout) as LoadingPage
    val empty = factory?.createPageHolder(root) ?: inflate(config.emptyLayout) as EmptyContentPage
    val error = factory?.createEmptyHolder(root) ?: inflate(config.errorLayout) as ErrorPage
    error.retryViews.forEach { it.setOnClickListener { load() } }
    fun addPage(view: View, bind: (AbstractViewHolder<*>, ViewGroup) -> Unit) {
        bind(object : AbstractViewHolder<Any?>(view) {}.apply { moveTo(Lifecycle.State.RESUMED) }, root)
        view.visibility = View.GONE
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    addPage(loading.view, loading::bind)
    addPage(empty.view, empty::bind)
    addPage(error.view, error::bind)
    val pages = mapOf(1 to loading.view, 2 to error.view, 3 to empty.view)
    val owner = (this as? Fragment)?.viewLifecycleOwner ?: this
    viewModel.cardData.observe(owner) { data -> data?.let { ExploreCardConverter.updateAdapter(adapter, it) } }
    viewModel.statePublish().observe(owner) { state ->
        // 1 the first page loads, 2 it failed, 3 it was empty; any other state shows the list.
        pages.forEach { (code, view) -> view.visibility = if (code == state.state) View.VISIBLE else View.GONE }
        if (state.state == 2) error.showError(PagingError(PagingError.TYPE_NETWORK, ""))
    }
    load()
}

/**
 * The holders of a card page: the footer card, a rank list's title and games, and the card
 * registered for any other code.
 */
private object CardPageHolders : CardViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder =
        if (viewType == 1048836) {
            LoadingBarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.exp_foot_loading_bar, parent, false))
        } else if (viewType == 1048985) {
            SimpleCardViewHolderFactory.createViewHolder(parent, viewType)
        } else if (viewType == 2097408) {
            RegisteredCardHolder(CardApi.createCard(2000).createViewHolder(parent), parent)
        } else {
            RegisteredCardHolder(CardApi.createCard(viewType).createViewHolder(parent), parent)
        }
}

/** A card without a video, for the list's auto-play. */
private object NoVideo : YoutubePlayable {
    override fun play() {}

    override fun pause() {}

    override fun hasVideo() = false
}

/**
 * Shows a card of the list through the holder that its registered card made, bound to its server
 * card (a rank entry, in a feed page or a rank list's item, as the rank card's game); the list's
 * auto-play reaches the card's video through it.
 */
private class RegisteredCardHolder(private val card: AbstractViewHolder<Any?>, parent: ViewGroup) :
    AbstractCardViewHolder(card.itemView), YoutubePlayable by (card as? YoutubePlayable ?: NoVideo) {

    private var item: Any? = null

    init {
        card.attachTo(parent)
        card.moveTo(Lifecycle.State.CREATED)
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        item = when (val card = (data as? ExpCard)?.card ?: (data as? CardItem)?.payload) {
            is GameRankMsgDto -> CardInfoItem(card.rankToCardInfo())
            is CardDto -> CardDtoItem(card)
            else -> null
        }
        item?.let { card.bind(it, position, position) }
    }

    override fun onAttached() {
        card.moveTo(Lifecycle.State.RESUMED)
        item?.let { card.trackExposure(it, bindingAdapterPosition, bindingAdapterPosition) }
    }

    override fun onDetached() {
        card.moveTo(Lifecycle.State.CREATED)
    }
}
