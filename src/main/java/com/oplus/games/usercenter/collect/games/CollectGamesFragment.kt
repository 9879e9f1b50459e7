/*
 * Shows the Games tab. It collects CollectViewModel.games while the view lives and passes each
 * PagingData through CollectGamesSubmitData to the adapter, while showLoadStates drives the
 * loading and empty views. uncollect is reached from the adapter's long-press menu. After a
 * SUCCESS reply it toasts and hands the row to CollectGameItemCheck. adapterOf lets code outside
 * the fragment reach the private adapter.
 */
package com.oplus.games.usercenter.collect.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.global.community.dto.enums.ResponseStatusEnum
import com.heytap.global.community.dto.res.userspace.CollectGameDto
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectGamesFragmentBinding
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.usercenter.collect.CollectViewModel
import com.oplus.games.usercenter.collect.common.showLoadStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The favourites page's Games tab: the collected games, ten a page; a tap opens a game, a long
 * press offers to take it out of the favourites.
 */
class CollectGamesFragment : Fragment() {

    /**
     * Created with the fragment rather than with each view, so the same adapter is attached again
     * whenever the view is rebuilt.
     */
    private val adapter = CollectGamesAdp(this)

    /**
     * Built with the same store and factory helpers as the Threads tab's view model.
     */
    private val viewModel: CollectViewModel by ViewModelLazy(
        CollectViewModel::class, RequireActivityViewModelStore(this), RequireActivityViewModelFactory(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CenterCollectGamesFragmentBinding.inflate(inflater, container, false)
        binding.rvGames.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvGames.adapter = adapter
        binding.rvGames.addItemDecoration(CollectGamesSpaceItemDecoration(this))
        adapter.showLoadStates(binding.loadingView, binding.layoutEmpty)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the submit of an older PagingData as soon as a newer one
            // arrives.
            viewModel.games.collectLatest { CollectGamesSubmitData(this@CollectGamesFragment).submit(it) }
        }
    }

    /** Takes [dto]'s game out of the favourites; its row at [position] leaves once the server agrees. */
    internal fun uncollect(position: Int, dto: CollectGameDto) {
        // A null package name is sent as "". Replies with any status other than SUCCESS do nothing
        // visible.
        DomainApiProxy.cancelCollectGame(this, dto.pkgName.orEmpty()) {
            if (it.status == ResponseStatusEnum.SUCCESS.code) {
                ToastUtils.showResToast(requireContext(), R.string.exp_center_collect_uncollect_success)
                // The check object is built and invoked at once, with the position the row had
                // when it was bound.
                CollectGameItemCheck(this, position, dto)()
            }
        }
    }

    companion object {
        fun adapterOf(fragment: CollectGamesFragment): CollectGamesAdp = fragment.adapter
    }
}
