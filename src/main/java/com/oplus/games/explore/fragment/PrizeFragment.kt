/*
 * Shows the game list for one prize under a collapsible header, and pages that list from a single
 * remote request. onCreate reads the prize id. onViewCreated then sets up the coordinator
 * behaviors, the status-bar offset, the back button and the list styling, and starts a
 * PagingController. Each loader call issues a PrizeRequest and wraps the outcome in
 * PrizePagingResult, which turns entries into ranked CardInfoItem rows. The prize name from a
 * successful load is posted to the view and written to the title once, guarded by titleSet.
 */
package com.oplus.games.explore.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.detail.GamePrizeDto
import com.oplus.common.ktx.applyWindowInsets
import com.oplus.common.ktx.setClickListener
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.base.RequestUtility
import com.oplus.games.core.behaviors.AppBarContentBehavior
import com.oplus.games.core.behaviors.AppBarHeaderBehavior
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.explore.BaseFragment
import com.oplus.games.explore.card.data.CardInfoItem
import com.oplus.games.explore.card.data.expendToCardInfo
import com.oplus.games.explore.databinding.FragmentPrizeBinding
import com.oplus.games.explore.databinding.ItemRankTitleBinding
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.remote.request.PrizeRequest
import com.oplus.games.explore.vh.RankTitleViewHolder
import logging.Logger2
import paging.PageListSource
import paging.PagingError
import common.track.TrackParams
import common.track.TrackableFragment
import track.setTrackModel

class PrizeFragment : BaseFragment(), TrackableFragment {

    companion object {
        const val TAG = "PrizeFragment"
    }

    /**
     * Assigned in onCreateView, so onViewCreated can dereference it with !!.
     */
    private var viewBinding: FragmentPrizeBinding? = null

    // 防止二次加载
    private var titleSet = false

    /**
     * Comes from the "prize_id" argument, or is empty when that argument is missing, and is sent
     * with every PrizeRequest.
     */
    private var prizeTagID = ""

    /**
     * Collects this page's entries through fillTrackParams, then converts them with ParamsBuilder
     * into the returned map.
     */
    override fun getTrackParams(): Map<String, String> {
        val params = TrackParams()
        fillTrackParams(params)
        return ParamsBuilder.build(params)
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.put("page_num", "230")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prizeTagID = arguments?.getString("prize_id") ?: ""
        if (Logger2.enabled) {
            Logger2.d(TAG, "prizeTagID = $prizeTagID")
        }
        // If the fragment's context is not an Activity, the window is null and the status bar
        // color stays as it is. The transparent bar pairs with the inset margin that onViewCreated
        // gives llTopBar.
        val window = (context as? Activity)?.window
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentPrizeBinding.inflate(inflater, container, false)
        viewBinding = binding
        binding.root.setTrackModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding!!

        (binding.clHeader.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // setup headerBehavior
            (AppBarHeaderBehavior(binding.clHeader, "PrizeHeaderBehavior").apply {
                setAutoAdjusting(true)
                // Banner alpha follows the header height linearly. For example, with min 100 and
                // max 300, a value of 200 gives 0.5; the banner is invisible when collapsed and
                // opaque when fully expanded.
                setHeightListener { value, min, max ->
                    binding.bannerImg.alpha = (value - min).toFloat() / (max - min)
                }
            }).let {
                behavior = it
            }
        }

        (binding.rvRanking.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // setup contentBehavior
            behavior = AppBarContentBehavior<View>(binding.clHeader, "PrizeContentBehavior")
        }

        // The top margin is set to the status-bar inset so the top bar sits below the transparent
        // status bar; null insets leave the margin unchanged.
        binding.llTopBar.applyWindowInsets(viewLifecycleOwner) {
            it?.run {
                val statusBarInset = getInsets(WindowInsetsCompat.Type.statusBars())
                binding.llTopBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = statusBarInset.top
                }
            }
        }

        binding.navIcon.setClickListener {
            (context as? Activity)?.onBackPressed()
        }

        // disable animation
        binding.rvRanking.itemAnimator?.run {
            addDuration = 0
            removeDuration = 0
            moveDuration = 0
            changeDuration = 0
        }

        binding.rvRanking.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Clears any offsets already in outRect, so detached views and an empty list get
                // no spacing.
                outRect.setEmpty()
                if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
                    return
                }
                val itemCount = parent.layoutManager?.itemCount ?: 0
                if (itemCount == 0) {
                    return
                }
                // Adds 8dp above and 8dp below each row, so neighbouring rows end up 16dp apart.
                val itemSpacing = intDpToPxDefault(8)
                outRect.top = itemSpacing
                outRect.bottom = itemSpacing
            }
        })

        // Pages hold 20 items, and automatic paging when the list reaches the top is turned off.
        PagingController(
            PagingConfig.Builder()
                .setAutoPagingWhenTop(false, 0)
                .setPageSize(20)
                .build(),
        ).run {
            attach(binding.rvRanking, object : PagingAdapter() {
                // Every view type is bound with RankTitleViewHolder.
                override fun <T> onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T> {
                    return ItemRankTitleBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                        ).run {
                            RankTitleViewHolder(this)
                        } as AbstractViewHolder<T>
                }

                override fun <T : PagingItem> createLoader(
                    page: Int,
                    size: Int,
                    requestData: Boolean,
                ): PageListSource<T> {
                    // Any Throwable from the request leaves content null and records PagingError
                    // code 1 with the cause.
                    var content: ResponseDto<GamePrizeDto>? = null
                    var pagingError: PagingError? = null
                    try {
                        @Suppress("UNCHECKED_CAST")
                        content = RequestUtility.request(null, PrizeRequest(prizeTagID), null) as ResponseDto<GamePrizeDto>?
                    } catch (e: Throwable) {
                        pagingError = PagingError(1, "", e)
                        e.printStackTrace()
                    }

                    // A GamePrizeDto payload updates the title and ends paging when it arrived for
                    // page 0. Otherwise the result is not the last page and carries the error, if
                    // one was recorded.
                    return when (val data = content?.data) {
                        is GamePrizeDto -> {
                            applyPrize(data)

                            @Suppress("UNCHECKED_CAST")
                            PrizePagingResult(page == 0, content, null) as PageListSource<T>
                        }

                        else -> {
                            @Suppress("UNCHECKED_CAST")
                            PrizePagingResult(false, content, pagingError) as PageListSource<T>
                        }
                    }
                }
            })
            // Starts the first load.
            refresh()
        }
    }

    private fun applyPrize(data: GamePrizeDto) {
        // Posts the title update to the root view's message queue, so showPrizeTitle runs on the
        // UI thread; if the view binding is already gone, nothing is posted.
        viewBinding?.root?.post {
            showPrizeTitle(data)
        }
    }

    private fun showPrizeTitle(data: GamePrizeDto) {
        // Only the first successful load sets the title, so a later refresh does not change it; a
        // null prizeName shows as empty text.
        if (!titleSet) {
            titleSet = true
            viewBinding?.topTitleName?.text = data.prizeName ?: ""
        }
    }

    /**
     * Adapts one prize response to the paging source interface, with the page-0 flag deciding
     * where the list ends.
     */
    private class PrizePagingResult(
        private val firstPage: Boolean,
        private val resp: ResponseDto<GamePrizeDto>?,
        private val pagingError: PagingError?,
    ) : PageListSource<PagingItem> {

        override fun getItems(): MutableList<PagingItem>? {
            // a successful response without entries yields an empty page
            if (ResponseDto.isSuccess(resp) && resp?.data?.gameExpendInfoDtos == null) {
                return mutableListOf()
            }
            // Ranks are 1-based: the third entry is expanded with index 3. A null response or null
            // data returns null items.
            return resp?.data?.gameExpendInfoDtos?.mapIndexed { index, info ->
                CardInfoItem(info.expendToCardInfo(index + 1))
            }?.toMutableList()
        }

        /**
         * The prize request takes no page: the first page loaded holds the whole list and ends it.
         */
        override fun isLastPage(): Boolean = firstPage

        /**
         * Uses the interface's default error when the load recorded none.
         */
        override fun getError(): PagingError = pagingError ?: super.getError()
    }
}
