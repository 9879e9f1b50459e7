/*
 * The tab arrives through newInstance, which stores it in the arguments. The view reads it back
 * lazily and takes its link as the page path. showCardPages then refreshes that path for the first
 * page and the error retry, and the footer asks loadNextPage for the next page of the same path.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.oplus.games.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.explore.databinding.FragmentExploreLevel3Binding
import com.oplus.games.explore.entity.ExploreSubTab
import com.oplus.games.explore.youtube.YoutubeVelocityTracker

/**
 * One sub tab's card page: the cards of the sub tab's path, page by page, each drawn by the card
 * registered for its code. The button brings the list back to its top.
 */
class ExploreLevel3Fragment : Fragment() {

    companion object {
        private const val ARG_TAB = "sub_tab"

        fun newInstance(tab: ExploreSubTab) = ExploreLevel3Fragment().apply {
            arguments = bundleOf(ARG_TAB to tab)
        }
    }

    private var binding: FragmentExploreLevel3Binding? = null

    /**
     * Read once on first use. It is null when the arguments hold no tab, and the path used below
     * is then empty.
     */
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
        // The list starts at its top, so the button stays hidden until a scroll reaches the
        // listener above.
        binding.fabBackUp.visibility = View.GONE
        binding.fabBackUp.setOnClickListener { binding.rvExplore.scrollToPosition(0) }
        val viewModel = ViewModelProvider(this)[GeneralCardViewModel::class.java]
        // The view model is scoped to this fragment, so each sub tab page in the pager keeps its
        // own card list and state. The first load and every next page use the same path.
        showCardPages(binding.rvExplore, viewModel, { viewModel.refresh(path) }, { viewModel.loadNextPage(0, path) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed. The listeners above
        // captured the local binding, not this field.
        binding = null
    }
}
