// Stand-in for androidx.paging 3 (not served here): a paged list, its pager and the fetcher
// that loads its pages from a PagingSource as the list is read near its end.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** What a presenter shows: the loaded items and the load states. */
internal class PageSnapshot(val items: List<Any>, val states: CombinedLoadStates)

internal interface Fetcher {
    val snapshots: Flow<PageSnapshot>
    suspend fun start()

    /** The presenter read an item [remaining] places before the end of what it shows. */
    suspend fun access(remaining: Int)
    suspend fun retry()
    fun refresh()
}

class PagingData<T : Any> internal constructor(
    internal val fetcher: Fetcher,
    internal val keep: suspend (Any) -> Boolean = { true },
) {
    companion object {
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(StaticFetcher(data))
        fun <T : Any> empty(): PagingData<T> = from(emptyList())
    }
}

/** Same pages, without the items that [predicate] refuses. */
fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> {
    val before = keep
    @Suppress("UNCHECKED_CAST")
    return PagingData(fetcher) { before(it) && predicate(it as T) }
}

private val DONE = LoadState.NotLoading(true)
private val IDLE = LoadState.NotLoading(false)

private class StaticFetcher(data: List<Any>) : Fetcher {
    override val snapshots: Flow<PageSnapshot> = flowOf(PageSnapshot(data, CombinedLoadStates(IDLE, DONE, DONE)))
    override suspend fun start() = Unit
    override suspend fun access(remaining: Int) = Unit
    override suspend fun retry() = Unit
    override fun refresh() = Unit
}

internal class PageFetcher<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val onRefresh: () -> Unit,
) : Fetcher {
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var refreshState: LoadState = IDLE
    private var appendState: LoadState = IDLE
    private var started = false
    private var lastAccess: Int? = null
    private val lock = Mutex()
    private val state = MutableStateFlow(snapshot())
    override val snapshots: Flow<PageSnapshot> = state

    private fun snapshot() = PageSnapshot(
        pages.flatMap { it.data },
        CombinedLoadStates(refreshState, if (pages.isEmpty()) IDLE else DONE, appendState)
    )

    override suspend fun start() {
        val first = lock.withLock { !started.also { started = true } }
        if (first) load(append = false)
    }

    override suspend fun access(remaining: Int) {
        lastAccess = pages.sumOf { it.data.size } - 1 - remaining
        if (remaining < config.prefetchDistance) load(append = true)
    }

    override suspend fun retry() {
        when {
            refreshState is LoadState.Error -> load(append = false)
            appendState is LoadState.Error -> load(append = true)
        }
    }

    override fun refresh() = onRefresh()

    fun refreshKey(): Key? = source.getRefreshKey(PagingState(pages.toList(), lastAccess, config))

    private suspend fun load(append: Boolean) {
        val params = lock.withLock {
            if (append) {
                // Only after a loaded first page, one append at a time, none past the end or after a failure.
                if (refreshState != IDLE || pages.isEmpty() || appendState != IDLE) return
                val key = pages.last().nextKey ?: return
                appendState = LoadState.Loading
                PagingSource.LoadParams.Append(key, config.pageSize)
            } else {
                if (refreshState == LoadState.Loading) return
                refreshState = LoadState.Loading
                PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize)
            }.also { state.value = snapshot() }
        }
        val result = try {
            withContext(Dispatchers.IO) { source.load(params) }
        } catch (e: CancellationException) {
            lock.withLock {
                if (append) appendState = IDLE else refreshState = IDLE
                state.value = snapshot()
            }
            throw e
        } catch (e: Throwable) {
            // A load that throws becomes an Error state in this stub; androidx.paging does not
            // catch exceptions thrown from load, so they fail the collection.
            PagingSource.LoadResult.Error(e)
        }
        lock.withLock {
            val loaded = when (result) {
                is PagingSource.LoadResult.Page -> {
                    pages.add(result)
                    if (!append) refreshState = IDLE
                    appendState = LoadState.NotLoading(result.nextKey == null)
                    IDLE
                }
                is PagingSource.LoadResult.Error -> LoadState.Error(result.throwable)
            }
            if (append) {
                if (loaded is LoadState.Error) appendState = loaded
            } else if (loaded is LoadState.Error) {
                refreshState = loaded
            }
            state.value = snapshot()
        }
    }
}

/** Stand-in for androidx.paging 3: a new PagingData from a new source at start and at each refresh. */
class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        while (true) {
            val refreshed = CompletableDeferred<Unit>()
            val fetcher = PageFetcher(pagingSourceFactory(), config, key) { refreshed.complete(Unit) }
            emit(PagingData(fetcher))
            refreshed.await()
            key = fetcher.refreshKey() ?: initialKey
        }
    }
}
