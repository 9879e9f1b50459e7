package com.oplus.games.gamecenter.detail.community

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.heytap.global.community.dto.enums.ResponseStatusEnum
import com.heytap.global.community.dto.req.ThreadModuleDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.ThreadDto
import com.heytap.global.community.dto.res.ThreadModuleResDto
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.ThreadDeleteRequest
import com.oplus.games.explore.remote.request.ThreadStickToTopRequest
import com.oplus.games.views.commuintyclassifyddialog.ClassifyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import paging.PagingError

/**
 * The threads of a game's forum module, page by page, and what a reader or moderator does to one
 * thread. Results go out as the app's state events (1001/1006 reload the list, 1002 collect, 1003
 * like), which the lists observe.
 */
class CommunityViewModel : ViewModel() {

    /** A request in flight (status 1) or done (0). */
    class State(val status: Int)

    /** A followed (action 1) or unfollowed (-1) thread. */
    class FollowResult(val action: Int, val tid: Long)

    val scrollPosition = MutableLiveData<Int>()
    val state = MutableLiveData<State>()
    val followResult = MutableLiveData<FollowResult>()
    val classifyItems = MutableLiveData<MutableList<ClassifyItem>>()
    val showClassify = MutableLiveData<Boolean>()
    private var classifyThread: ThreadDto? = null

    /** The threads of [pkgName]'s module [module], sorted by [listType], behind the list's header row. */
    fun loadThreads(pkgName: String, listType: Int, module: Int): Flow<PagingData<PagingItem>> =
        Pager(PagingConfig(PAGE_SIZE)) { ThreadPagingSource(pkgName, listType, module) }.flow

    fun upThread(view: View, thread: ThreadDto, up: Boolean, viewCallback: ((Boolean) -> Unit)?) {
        DomainApiProxy.likeItem(null, thread.tid, if (up) 1 else 2, done<Any> {
            viewCallback?.invoke(up)
            broadcast(1003, Pair(thread.tid.toString(), up))
        })
    }

    fun collectThread(view: View, thread: ThreadDto, collect: Boolean, viewCallback: ((Boolean) -> Unit)?) {
        val owner = ViewTreeLifecycleOwner.get(view) ?: return
        val onDone: (ResponseDto<*>) -> Unit = {
            viewCallback?.invoke(collect)
            broadcast(1002, Pair(thread.tid.toString(), collect))
        }
        if (collect) {
            DomainApiProxy.collectThread(owner, thread.tid.toString(), onDone)
        } else {
            DomainApiProxy.cancelCollectThread(owner, thread.tid.toString(), onDone)
        }
    }

    /** Deletes the author's own thread at [index]. */
    fun deleteThread(index: Int, tid: Long) = deleteThreadWithReason(index, tid, "")

    /** Deletes the thread at [index]; a moderator deleting another's thread gives [reason]. */
    fun deleteThreadWithReason(index: Int, tid: Long, reason: String) {
        state.value = State(1)
        DomainApiProxy.requestSimple(ThreadDeleteRequest(tid, reason), done<Any> {
            scrollPosition.postValue((index - 1).coerceAtLeast(0))
            broadcast(1006, tid)
        })
    }

    /** Sticks the thread to the top of its module with the moderator's [reason], or unsticks it (no reason). */
    fun stickThread(stick: Boolean, tid: Long, reason: String = "") {
        state.value = State(1)
        DomainApiProxy.requestSimple(ThreadStickToTopRequest(tid, reason, stick), done<Any> {
            broadcast(1001, tid)
        })
    }

    fun followThread(thread: ThreadDto, follow: Boolean) {
        DomainApiProxy.followUser(null, thread.tid, if (follow) 1 else 2, done<Any> {
            followResult.postValue(FollowResult(if (follow) 1 else -1, thread.tid))
        })
    }

    /** Loads the modules the thread may be filed under, then asks for the classify dialog. */
    fun manageThread(thread: ThreadDto) {
        classifyThread = thread
        DomainApiProxy.requestThreadModules(thread.tid, thread.pkgName ?: "",
            done<List<ThreadModuleResDto>> { modules ->
                classifyItems.postValue(modules.orEmpty().mapTo(ArrayList()) {
                    ClassifyItem(it.moduleId, it.moduleName ?: "", it.isChecked)
                })
                showClassify.postValue(true)
            })
    }

    /** Files the thread being managed under the checked modules. */
    fun submitClassify(items: List<ClassifyItem>) {
        val thread = classifyThread ?: return
        val modules = items.map { item ->
            ThreadModuleDto().apply {
                operation = if (item.isChecked) 1 else 0
                moduleId = item.moduleId
            }
        }
        DomainApiProxy.updateThreadModules(thread.tid, thread.pkgName ?: "", modules, null)
    }

    /** Opens the post editor on the thread, which its author may still edit. */
    fun editThread(thread: ThreadDto, position: Int) {
        scrollPosition.value = position
        JumpProxy.handleUri(
            AppUtil.getAppContext(),
            RouteBuilder.build("/exp/game_post", "_pkg" to (thread.pkgName ?: ""), "_tid" to thread.tid.toString(), "_edit" to "1"),
            null
        )
    }

    private val main = Handler(Looper.getMainLooper())

    private fun broadcast(event: Int, param: Any) = AppGateway.getInstance().getStateManager().broadcastState(event, param)

    /** A listener that ends the request state and runs [onSuccess] with the data of a successful answer. */
    private fun <T> done(onSuccess: (T?) -> Unit) = object : TransactionEndListener<ResponseDto<T>> {
        override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<T>?) {
            state.postValue(State(0))
            if (result?.status == ResponseStatusEnum.SUCCESS.code) {
                main.post { onSuccess(result.data) }
            }
        }

        override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
            state.postValue(State(0))
        }
    }

    private class ThreadPagingSource(
        private val pkgName: String,
        private val listType: Int,
        private val module: Int
    ) : PagingSource<Int, PagingItem>() {

        override fun getRefreshKey(state: PagingState<Int, PagingItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingItem> {
            val start = params.key ?: 0
            val threads = try {
                val result = withContext(Dispatchers.IO) {
                    DomainApiProxy.fetchThreadList(pkgName, listType, start, PAGE_SIZE, moduleId = module)
                }
                if (result?.status != ResponseStatusEnum.SUCCESS.code) throw IllegalStateException("status ${result?.status}")
                result.data?.threads.orEmpty()
            } catch (e: Exception) {
                // A first page that fails shows the error row with its retry; a later one ends the list.
                if (start > 0) return LoadResult.Error(e)
                return LoadResult.Page(listOf(header(), ThreadDto().toPagingItem(CommunityAdp.TYPE_ERROR, PagingError(PagingError.TYPE_NETWORK, e.message))), null, null)
            }
            val items = threads.map { it.toPagingItem(CommunityAdp.TYPE_THREAD) }
            if (start == 0) {
                val empty = ThreadDto().toPagingItem(CommunityAdp.TYPE_ERROR, PagingError(PagingError.TYPE_NO_CONTENT, "no threads"))
                return LoadResult.Page(listOf(header()) + items.ifEmpty { listOf(empty) }, null, nextKey(start, threads.size))
            }
            return LoadResult.Page(items, null, nextKey(start, threads.size))
        }

        private fun header() = PagingItem(null, CommunityAdp.TYPE_HEADER)

        private fun nextKey(start: Int, size: Int) = if (size < PAGE_SIZE) null else start + size
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
