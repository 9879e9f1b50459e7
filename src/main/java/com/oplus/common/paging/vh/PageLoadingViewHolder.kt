/*
 * View holder whose item is a LoadingPage's view; binding is delegated to that page.
 */
package com.oplus.common.paging.vh

import android.view.ViewGroup
import paging.LoadingPage

internal class PageLoadingViewHolder<T>(private val loadingPage: LoadingPage) :
    AbstractViewHolder<T>(loadingPage.view) {
    override fun bind(parent: ViewGroup) {
        loadingPage.bind(this, parent)
    }
}
