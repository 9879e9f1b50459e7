package com.oplus.games.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.heytap.cdo.card.domain.dto.ViewLayerWrapDto
import com.heytap.global.community.dto.res.ResponseDto
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.databinding.FragmentReviewsBinding
import com.oplus.games.explore.remote.request.PageRangeRequest
import paging.PageListSource
import paging.PagingError

/**
 * The reviews tab (main tab 30): the review wall's latest reviews, ten a page, each drawn by the
 * card registered for its code. The button brings the list back to its top.
 */
class ReviewsFragment : Fragment() {

    private var binding: FragmentReviewsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentReviewsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rvReviews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.fabBackUp.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        binding.fabBackUp.visibility = View.GONE
        binding.fabBackUp.setOnClickListener { binding.rvReviews.scrollToPosition(0) }
        PagingController(
            PagingConfig.Builder()
                .setAutoPagingWhenTop(false, 0)
                .setPageSize(PAGE_SIZE)
                .build(),
        ).run {
            attach(binding.rvReviews, object : PagingAdapter() {
                override fun <T : PagingItem> createLoader(page: Int, size: Int, requestData: Boolean): PageListSource<T> {
                    var resp: ResponseDto<ViewLayerWrapDto>? = null
                    var error: PagingError? = null
                    try {
                        @Suppress("UNCHECKED_CAST")
                        resp = RequestUtility.request(null, PageRangeRequest(page * PAGE_SIZE, PAGE_SIZE), null)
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

    private companion object {
        /** The wall is asked for ten reviews a page. */
        const val PAGE_SIZE = 10
    }
}
