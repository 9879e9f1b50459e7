package com.oplus.games.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.CardDto
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto
import com.heytap.global.community.dto.res.ResponseDto
import com.oplus.common.card.PagingCard
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.card.data.CardDtoItem
import com.oplus.games.explore.databinding.FragmentExploreLevel3Binding
import com.oplus.games.explore.entity.ExploreSubTab
import com.oplus.games.explore.remote.request.CardListRequest
import com.oplus.games.explore.youtube.YoutubeVelocityTracker
import paging.PageListSource
import paging.PagingError

/**
 * One sub tab's card page: the cards of the sub tab's path, page by page, each drawn by the card
 * registered for its code. The button brings the list back to its top.
 */
class ExploreLevel3Fragment : Fragment() {

    companion object {
        private const val ARG_TAB = "sub_tab"
        private const val PAGE_SIZE = 10

        fun newInstance(tab: ExploreSubTab) = ExploreLevel3Fragment().apply {
            arguments = bundleOf(ARG_TAB to tab)
        }
    }

    private var binding: FragmentExploreLevel3Binding? = null

    private val tab: ExploreSubTab? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable(ARG_TAB)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentExploreLevel3Binding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val path = tab?.link.orEmpty()
        binding.rvExplore.addOnScrollListener(YoutubeVelocityTracker())
        binding.rvExplore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The button shows once the list has left its top.
                binding.fabBackUp.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        binding.fabBackUp.visibility = View.GONE
        binding.fabBackUp.setOnClickListener { binding.rvExplore.scrollToPosition(0) }
        PagingController(
            PagingConfig.Builder()
                .setAutoPagingWhenTop(false, 0)
                .setPageSize(PAGE_SIZE)
                .build(),
        ).run {
            attach(binding.rvExplore, object : PagingAdapter() {
                override fun <T : PagingItem> createLoader(page: Int, size: Int, requestData: Boolean): PageListSource<T> {
                    var resp: ResponseDto<ViewLayerWrapDto>? = null
                    var error: PagingError? = null
                    try {
                        @Suppress("UNCHECKED_CAST")
                        resp = RequestUtility.request(null, CardListRequest(page * size, size, path), null)
                            as ResponseDto<ViewLayerWrapDto>?
                    } catch (e: Throwable) {
                        error = PagingError(1, "", e)
                    }
                    @Suppress("UNCHECKED_CAST")
                    return CardPage(resp, error) as PageListSource<T>
                }
            })
            refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/**
 * One page of a card list response: its cards as the paging cards that draw them, and whether it
 * is the last page.
 */
internal class CardPage(
    private val resp: ResponseDto<ViewLayerWrapDto>?,
    private val error: PagingError?,
) : PageListSource<PagingItem> {

    override fun getItems(): MutableList<PagingItem>? {
        if (error != null || resp?.data == null) return null
        return resp.data.cards.orEmpty().mapNotNull { it?.let(::toPagingCard) }.toMutableList()
    }

    override fun isLastPage(): Boolean = resp?.data?.isEnd == 1

    override fun getError(): PagingError = error ?: super.getError()

    /** Each card is drawn by the card registered for its code. */
    private fun toPagingCard(dto: CardDto): PagingCard = CardDtoItem(dto)
}
