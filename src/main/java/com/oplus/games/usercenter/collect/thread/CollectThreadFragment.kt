/*
 * Shows the Threads tab and handles every row event from CollectThreadAdp in onEvent. Main and
 * comment events only navigate. Like and favourite events call the server and answer through
 * viewCallback only on a SUCCESS status, so a row changes its state only once the server agrees.
 * Paging data flows straight from the shared CollectViewModel.threads into the adapter.
 */
package com.oplus.games.usercenter.collect.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.global.community.dto.enums.ResponseStatusEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.CollectThreadDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectThreadFragmentBinding
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.usercenter.collect.CollectViewModel
import com.oplus.games.usercenter.collect.common.showLoadStates
import com.oplus.games.usercenter.collect.games.RequireActivityViewModelFactory
import com.oplus.games.usercenter.collect.games.RequireActivityViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The favourites page's Threads tab: the collected threads, ten a page. A row opens its thread,
 * its comment count the thread's comments; its like and favourite are sent to the server, and a
 * thread taken out of the favourites leaves the list.
 */
class CollectThreadFragment : Fragment() {

    /**
     * The listener is bound when the adapter is built, and both live as long as the fragment.
     */
    private val adapter = CollectThreadAdp().apply { onEventListener = ::onEvent }

    private val viewModel: CollectViewModel by ViewModelLazy(
        CollectViewModel::class, RequireActivityViewModelStore(this), RequireActivityViewModelFactory(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CenterCollectThreadFragmentBinding.inflate(inflater, container, false)
        binding.rvThread.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvThread.adapter = adapter
        adapter.showLoadStates(binding.loadingView, binding.layoutEmpty)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectLatest drops an older PagingData when a newer one arrives, and collection stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.threads.collectLatest { adapter.submitData(it) } }
    }

    private fun onEvent(pos: Int, size: Int, data: CollectThreadDto, type: Int, newState: Boolean, viewCallback: ((Boolean) -> Unit)?) {
        // A detached fragment has no context, so an event arriving then is dropped.
        val context = context ?: return
        when (type) {
            // Opens the thread by its tid, with its threadType passed as the type parameter.
            CollectThreadAdp.EventTypeMain -> JumpProxy.handleUri(context, RouteBuilder.build("/thread/dt",
                "tid" to data.tid.toString(), "navigateTo" to "0", "type" to data.threadType.toString()), null)
            // Opens the thread's comment replies, keyed by tid.
            CollectThreadAdp.EventTypeComment ->
                JumpProxy.handleUri(context, RouteBuilder.build("/exp/tid_comment/reply", "tid=${data.tid}"), null)
            // Sends 1 when newState is true and 2 otherwise. The request is tied to the view's
            // lifecycle.
            CollectThreadAdp.EventTypeGreet -> DomainApiProxy.likeItem(viewLifecycleOwner.lifecycle, data.tid, if (newState) 1 else 2,
                object : TransactionEndListener<ResponseDto<Any>> {
                    override fun onTransactionSuccess(t: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
                        // view?.post runs the callback on the UI thread, and drops it if the view
                        // is already gone.
                        if (result?.status == ResponseStatusEnum.SUCCESS.code) view?.post { viewCallback?.invoke(newState) }
                    }

                    // A failed like leaves the row as it was, with no message.
                    override fun onTransactionFailed(t: Int, id: Int, code: Int, error: Any?) = Unit
                })
            CollectThreadAdp.EventTypeCollect -> {
                // Shared by collecting and uncollecting: only a SUCCESS status toasts the message
                // that matches newState.
                val done: (ResponseDto<*>) -> Unit = {
                    if (it.status == ResponseStatusEnum.SUCCESS.code) {
                        ToastUtils.showResToast(context, if (newState) R.string.exp_center_collect_success else R.string.exp_center_collect_uncollect_success)
                        // Only an uncollect reports back, with false. A successful collect just
                        // toasts.
                        if (!newState) viewCallback?.invoke(false)
                    }
                }
                val tid = data.tid.toString()
                // newState true collects the thread, false cancels it; both send the tid as a
                // string.
                if (newState) DomainApiProxy.collectThread(this, tid, done) else DomainApiProxy.cancelCollectThread(this, tid, done)
            }
        }
    }
}
