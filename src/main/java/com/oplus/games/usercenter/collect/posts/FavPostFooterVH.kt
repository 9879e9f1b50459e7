/*
 * Footer row of a paged list that mirrors the view model's loading state on its root view and asks
 * the view model for the page again when retry is tapped.
 */
package com.oplus.games.usercenter.collect.posts

import androidx.viewbinding.ViewBinding

internal class FavPostFooterVH(viewBinding: ViewBinding, private val viewModel: PageRequestViewModel<*, *>) : FavPostsVH(viewBinding.root) {
    /**
     * Throws if the binding's root view does not implement IPageLoadingBar.
     */
    private val pageLoading = itemView as IPageLoadingBar

    private val onRetryListener = object : IPageLoadingBar.OnRetryListener {
        override fun onRetry(pageLoadingBar: IPageLoadingBar?) {
            viewModel.request()
        }

    }

    override fun bind(data: Any?, pos: Int) {
        when {
            // An ongoing load takes priority over any stored state code.
            viewModel.isLoading() -> pageLoading.showLoading()
            // state codes: 2 and 4 hide the bar, 5 offers a retry
            else -> when (viewModel.state().value?.first ?: 0) {
                2, 4 -> pageLoading.hideLoading()
                // This only sets the retry listener and does not change what the bar shows.
                5 -> pageLoading.setOnRetryListener(onRetryListener)
                else -> pageLoading.showLoading()
            }
        }
    }

}
