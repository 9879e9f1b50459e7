/*
 * The list is built when the view is created. A scroll listener shows or hides the back-up button.
 * showCardPages takes loadWallLatest as the first load and the error retry, and
 * loadNextPage(1049088) as the footer's load of the next page.
 */
package com.oplus.games.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.explore.databinding.FragmentReviewsBinding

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
                // canScrollVertically(-1) is true once any row lies above the top edge. The button
                // therefore stays visible while the list is scrolled down and hides again at the
                // very top.
                binding.fabBackUp.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        binding.fabBackUp.visibility = View.GONE
        binding.fabBackUp.setOnClickListener { binding.rvReviews.scrollToPosition(0) }
        val viewModel = ViewModelProvider(this)[GeneralCardViewModel::class.java]
        showCardPages(binding.rvReviews, viewModel, viewModel::loadWallLatest) { viewModel.loadNextPage(1049088) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view. The scroll and click listeners hold the local binding taken in
        // onViewCreated.
        binding = null
    }
}
