package com.oplus.games.usercenter.collect.common

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.oplus.common.view.EmptyContentView
import com.oplus.common.view.LoadingView
import com.oplus.games.base.BasePagingDataAdp
import com.oplus.games.explore.R

/**
 * Shows a favourites list's first page as it loads: [loading] while it loads, [empty] when it holds
 * nothing ("Nothing here yet") or failed ("Loading failed." with Retry, which asks again).
 */
fun BasePagingDataAdp<*, *>.showLoadStates(loading: LoadingView, empty: EmptyContentView) {
    empty.buttonClickListener = object : EmptyContentView.ButtonClickListener {
        override fun onClick() = retry()
    }
    addLoadStateListener {
        val refresh = it.refresh
        loading.isVisible = refresh is LoadState.Loading
        val failed = refresh is LoadState.Error
        empty.isVisible = failed || (refresh is LoadState.NotLoading && itemCount <= 1)
        empty.setTitle(if (failed) R.string.load_fail_tips else R.string.exp_draft_no_content)
        empty.tvButton.setText(R.string.exp_retry)
        empty.tvButton.visibility = if (failed) View.VISIBLE else View.GONE
    }
}
