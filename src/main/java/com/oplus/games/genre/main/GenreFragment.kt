/*
 * Drives a paged list of games narrowed by genre, sort order and score range. The filter state
 * lives in the fields genreId, sort, minRating and maxRating. Each control (a chip tap, the sort
 * menu, the rating popup or the empty page's reset) changes those fields, updates its label and
 * calls reload, which refreshes the PagingController. The controller asks createLoader for each
 * page, which builds a GenreListRequest from the current fields and wraps the answer or the
 * failure in a GenrePage. The chips come from the view model's search conditions, loaded on an IO
 * coroutine and observed with the view's lifecycle.
 */
package com.oplus.games.genre.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.games.search.dto.res.GameItemDto
import com.heytap.global.games.search.dto.res.GenreDto
import com.heytap.global.games.search.dto.res.SearchResultDto
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.view.EmptyContentView
import com.oplus.games.base.RequestUtility
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.FragmentGenreBinding
import com.oplus.games.explore.databinding.GenreRatePopupwindowBinding
import com.oplus.games.genre.GenreEmptyView
import com.oplus.games.genre.data.GenreCardItem
import com.oplus.games.genre.data.toGenreItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paging.PageListSource
import paging.PagingError

/**
 * Games by genre: the genre chips from the server's search conditions (the one in the arguments'
 * "genre_id" picked first, none for all genres), the sort (popular or latest) and the score range
 * narrow the list, which pages on as it scrolls. An empty result offers to reset the conditions.
 */
class GenreFragment : Fragment() {

    companion object {
        /**
         * Used as the controller's page size; loadPage turns a page index into an offset as page *
         * size.
         */
        private const val PAGE_SIZE = 10
        /**
         * These values serve both as the sort menu's item ids and as the sort sent with the
         * request, so a menu click can copy itemId straight into sort.
         */
        private const val SORT_POPULAR = 0
        private const val SORT_LATEST = 1
    }

    private var binding: FragmentGenreBinding? = null
    private val viewModel: GenreViewModel by viewModels()
    private var controller: PagingController? = null
    private val chipAdapter = ChipAdapter()

    /**
     * Empty means no genre is picked. It is compared against each GenreDto id as text, so a chip
     * counts as picked only when its id's string equals this value.
     */
    private var genreId = ""
    private var sort = SORT_POPULAR
    /**
     * The score range on the rating bar's 0 to 10 scale. Together, 0 and 10 mean no limit, which
     * is what the rating label and the popup's checkbox test for.
     */
    private var minRating = 0
    private var maxRating = 10
    /**
     * Flipped by toggleChips, which swaps the chip list's layout manager to match.
     */
    private var expanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes empty, which means all genres.
        genreId = arguments?.getString("genre_id").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGenreBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set in onCreateView, so null here means the view is already gone and
        // nothing gets wired.
        val binding = binding ?: return
        binding.chipList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.chipList.addItemDecoration(SpacesItemDecoration(4))
        binding.chipList.adapter = chipAdapter
        binding.expandButton.setOnClickListener { toggleChips(binding) }
        // Tapping the genre label shows or hides the chip group. The arrow icon next to it reaches
        // the same handler by performing a click on the label.
        binding.tvGener.setOnClickListener { binding.chipListGroup.visibility = if (binding.chipListGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        binding.ivGener.setOnClickListener { binding.tvGener.performClick() }
        binding.tvSort.setOnClickListener { showSortMenu(binding) }
        binding.ivSort.setOnClickListener { showSortMenu(binding) }
        binding.tvRating.setOnClickListener { showRatingPopup(binding) }
        binding.ivRating.setOnClickListener { showRatingPopup(binding) }
        binding.tvSort.setText(R.string.games_sort_popularity)
        // Runs before the genres arrive, so the label reads the all-genres text at first. The
        // observer sets it again once the chips load and a name for genreId can be found.
        showGenreName(binding)
        viewModel.genres().observe(viewLifecycleOwner) { cond ->
            chipAdapter.genres = cond.genres.orEmpty()
            showGenreName(binding)
        }
        // The search conditions are fetched off the main thread. Their result reaches the chips
        // only through the observer above.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { viewModel.loadSearchConds() }

        controller = PagingController(
            PagingConfig.Builder()
                .setPageSize(PAGE_SIZE)
                .setEmptyLayout(R.layout.genre_empty_page)
                .build()
        ).attach(binding.rvReviews, object : PagingAdapter() {
            // Only the empty page's view gets the reset action. For any other row the safe cast
            // yields null and nothing happens.
            override fun onBindViewHolder(avh: AbstractViewHolder<*>) {
                (avh.itemView as? GenreEmptyView)?.buttonClickListener = object : EmptyContentView.ButtonClickListener {
                    override fun onClick() = resetConditions(binding)
                }
            }

            // Every page load, forward or not, goes through loadPage with the controller's start
            // index and size. The cast only widens the item type.
            override fun <T : PagingItem> createLoader(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<T> {
                @Suppress("UNCHECKED_CAST")
                return loadPage(pageStart, pageSize) as PageListSource<T>
            }
        })
        // The first load starts once the chips, the listeners and the adapter are all wired.
        controller?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view. The chip click handler reads this nullable field,
        // so a late tap does not touch a dead view.
        binding = null
        controller = null
    }

    private fun loadPage(page: Int, size: Int): PageListSource<PagingItem> {
        // The score is scaled by 10 to the request's 0 to 100 range. For example, page 2 with size
        // 10 and a rating of 3 to 8 asks for offset 20, 10 items and points 30 to 80.
        val request = GenreListRequest(
            genreId, arguments?.getString("genre_type").orEmpty(), sort,
            minRating * 10, maxRating * 10, page * size, size
        )
        // Any throwable becomes a network-type PagingError, so the controller shows its error
        // state. A null response or null data gives a GenrePage with no items and no error.
        return try {
            @Suppress("UNCHECKED_CAST")
            GenrePage((RequestUtility.request(null, request, null) as ResponseDto<SearchResultDto>?)?.data, null)
        } catch (e: Throwable) {
            GenrePage(null, PagingError(PagingError.TYPE_NETWORK, "network error", e))
        }
    }

    private fun reload() {
        controller?.refresh()
    }

    /**
     * Restores the defaults shown at start, redraws the chip highlights and both labels, then
     * loads again. The expanded state and the chip group's visibility are left as they are.
     */
    private fun resetConditions(binding: FragmentGenreBinding) {
        genreId = ""
        sort = SORT_POPULAR
        minRating = 0
        maxRating = 10
        binding.tvSort.setText(R.string.games_sort_popularity)
        binding.tvRating.setText(R.string.exp_genre_rating_all)
        chipAdapter.notifyDataSetChanged()
        showGenreName(binding)
        reload()
    }

    private fun showGenreName(binding: FragmentGenreBinding) {
        // Before the genres load, or when genreId matches no chip, the name is null and the label
        // falls back to the all-genres text.
        val name = chipAdapter.genres.firstOrNull { it.id.toString() == genreId }?.name
        binding.tvGener.text = name ?: getString(R.string.exp_genre_all)
    }

    private fun toggleChips(binding: FragmentGenreBinding) {
        expanded = !expanded
        // A new manager is made on each toggle. The spacing decoration stays on the list in both
        // layouts.
        binding.chipList.layoutManager = if (expanded) {
            ExpandLayoutManager()
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        binding.expandButtonIcon.rotation = if (expanded) 180f else 0f
    }

    private fun showSortMenu(binding: FragmentGenreBinding) {
        PopupMenu(requireContext(), binding.tvSort, Gravity.START).apply {
            menu.add(0, SORT_POPULAR, 0, R.string.games_sort_popularity)
            menu.add(0, SORT_LATEST, 1, R.string.games_sort_latest)
            setOnMenuItemClickListener { item ->
                if (sort != item.itemId) {
                    sort = item.itemId
                    binding.tvSort.text = item.title
                    reload()
                }
                true
            }
            show()
        }
    }

    private fun showRatingPopup(binding: FragmentGenreBinding) {
        val popupBinding = GenreRatePopupwindowBinding.inflate(layoutInflater)
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupBinding.rateBar.setRange(minRating, maxRating)
        // Checked only for the full 0 to 10 range. Checking it snaps the bar to the full range,
        // while unchecking leaves the bar unchanged.
        popupBinding.checkbox.isChecked = minRating == 0 && maxRating == 10
        popupBinding.checkbox.setOnCheckedChangeListener { _, checked -> if (checked) popupBinding.rateBar.setRange(0, 10) }
        popupBinding.rateBg.setOnClickListener { popup.dismiss() }
        popupBinding.tvCancel.setOnClickListener { popup.dismiss() }
        // The fields change only on Apply; cancel or a tap on the background keeps the old range.
        // Apply reads both heads and shows the all text for 0 to 10. Otherwise it formats the two
        // values into the range text, then reloads.
        popupBinding.tvApply.setOnClickListener {
            minRating = popupBinding.rateBar.minSelected
            maxRating = popupBinding.rateBar.maxSelected
            binding.tvRating.text = if (minRating == 0 && maxRating == 10) {
                getString(R.string.exp_genre_rating_all)
            } else {
                getString(R.string.exp_genre_rating_range, minRating, maxRating)
            }
            popup.dismiss()
            reload()
        }
        popup.showAsDropDown(binding.vLine)
    }

    /** The genre chips; a tap picks a genre, or drops it when it is the one picked. */
    private inner class ChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replacing the list redraws every chip.
         */
        var genres: List<GenreDto> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = genres.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val chip = TextView(parent.context).apply {
                setPadding(24, 8, 24, 8)
                setBackgroundResource(R.drawable.genre_chip_bg)
                setTextColor(Color.BLACK)
            }
            return object : RecyclerView.ViewHolder(chip) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val genre = genres[position]
            val chip = holder.itemView as TextView
            chip.text = genre.name
            // Selection is derived from genreId on each bind, so notifyDataSetChanged is what
            // moves the highlight.
            chip.isSelected = genre.id.toString() == genreId
            chip.setOnClickListener {
                // isSelected still holds the state before this tap. Tapping the picked chip clears
                // the genre, and tapping another picks it. The highlights, the label and the list
                // then follow.
                genreId = if (chip.isSelected) "" else genre.id.toString()
                notifyDataSetChanged()
                binding?.let { showGenreName(it) }
                reload()
            }
        }
    }
}

/** One page of a genre's games as its cards. */
internal class GenrePage(
    private val data: SearchResultDto?,
    private val error: PagingError?
) : PageListSource<PagingItem> {

    override fun getItems(): MutableList<PagingItem>? {
        // Items are null on any error or missing data; the controller tells these cases apart
        // through getError.
        if (error != null || data == null) return null
        // Only GameItemDto results become cards. Other kinds of search items are dropped, so a
        // page can hold fewer than the page size.
        return data.searchItemDtos.orEmpty()
            .filterIsInstance<GameItemDto>()
            .map { GenreCardItem(it.toGenreItem()) as PagingItem }
            .toMutableList()
    }

    /**
     * Null data or a missing isEnd counts as not the last page.
     */
    override fun isLastPage(): Boolean = data?.isEnd == true

    /**
     * With no error, the answer comes from the base PageListSource.
     */
    override fun getError(): PagingError = error ?: super.getError()
}
