/*
 * Wires a RecyclerView to a paging view model and a PagingAdapter, and attach must run before
 * anything else. attach fetches or creates the model, keeps or installs a layout manager, sets an
 * inner adapter, and listens to scrolls, model changes and the view's lifecycle. The inner adapter
 * maps the model's items and end statuses to rows, and every model change redraws the whole list.
 * Scrolling near either end asks the model for the next page in that direction. Pages, bars and
 * cards come from the config first, then from component factories, then from layouts.
 */
package com.oplus.common.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.CardApi
import com.oplus.common.card.PagingCard
import com.oplus.common.card.R
import com.oplus.common.paging.ext.toVMConfig
import com.oplus.common.paging.ext.viewLifecycleOwner
import com.oplus.common.paging.ext.vmStoreOwner
import com.oplus.common.paging.impl.InternalPagingViewModel
import com.oplus.common.paging.impl.PagingDataOperatorImpl
import com.oplus.common.paging.impl.PagingLayoutManager
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.paging.vh.LoadingBarViewHolder
import com.oplus.common.paging.vh.PageErrorViewHolder
import com.oplus.common.paging.vh.PageLoadingViewHolder
import com.oplus.common.paging.viewmodel.PagingVMFactory
import com.oplus.common.paging.viewmodel.PagingViewModel
import paging.EmptyContentPage
import paging.ErrorPage
import paging.LoadingBar
import paging.LoadingPage

/**
 * Joins a RecyclerView, a [PagingAdapter] (holders and page loader) and a paging view model: the
 * list shows a loading page while the first page loads, then the items with loading bars at
 * their ends, or an empty page or an error page with retry.
 */
class PagingController(val pagingConfig: PagingConfig) {

    /**
     * Negative view types for the rows the controller draws itself: the loading bars at the top
     * and bottom, and the three whole-list pages.
     */
    companion object {
        const val TYPE_TOP_BAR = -1
        const val TYPE_BOTTOM_BAR = -2
        const val TYPE_LOADING_PAGE = -4
        const val TYPE_ERROR_PAGE = -5
        const val TYPE_EMPTY_PAGE = -6
        /** View types of cards: this plus the card code, above every plain item's view type. */
        const val CARD_TYPE_BASE = PagingItem.MAX_VIEW_TYPE + 1
    }

    /**
     * Set by attach; reading viewModel, calling refresh, or any adapter call before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalViewModel: InternalPagingViewModel
    private lateinit var pagingAdapter: PagingAdapter
    private var recyclerView: RecyclerView? = null
    /**
     * Lazy so it is built only after attach has set the view model; every holder created by this
     * controller shares this one instance.
     */
    private val pagingHelper by lazy { PagingDataOperatorImpl(internalViewModel) }

    val viewModel: PagingViewModel<*>
        get() = internalViewModel

    fun attach(rv: RecyclerView, adapter: PagingAdapter): PagingController {
        pagingAdapter = adapter
        val config = pagingConfig.toVMConfig()
        // With surviveConfigChange, the model comes from the view's store owner under a key built
        // from the RecyclerView's id, so it outlives a configuration change. Otherwise a fresh
        // model lives only as long as this controller.
        internalViewModel = if (pagingConfig.surviveConfigChange) {
            ViewModelProvider(rv.vmStoreOwner, PagingVMFactory(config))
                .get("paging#${rv.id}", InternalPagingViewModel::class.java)
        } else {
            InternalPagingViewModel(config)
        }
        internalViewModel.setDelegateCallback(adapter)
        recyclerView = rv
        // A layout manager the caller already set is kept; only a list without one gets a
        // PagingLayoutManager.
        if (rv.layoutManager == null) {
            rv.layoutManager = PagingLayoutManager(this, rv.context)
        }
        val listAdapter = ListAdapter()
        rv.adapter = listAdapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pageOnScroll(recyclerView)
            }
        })
        val owner = rv.viewLifecycleOwner
        // A load started from a layout pass reports back while the list is still laying out.
        internalViewModel.changed.observe(owner) {
            // Posting moves the redraw past the layout pass, because RecyclerView throws
            // IllegalStateException when its adapter is notified while it computes layout.
            if (rv.isComputingLayout) rv.post { listAdapter.notifyDataSetChanged() } else listAdapter.notifyDataSetChanged()
        }
        // Only start and stop of the view's lifecycle owner reach the adapter; other events are
        // ignored.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> adapter.onStart()
                Lifecycle.Event.ON_STOP -> adapter.onStop()
                else -> Unit
            }
        })
        return this
    }

    /** Drops the loaded pages and loads the first page again. */
    fun refresh() {
        // After the reset there are no items and both ends are at status 0, so the redraw shows
        // the loading page.
        internalViewModel.reset()
    }

    /** Loads the next page when the bottom bar scrolls into view (the top bar when paging up). */
    private fun pageOnScroll(rv: RecyclerView) {
        // Visible positions come only from a LinearLayoutManager or a subclass; under any other
        // layout manager, scrolling never pages.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val vm = internalViewModel
        val count = rv.adapter?.itemCount ?: return
        // For example, with 20 rows and bottomPreloadThreshold 3, the next page loads once the
        // last visible position reaches 16 (20 - 1 - 3). The bottom is checked first, and the top
        // only when the bottom does not qualify.
        if (pagingConfig.autoPagingWhenBottom && vm.hasMoreAfter && vm.afterPagingState == PagingViewModel.STATUS_IDLE &&
            lm.findLastVisibleItemPosition() >= count - 1 - pagingConfig.bottomPreloadThreshold
        ) {
            vm.loadPage(PagingViewModel.LOAD_AFTER, "onScrolled#autoPaging#Bottom")
        } else if (pagingConfig.autoPagingWhenTop && vm.hasMoreBefore && vm.beforePagingState == PagingViewModel.STATUS_IDLE &&
            lm.findFirstVisibleItemPosition() <= pagingConfig.topPreloadThreshold
        ) {
            vm.loadPage(PagingViewModel.LOAD_BEFORE, "onScrolled#autoPaging#Top")
        }
    }

    /**
     * Factories in priority order: the list's own, then the global one. A null one is dropped.
     */
    private fun factories() = listOfNotNull(pagingConfig.componentFactory, PagingGlobals.globalComponentFactory)

    private fun inflate(parent: ViewGroup, layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * A page object from the config wins, then the first factory that returns a holder, then the
     * config layout. That layout must inflate to a LoadingPage, or the cast throws
     * ClassCastException.
     */
    private fun createLoadingPage(parent: ViewGroup): LoadingPage = pagingConfig.loadingPage
        ?: factories().firstNotNullOfOrNull { it.createLoadingHolder(parent) }
        ?: inflate(parent, pagingConfig.loadingLayout) as LoadingPage

    // A list's own empty layout comes before the app's global page.
    private fun createEmptyPage(parent: ViewGroup): EmptyContentPage = pagingConfig.emptyContentPage
        ?: factories().takeIf { pagingConfig.emptyLayout == R.layout.layout_paging_empty_content }?.firstNotNullOfOrNull { it.createPageHolder(parent) }
        ?: inflate(parent, pagingConfig.emptyLayout) as EmptyContentPage

    /**
     * Same order as the loading page: a config object, then factories, then a layout that must
     * inflate to an ErrorPage.
     */
    private fun createErrorPage(parent: ViewGroup): ErrorPage = pagingConfig.errorPage
        ?: factories().firstNotNullOfOrNull { it.createEmptyHolder(parent) }
        ?: inflate(parent, pagingConfig.errorLayout) as ErrorPage

    /**
     * Loading bars have no config object, so factories are tried first, then the config's bar
     * layout.
     */
    private fun createLoadingBar(parent: ViewGroup): LoadingBar =
        factories().firstNotNullOfOrNull { it.createErrorHolder(parent) }
            ?: inflate(parent, pagingConfig.loadingBarLayout) as LoadingBar

    /**
     * Empty pages bind with the list itself instead of an item, and hand that binding to the page.
     */
    private class EmptyPageViewHolder(private val page: EmptyContentPage) : AbstractViewHolder<Any?>(page.view) {
        override fun bind(parent: ViewGroup) {
            page.bind(this, parent)
        }
    }

    /** The rows of the list: headers, top bar, items, bottom bar; or one page row. */
    private inner class ListAdapter : RecyclerView.Adapter<AbstractViewHolder<Any?>>() {

        /**
         * Read from the config on every call, so the current headers are used at each redraw; null
         * counts as no headers.
         */
        private val headers: List<PagingItem> get() = pagingConfig.headers ?: emptyList()

        /**
         * Returns null once any item is loaded; otherwise picks a page from the status of the end
         * the list starts from. For example, with startForward and no items, after-status 0 or 1
         * gives the loading page, 5 gives the error page, and 2, 3 or 4 give the empty page.
         */
        private fun pageRow(): Int? {
            val vm = internalViewModel
            if (vm.items.isNotEmpty()) return null
            val status = if (pagingConfig.startForward) vm.afterPagingState else vm.beforePagingState
            return when (status) {
                PagingViewModel.STATUS_INITIAL, PagingViewModel.STATUS_LOADING -> TYPE_LOADING_PAGE
                PagingViewModel.STATUS_ERROR -> TYPE_ERROR_PAGE
                else -> TYPE_EMPTY_PAGE
            }
        }

        /**
         * The top bar shows while earlier pages remain or one of them is loading.
         */
        private fun hasTopBar(): Boolean = internalViewModel.hasMoreBefore || internalViewModel.isLoadingTop()

        /**
         * With a page row: headers plus that one page. Otherwise: headers, an optional top bar,
         * the items and always one bottom bar. For example, 2 headers, a top bar and 10 items give
         * 14 rows.
         */
        override fun getItemCount(): Int {
            if (pageRow() != null) return headers.size + 1
            return headers.size + (if (hasTopBar()) 1 else 0) + internalViewModel.items.size + 1
        }

        /** The index in the loaded items of adapter position [position], or -1 for other rows. */
        private fun posInList(position: Int): Int {
            // For example, with 2 headers and a top bar, item 0 sits at position 3. Headers, bars
            // and page rows give -1.
            val index = position - headers.size - (if (hasTopBar()) 1 else 0)
            return if (pageRow() == null && index in internalViewModel.items.indices) index else -1
        }

        /**
         * The error page receives the model's last error as its data; bars and the other pages
         * receive null.
         */
        private fun itemAt(position: Int): Any? = when {
            position < headers.size -> headers[position]
            posInList(position) >= 0 -> internalViewModel.items[posInList(position)]
            pageRow() == TYPE_ERROR_PAGE -> internalViewModel.lastError
            else -> null
        }

        /**
         * Headers take the first positions even while a page row shows, so they stay above the
         * loading, empty and error pages.
         */
        override fun getItemViewType(position: Int): Int {
            if (position < headers.size) return viewTypeOf(headers[position])
            pageRow()?.let { return it }
            if (hasTopBar() && position == headers.size) return TYPE_TOP_BAR
            val index = posInList(position)
            return if (index >= 0) viewTypeOf(internalViewModel.items[index]) else TYPE_BOTTOM_BAR
        }

        /** A card is drawn by the card registered for its code; other items by the adapter. */
        private fun viewTypeOf(item: PagingItem): Int =
            if (item is PagingCard) CARD_TYPE_BASE + item.cardCode else item.viewType

        /**
         * Turns each view type back into a holder. Every holder then gets the shared data helper
         * and its attach hook, once, and reaches CREATED before it is first bound.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any?> {
            val holder: AbstractViewHolder<*> = when (viewType) {
                TYPE_LOADING_PAGE -> PageLoadingViewHolder<Any?>(createLoadingPage(parent))
                TYPE_EMPTY_PAGE -> EmptyPageViewHolder(createEmptyPage(parent))
                TYPE_ERROR_PAGE -> PageErrorViewHolder(createErrorPage(parent), pagingConfig, internalViewModel)
                TYPE_TOP_BAR -> LoadingBarViewHolder(createLoadingBar(parent), internalViewModel, false)
                TYPE_BOTTOM_BAR -> LoadingBarViewHolder(createLoadingBar(parent), internalViewModel, true)
                else -> if (viewType >= CARD_TYPE_BASE) {
                    // For example, a card with code 7 has view type CARD_TYPE_BASE + 7, so it is
                    // created here by CardApi.createCard(7).
                    CardApi.createCard(viewType - CARD_TYPE_BASE).createViewHolder<Any?>(parent)
                } else {
                    pagingAdapter.onCreateViewHolder<Any?>(parent, viewType)
                }
            }
            holder.pagingHelper = pagingHelper
            holder.attachTo(parent)
            holder.moveTo(Lifecycle.State.CREATED)
            return holder as AbstractViewHolder<Any?>
        }

        override fun onBindViewHolder(holder: AbstractViewHolder<Any?>, position: Int) {
            when (holder.itemViewType) {
                // Loading and empty pages bind with the RecyclerView itself; every other row gets
                // its item, its adapter position and its index in the loaded items.
                TYPE_LOADING_PAGE, TYPE_EMPTY_PAGE -> recyclerView?.let { holder.bind(it) }
                else -> holder.bind(itemAt(position), position, posInList(position))
            }
            // The PagingAdapter sees every bound holder, including pages and bars.
            pagingAdapter.onBindViewHolder(holder)
        }

        /**
         * Attaching resumes the holder. Exposure is reported only when exposeAVHWhenAttached is
         * set, only for items and headers, and never for a holder whose position is -1.
         */
        override fun onViewAttachedToWindow(holder: AbstractViewHolder<Any?>) {
            holder.moveTo(Lifecycle.State.RESUMED)
            val position = holder.bindingAdapterPosition
            val index = if (position >= 0) posInList(position) else -1
            if (pagingConfig.exposeAVHWhenAttached && (index >= 0 || position in headers.indices)) {
                holder.trackExposure(itemAt(position), position, index)
            }
        }

        /**
         * Detaching drops the lifecycle back to CREATED, never to DESTROYED, so the same holder
         * can be resumed again when it reattaches.
         */
        override fun onViewDetachedFromWindow(holder: AbstractViewHolder<Any?>) {
            holder.moveTo(Lifecycle.State.CREATED)
        }

        /**
         * Recycling leaves the lifecycle state unchanged and only calls the holder's hook.
         */
        override fun onViewRecycled(holder: AbstractViewHolder<Any?>) {
            holder.onRecycled()
        }
    }
}
