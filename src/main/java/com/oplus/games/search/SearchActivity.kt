/*
 * Shows one of two panes in a single layout: recent searches or paged results. The text watcher
 * switches between them. Empty trimmed text shows history and reloads it from the view model.
 * Otherwise the results pane is shown, and if the word differs from the view model's keyword, a
 * new search starts and the PagingController refreshes, pulling pages through createLoader into
 * viewModel.loadPage. History rows come from the view model's LiveData: a tap records the word
 * again and puts it in the box, which triggers the watcher, and a swiped-open row's button deletes
 * it. The search key only records history, because results already follow typing.
 */
package com.oplus.games.search

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardApi
import com.oplus.common.paging.PagingAdapter
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingController
import com.oplus.common.paging.PagingItem
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpSearchActivityBinding
import com.oplus.games.explore.databinding.ExpSearchHomeFragmentBinding
import com.oplus.games.explore.databinding.ExpSearchResultFragmentBinding
import com.oplus.games.gamecenter.detail.draft.ButtonsActions
import com.oplus.games.search.history.DeleteController
import com.oplus.games.search.history.SearchHistoryCardCreator
import com.oplus.games.search.history.SearchHistoryItem
import paging.PageListSource

/**
 * The search screen (`/exp/search`, extra `recommand_keyword`: the main screen's suggested word,
 * shown as the hint). An empty box shows the recent searches (a tap searches one again, a row
 * swiped open offers delete); typing searches the server, page by page; the search key keeps the
 * word (or the suggested one) in the history.
 */
@Route3(path = ["/exp/search"])
class SearchActivity : CommonBaseActivity(), ButtonsActions {

    companion object {
        /**
         * Card type of a game result row; SearchResultCard passes the same number to its
         * view-holder factory.
         */
        private const val CARD_GAME = 10001
        /**
         * Items per page; loadPage turns page n into offset n times 10.
         */
        private const val PAGE_SIZE = 10
    }

    private val viewModel: SearchViewModel by viewModels()
    private lateinit var binding: ExpSearchActivityBinding
    private lateinit var home: ExpSearchHomeFragmentBinding
    private lateinit var result: ExpSearchResultFragmentBinding
    private lateinit var results: PagingController
    private val historyAdapter = CardAdapter(SearchHistoryCardCreator())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs only when isSupported3 returns false for this type.
        if (!CardApi.isSupported3(CARD_GAME)) CardApi.registerCardChecked(CARD_GAME, SearchResultCard::class.java)
        binding = ExpSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both panes are included layouts in the same view tree. They are bound by id and switched
        // only by visibility.
        home = ExpSearchHomeFragmentBinding.bind(binding.root.findViewById(R.id.search_home))
        result = ExpSearchResultFragmentBinding.bind(binding.root.findViewById(R.id.rv_search_result))
        // A missing extra becomes an empty string, and a blank word leaves the layout's own hint
        // in place.
        val recommend = intent.getStringExtra("recommand_keyword").orEmpty().trim()
        if (recommend.isNotEmpty()) binding.etSearchInput.hint = recommend

        binding.tvSearchCancel.setOnClickListener { finish() }
        binding.ivSearchClear.setOnClickListener { binding.etSearchInput.setText("") }
        // Fires on every edit, including the clear button and the setText from a history tap or
        // the search key. Those paths change panes through here.
        binding.etSearchInput.doAfterTextChanged { text ->
            val word = text?.toString()?.trim().orEmpty()
            binding.ivSearchClear.isVisible = word.isNotEmpty()
            // Whitespace-only text counts as empty and shows history.
            if (word.isEmpty()) showHistory() else showResults(word)
        }
        // Only the search action is handled; returning false leaves other actions to default
        // handling.
        binding.etSearchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // An empty box falls back to the suggested word: with hint "racing" and nothing typed,
            // "racing" is recorded.
            val word = v.text.toString().trim().ifEmpty { recommend }
            if (word.isNotEmpty()) {
                viewModel.addHistory(word)
                // Writes the suggested word into the box only when it isn't there already. That
                // fires the watcher, which starts the search. A typed word is already being
                // searched.
                if (v.text.toString().trim() != word) v.text = word
            }
            // Consumed, so the keyboard's default search handling doesn't also run.
            true
        }

        setupHistory()
        // Pages of PAGE_SIZE items, with exp_search_empty_page as the empty layout.
        results = PagingController(
            PagingConfig.Builder().setPageSize(PAGE_SIZE).setEmptyLayout(R.layout.exp_search_empty_page).build()
        ).attach(result.resultList, object : PagingAdapter() {
            // loadPage returns one concrete page type, so this cast to PageListSource of T is
            // unchecked and depends on the controller requesting matching items.
            @Suppress("UNCHECKED_CAST")
            override fun <T : PagingItem> createLoader(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<T> =
                viewModel.loadPage(pageStart, pageSize) as PageListSource<T>
        })
        // The screen opens on history, and this also performs the first history load.
        showHistory()
    }

    private fun setupHistory() {
        home.historyList.layoutManager = LinearLayoutManager(this)
        home.historyList.adapter = historyAdapter
        // getOrNull makes a position past the current list do nothing. Recording the word moves it
        // to the top, and setText runs the watcher, which shows its results.
        historyAdapter.intFunctions["BaseCardClick"] = { position ->
            (historyAdapter.dataList.getOrNull(position) as? SearchHistoryItem)?.let {
                viewModel.addHistory(it.getRecord().inputWord)
                binding.etSearchInput.setText(it.getRecord().inputWord)
            }
        }
        // The activity is passed as the ButtonsActions, so delete taps arrive in onLeftButtonClick
        // and onRightButtonClick.
        val controller = DeleteController(this, this)
        controller.delDrawable = ContextCompat.getDrawable(this, R.drawable.exp_search_history_delete)
        ItemTouchHelper(controller).attachToRecyclerView(home.historyList)
        // RecyclerView calls a decoration's onDraw before drawing its rows each frame, which is
        // where the controller paints.
        home.historyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = controller.drawOverlay(c)
        })
        // Each posted list replaces the whole adapter content. An empty list hides the container
        // and shows the empty view and icon.
        viewModel.history.observe(this) { list ->
            historyAdapter.dataList.clear()
            historyAdapter.dataList.addAll(list)
            historyAdapter.notifyDataSetChanged()
            home.contentContainer.isVisible = list.isNotEmpty()
            home.emptyView.isVisible = list.isEmpty()
            home.emptyRecordIcon.isVisible = list.isEmpty()
        }
    }

    /** The delete button of a history row swiped open, on either side. */
    override fun onLeftButtonClick(position: Int) = onRightButtonClick(position)

    /**
     * A position that no longer holds a history item is ignored.
     */
    override fun onRightButtonClick(position: Int) {
        (historyAdapter.dataList.getOrNull(position) as? SearchHistoryItem)?.let { viewModel.deleteHistory(it) }
    }

    /**
     * History is re-read every time this pane is shown, so changes made while results were visible
     * appear.
     */
    private fun showHistory() {
        result.resultList.visibility = View.GONE
        home.root.visibility = View.VISIBLE
        viewModel.loadHistory()
    }

    private fun showResults(word: String) {
        home.root.visibility = View.GONE
        result.resultList.visibility = View.VISIBLE
        // Retyping the current word keeps the loaded pages. search must run before refresh because
        // loadPage reads the keyword and request id that search sets.
        if (word != viewModel.keyword) {
            viewModel.search(word)
            results.refresh()
        }
    }
}
