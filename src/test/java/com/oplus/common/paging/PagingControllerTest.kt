/*
 * Drives PagingController on a RecyclerView inside a real activity. The adapter hands out queued
 * page sources and records each requested page start. After a refresh the test repeatedly lays out
 * the list and runs the main looper until the view model stops loading. It then checks the rows'
 * view types, the bottom status and the content type. The cases are paging through to the last
 * page, an empty first page, and a failed first page followed by a tap to retry.
 */
package com.oplus.common.paging

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.paging.viewmodel.PagingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paging.PageListSource
import paging.PagingError
import paging.PagingResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingControllerTest {

    private data class Item(val text: String) : PagingItem {
        override fun getViewType() = PagingItem.DEFAULT_VIEW_TYPE
    }

    /** Serves the queued pages in order; records the page indexes asked for. */
    private class Pages(vararg pages: PageListSource<Item>) : PagingAdapter() {
        /**
         * Page sources are consumed in request order. A request beyond the queue makes removeFirst
         * throw NoSuchElementException.
         */
        val queue = ArrayDeque(pages.toList())
        val requested = mutableListOf<Int>()

        override fun <T> onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T> =
            object : AbstractViewHolder<T>(TextView(parent.context)) {
                override fun bind(data: T, adapterPos: Int, posInList: Int) {
                    (itemView as TextView).text = (data as Item).text
                }
            }

        @Suppress("UNCHECKED_CAST")
        override fun <T : PagingItem> createLoader(pageStart: Int, pageSize: Int, forward: Boolean): PageListSource<T> {
            // The start is recorded before the source is taken, so requested lists every load,
            // retries included.
            requested.add(pageStart)
            return queue.removeFirst() as PageListSource<T>
        }
    }

    /**
     * A page source that only reports an error. Its other members fall back to the interface's
     * defaults.
     */
    private class Failed(private val error: PagingError) : PageListSource<Item> {
        override fun getError() = error
    }

    private fun attach(pages: Pages): Pair<RecyclerView, PagingController> {
        PagingGlobals.globalComponentFactory = null // the library's own pages, whatever an earlier start installed
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(activity)
        activity.setContentView(rv)
        // Page size 2 matches the two items of the first queued page in the first test.
        val controller = PagingController(PagingConfig.Builder().setPageSize(2).build()).attach(rv, pages)
        controller.refresh()
        settle(rv, controller)
        return rv to controller
    }

    /** Lays the list out and waits for the page load running off the main thread. */
    private fun settle(rv: RecyclerView, controller: PagingController) {
        // Makes up to 200 rounds of about 10 ms, roughly two seconds, and then returns without
        // failing. Each round lays the list out again at 1080 by 1920 so that newly added rows,
        // such as the bottom bar, get bound.
        repeat(200) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            // Stops once nothing is loading and the after-paging state has left STATUS_INITIAL,
            // meaning a load has begun and ended.
            if (!controller.viewModel.isLoading() && controller.viewModel.afterPagingState != PagingViewModel.STATUS_INITIAL) return
            Thread.sleep(10)
        }
    }

    /**
     * Lists the view type at each adapter position: item rows plus any bottom bar, empty page or
     * error page the controller adds.
     */
    private fun types(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { rv.adapter!!.getItemViewType(it) }

    @Test
    fun pagesLoadOneAfterAnotherUntilTheLastOne() {
        val pages = Pages(
            PagingResult(listOf(Item("a"), Item("b")), hasNext = true),
            PagingResult(listOf(Item("c")), hasNext = false),
        )
        val (rv, controller) = attach(pages)
        // The bottom bar in view loads the next page by itself; the last page stops it.
        settle(rv, controller)
        // The extra settles give the bound bottom bar time to ask for the next page and for that
        // page to arrive.
        settle(rv, controller)

        // The second request starts at 1 after a first page of two items, so the start counts
        // pages, not items.
        assertEquals(listOf(0, 1), pages.requested)
        // Items a, b and c share view type 1, followed by one bottom bar whose status is no-more.
        assertEquals(listOf(1, 1, 1, PagingController.TYPE_BOTTOM_BAR), types(rv))
        assertFalse(controller.viewModel.hasMoreBottom())
        assertEquals(PagingViewModel.STATUS_NO_MORE, controller.viewModel.getBottomStatus())
        assertEquals(PagingViewModel.CONTENT_ITEMS, controller.viewModel.contentType)
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyPage() {
        val (rv, controller) = attach(Pages(PagingResult(emptyList())))

        // An empty first page leaves a single row, the empty page, with no bottom bar.
        assertEquals(listOf(PagingController.TYPE_EMPTY_PAGE), types(rv))
        assertEquals(PagingViewModel.CONTENT_EMPTY, controller.viewModel.contentType)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorPageAndRetries() {
        val pages = Pages(Failed(PagingError(PagingError.TYPE_NETWORK, "offline")), PagingResult(listOf(Item("a"))))
        val (rv, controller) = attach(pages)

        assertEquals(listOf(PagingController.TYPE_ERROR_PAGE), types(rv))
        assertEquals(PagingError.TYPE_NETWORK, controller.viewModel.lastError?.type)
        assertEquals(PagingViewModel.CONTENT_ERROR, controller.viewModel.contentType)

        // Touch to retry on the error page loads the first page again.
        assertTrue(rv.getChildAt(0).findViewById<View>(com.oplus.common.card.R.id.tv_paging_touch_to_retry).performClick())
        settle(rv, controller)
        // The retry asks again for start 0. Its one item is shown followed by a bottom bar.
        assertEquals(listOf(0, 0), pages.requested)
        assertEquals(listOf(1, PagingController.TYPE_BOTTOM_BAR), types(rv))
    }
}
