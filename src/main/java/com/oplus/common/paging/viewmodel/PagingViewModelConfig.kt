package com.oplus.common.paging.viewmodel

import com.oplus.common.paging.PagingItem

/** What a paging view model needs of the list's PagingConfig. */
open class PagingViewModelConfig(
    val pageStartIndex: Int,
    val pageSize: Int,
    val startForward: Boolean,
    val headers: List<PagingItem>?,
)

typealias VMConfig = PagingViewModelConfig
