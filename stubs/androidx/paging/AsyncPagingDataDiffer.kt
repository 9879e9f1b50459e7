// Stand-in for androidx.paging 3 (not served here): presents a PagingData to a list: diffs each
// new snapshot into the update callback, reports load states, and asks for the next page when
// an item near the end is read.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class AsyncPagingDataDiffer<T : Any>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val updateCallback: ListUpdateCallback,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    private var items: List<T> = emptyList()
    private var fetcher: Fetcher? = null
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private val states = MutableStateFlow<CombinedLoadStates?>(null)
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    val loadStateFlow: Flow<CombinedLoadStates> = states.filterNotNull()

    val itemCount: Int
        get() = items.size

    /** Shows [pagingData] until another one is submitted (a list that pages on never returns). */
    suspend fun submitData(pagingData: PagingData<T>) {
        job?.cancel()
        coroutineScope {
            job = coroutineContext[Job]
            scope = this
            fetcher = pagingData.fetcher
            launch { pagingData.fetcher.start() }
            pagingData.fetcher.snapshots.collect { snapshot ->
                val kept = ArrayList<T>()
                @Suppress("UNCHECKED_CAST")
                snapshot.items.forEach { if (pagingData.keep(it)) kept.add(it as T) }
                withContext(mainDispatcher) { present(kept, snapshot.states) }
            }
        }
    }

    private fun present(newItems: List<T>, newStates: CombinedLoadStates) {
        val old = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], newItems[n])
        })
        items = newItems
        result.dispatchUpdatesTo(updateCallback)
        if (states.value != newStates) {
            states.value = newStates
            listeners.forEach { it(newStates) }
        }
    }

    /** The item at [index], and a hint to the pages that it was read. */
    fun getItem(index: Int): T? {
        val item = items[index]
        val remaining = items.size - 1 - index
        fetcher?.let { f -> scope?.launch { f.access(remaining) } }
        return item
    }

    fun peek(index: Int): T? = items[index]

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(items.toList())

    fun retry() {
        fetcher?.let { f -> scope?.launch { f.retry() } }
    }

    fun refresh() {
        fetcher?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        states.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }
}

/** Stand-in for androidx.paging 3: the items a differ shows at one moment. */
class ItemSnapshotList<T>(val items: List<T>) : AbstractList<T?>() {
    override val size: Int get() = items.size
    override fun get(index: Int): T? = items[index]
}
