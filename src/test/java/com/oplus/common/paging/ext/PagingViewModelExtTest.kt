/*
 * Checks that providePagingViewModel, called on a ViewModelStoreOwner, returns an instance of
 * exactly the class asked for and carries the given config. The owner is a lambda over a plain
 * ViewModelStore, so no activity or fragment is needed.
 */
package com.oplus.common.paging.ext

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.oplus.common.paging.PagingConfig
import com.oplus.common.paging.PagingItem
import com.oplus.common.paging.viewmodel.PagingViewModel
import com.oplus.common.paging.viewmodel.PagingViewModelConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging.PageListSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingViewModelExtTest {

    private class Item : PagingItem {
        override fun getViewType() = PagingItem.DEFAULT_VIEW_TYPE
    }

    /**
     * A minimal view model. The provider is never asked to load a page here, so requestPage only
     * throws and containsData matches nothing.
     */
    private class ItemViewModel(config: PagingViewModelConfig) : PagingViewModel<Item>(config) {
        override fun requestPage(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<Item> =
            throw UnsupportedOperationException()

        override fun <KEY> containsData(key: KEY, data: Item) = false
    }

    @Test
    fun aViewModelTypedByItsItemClassIsProvidedAsItself() {
        val store = ViewModelStore()
        val owner = ViewModelStoreOwner { store }
        val config = PagingConfig.Builder().setPageSize(20).build()
        val vm = owner.providePagingViewModel(ItemViewModel::class.java, config)
        assertEquals(ItemViewModel::class.java, vm.javaClass)
        // The page size of 20 given to the builder is read back through the provided view model's
        // config.
        assertEquals(20, vm.config.pageSize)
    }
}
