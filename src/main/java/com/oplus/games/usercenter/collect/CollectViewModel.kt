package com.oplus.games.usercenter.collect

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig

/** The favourites page's lists, shared by its tabs through the page's store. */
class CollectViewModel : ViewModel() {
    val threads = Pager(PagingConfig(10)) { ThreadPagingSource() }.flow
    val games = Pager(PagingConfig(10)) { GamesPagingSource() }.flow
}
