package com.oplus.common.paging.ext

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.viewmodel.PagingVMFactory
import com.oplus.common.paging.viewmodel.PagingViewModel
import com.oplus.common.paging.viewmodel.VMConfig

fun <T : PagingViewModel<*>> ViewModelStoreOwner.providePagingViewModel(
    vmClass: Class<T>,
    pagingConfig: PagingConfig
): T {
    // The provider reuses an existing instance of vmClass, so pagingConfig only takes effect
    // when the instance is first created.
    return ViewModelProvider(this, PagingVMFactory(pagingConfig.toVMConfig())).get(vmClass)
}

fun PagingConfig.toVMConfig(): VMConfig =
    VMConfig(pageStartIndex, pageSize, startForward, headers)
