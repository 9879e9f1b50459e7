package com.oplus.common.paging.ext

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.viewmodel.PagingVMFactory
import com.oplus.common.paging.viewmodel.PagingViewModel
import com.oplus.common.paging.viewmodel.VMConfig
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <T : PagingViewModel<*>> ViewModelStoreOwner.providePagingViewModel(
    vmClass: Class<T>,
    pagingConfig: PagingConfig
): T {
    val superclass = vmClass.genericSuperclass
    // Uses the first type argument of vmClass's direct superclass. If that argument is not a plain
    // Class, the cast throws ClassCastException.
    val tClass = if (superclass is ParameterizedType) {
        superclass.actualTypeArguments[0] as Class<T>
    } else {
        PagingViewModel::class.java
    }
    // The provider reuses an existing instance of that class, so pagingConfig only takes effect
    // when the instance is first created.
    return ViewModelProvider(this, PagingVMFactory(pagingConfig.toVMConfig())).get(tClass) as T
}

fun PagingConfig.toVMConfig(): VMConfig =
    VMConfig(pageStartIndex, pageSize, startForward, headers)
