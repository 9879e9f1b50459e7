package com.oplus.games.gamecenter.detail.rank

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.heytap.global.community.dto.res.ScoreRankDetailDto
import logging.Logger2
import com.nearme.AppGateway
import com.oplus.common.ktx.applyLoadedState
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterGameRankFragmentBinding
import common.track.TrackParams
import track.collectTrackParams

class GameRankFragment : Fragment() {

    object RankStateBroadcaster : () -> Unit {
        override fun invoke() {
            AppGateway.getInstance().getStateManager().broadcastState(1009, null)
        }
    }

    class WeekPopupMenuShower(
        private val binding: CenterGameRankFragmentBinding,
        private val fragment: GameRankFragment,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            showWeekMenu(view)
        }

        fun showWeekMenu(view: View) {
            PopupMenu(view.context, binding.scoreLayout, Gravity.END).apply {
                menuInflater.inflate(
                    R.menu.center_game_rank_week,
                    menu,
                )
                setOnMenuItemClickListener { item ->
                    onWeekItemClick(fragment, binding, item)
                }
                val items = menu
                for (i in 0 until items.size()) {
                    val item = items.getItem(i)
                    // Highlight the currently selected week with a check mark.
                    if (RankWeek.of(fragment.currentWeek()).value == RankWeek.fromId(item.itemId).value) {
                        // The title is padded with five spaces so the check-mark image can replace
                        // the last space while the text stays apart from it.
                        val string = SpannableString("${item.title}     ")
                        val foregroundColorSpan: CharacterStyle =
                            ForegroundColorSpan(-13785771)
                        string.setSpan(
                            foregroundColorSpan,
                            0,
                            string.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        val drawable =
                            fragment.resources.getDrawable(R.drawable.menu_item_selected)
                        // ImageSpan draws the drawable at its bounds, so without this the check
                        // mark would be zero-sized.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        // Covers only the final padding space, leaving the title text visible.
                        string.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            string.length - 1,
                            string.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        item.title = string
                    }
                }
                show()
            }
        }

        private fun onWeekItemClick(
            fragment: GameRankFragment,
            binding: CenterGameRankFragmentBinding,
            item: MenuItem,
        ): Boolean {
            val week = RankWeek.fromId(item.itemId)
            // The new week is stored before the header update and tracking run.
            fragment.setWeek(week.value)
            binding.tvWeek.text = fragment.resources.getText(week.labelRes)
            fragment.tracker.report(
                "10_1002",
                "10_1002_016",
                binding.tvWeek.collectTrackParams(TrackParams()).also { it["click_type"] = "${week.typeCode}" },
            )
            fragment.updateHeader(binding)
            // Returning true marks the click as handled.
            return true
        }
    }

    class RunPendingAction(private val fragment: GameRankFragment) : () -> Unit {
        override fun invoke() {
            // The pending action may be null; the state broadcast still happens either way.
            fragment.pendingAction()?.run()
            AppGateway.getInstance().getStateManager().broadcastState(1011, null)
        }
    }

    object RefreshLoadStateMapper : (CombinedLoadStates) -> LoadState {
        /**
         * Only the refresh state is passed on; append and prepend states are dropped.
         */
        override fun invoke(states: CombinedLoadStates): LoadState = states.refresh
    }

    class LoadStateCollector(
        private val fragment: GameRankFragment,
        private val binding: CenterGameRankFragmentBinding,
    ) {
        suspend fun collect(states: CombinedLoadStates) {
            if (states.refresh is LoadState.Loading) {
                // footAdapter() must be set before load states are collected, or this throws.
                fragment.footAdapter()!!.updateEmpty(true)
                fragment.showLoading()
            } else {
                // Once refresh is no longer loading, the footer shows the failure state whenever
                // the list is empty, even if no error occurred.
                fragment.footAdapter()!!.updateFail(fragment.pagingAdapter().itemCount <= 0)
                fragment.hideLoading()
                fragment.footAdapter()!!.updateEmpty(false)
                // The header is rebound after every finished refresh; requireContext() throws if
                // the fragment is detached.
                fragment.bindHeader(binding, fragment.requireContext())
                binding.rvPost.applyLoadedState()
            }
        }
    }

    class PagingDataSubmitter(private val fragment: GameRankFragment) {
        suspend fun submit(data: PagingData<ScoreRankDetailDto>) {
            Logger2.log("GameRankFragment", "scoreRankDetailDto $data")
            fragment.pagingAdapter().submitData(data)
        }
    }

    /**
     * Activity-scoped providers share one ViewModel with the host activity and its other
     * fragments; requireActivity() throws if the fragment is not attached when invoked.
     */
    class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
    }

    /**
     * The ViewModel lives and is cleared with this fragment's own store.
     */
    class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.viewModelStore
    }

}
