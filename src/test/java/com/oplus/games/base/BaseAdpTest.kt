/*
 * Records the insert and remove notices BaseAdp sends to a RecyclerView observer each time its
 * datas property is assigned. The test also checks that the adapter still holds its items after
 * being given its own list back.
 */
package com.oplus.games.base

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseAdpTest {

    /**
     * Every item binds to a bare View and bindItem does nothing, leaving only the list handling
     * under test.
     */
    private class Adp : BaseAdp<String, ViewBinding>() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            val view = View(parent.context)
            return ViewBinding { view }
        }

        override fun ViewBinding.bindItem(position: Int, size: Int, item: String) {}
    }

    @Test
    fun assigningDatasAgainReportsTheOldItemsRemovedAndKeepsItsOwnList() {
        val adp = Adp()
        val changes = mutableListOf<String>()
        adp.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                changes.add("+$positionStart,$itemCount")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes.add("-$positionStart,$itemCount")
            }
        })
        adp.datas = mutableListOf("a", "b")
        adp.datas = mutableListOf("c")
        assertEquals(listOf("c"), adp.datas)
        // The first assignment removes 0 old items, then inserts 2. The second removes those 2 and
        // inserts 1. So each assignment reports a removal of the old size followed by an insertion
        // of the new one.
        assertEquals(listOf("-0,0", "+0,2", "-0,2", "+0,1"), changes)
        // Assigning the adapter's own list back to it must not empty it: the list still holds c
        // afterwards.
        adp.datas = adp.datas
        assertEquals(listOf("c"), adp.datas)
    }
}
