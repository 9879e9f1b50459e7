package com.games.gameslobby.tangram.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout

/**
 * A lobby page: its card list over the page's loading state. While loading more is on ([G]), the
 * list reaching its end asks the load-more listener for the next page.
 */
class GamesLobbyMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val refreshRecyclerView = RefreshRecyclerView(context)
    private var loadMore = false
    private var onLoadMore: (() -> Unit)? = null

    init {
        val loadingLayout = LoadingPageStateLayout(context)
        addView(refreshRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refreshRecyclerView.setLoadingPageStateLayout(loadingLayout)
        refreshRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (loadMore && !recyclerView.canScrollVertically(1)) {
                    onLoadMore?.invoke()
                }
            }
        })
    }

    fun getRefreshRecyclerView(): RefreshRecyclerView = refreshRecyclerView

    /** Turns loading more at the list's end on or off. */
    fun G(enableLoadMore: Boolean) {
        loadMore = enableLoadMore
    }

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        onLoadMore = listener
    }
}
