/*
 * Shows one score ranking of a game as a paged list, fetched by offset for the week picked from a
 * popup menu, with a footer row that appears when a finished load leaves the list empty.
 * onViewCreated builds the ranking adapter and footer, wires the header buttons, and starts two
 * coroutines: one feeds Pager pages from RankSource into the adapter, and the other watches
 * refresh load states to toggle the loading dialog, footer and header texts. The mutable week is
 * shared state: the menu handler writes it, then refreshes the adapter, and RankSource reads it on
 * each load. performAction holds a block for a guest until login succeeds.
 */
package com.oplus.games.gamecenter.detail.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nearme.common.util.AppUtil
import com.nearme.event.IEventObserver
import com.oplus.games.dialog.LoadingDialogHost
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.interfaces.ExploreTracker
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.utils.ExplorePrefs
import com.oplus.games.utils.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference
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

/**
 * One score ranking of a game (the global one; [GameRankLocationFragment] the player's area): the
 * players by score for the week picked in the header, page by page, the player's own row, or a
 * sign-in row for a guest; the header's button shows or hides the player in the ranking.
 */
open class GameRankFragment : Fragment(), LoadingDialogHost {

    object RankStateBroadcaster : () -> Unit {
        override fun invoke() {
            AppGateway.getInstance().getStateManager().broadcastState(1009, null)
        }
    }

    /**
     * Builds the week menu anchored at the end of scoreLayout, marks the current week, and applies
     * the chosen week.
     */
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
                        // Five trailing spaces pad the title so that the image span below can
                        // replace the last one, leaving a gap between the text and the check mark.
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
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        // The span covers only the final padding character, so the drawable stands
                        // in for that space while the colored text keeps its title.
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

        /**
         * The week is stored before updateHeader, because that refresh makes RankSource reload
         * with the current week; returning true consumes the click.
         */
        private fun onWeekItemClick(
            fragment: GameRankFragment,
            binding: CenterGameRankFragmentBinding,
            item: MenuItem,
        ): Boolean {
            val week = RankWeek.fromId(item.itemId)
            fragment.setWeek(week.value)
            binding.tvWeek.text = fragment.resources.getText(week.labelRes)
            // The tracked click_type is the chosen week's typeCode, added to the params collected
            // from the week label.
            fragment.tracker.report(
                "10_1002",
                "10_1002_016",
                binding.tvWeek.collectTrackParams(TrackParams()).also { it["click_type"] = "${week.typeCode}" },
            )
            fragment.updateHeader(binding)
            return true
        }
    }

    /**
     * Runs the pending guest action, then broadcasts state 1011, which this fragment's own
     * signedIn observer receives to refresh the ranking.
     */
    class RunPendingAction(private val fragment: GameRankFragment) : () -> Unit {
        override fun invoke() {
            fragment.pendingAction()?.run()
            AppGateway.getInstance().getStateManager().broadcastState(1011, null)
        }
    }

    /**
     * Used as the distinct key, so the collector reacts only when the refresh state changes and
     * not on append or prepend changes.
     */
    object RefreshLoadStateMapper : (CombinedLoadStates) -> LoadState {
        override fun invoke(states: CombinedLoadStates): LoadState = states.refresh
    }

    class LoadStateCollector(
        private val fragment: GameRankFragment,
        private val binding: CenterGameRankFragmentBinding,
    ) {
        /**
         * While a refresh loads, empty is true, so the footer has no rows. After the refresh, fail
         * is set before empty is cleared; for example, zero ranked rows gives fail true and empty
         * false, so the footer shows one note. The !! calls rely on onViewCreated assigning foot
         * before it launches this collector.
         */
        suspend fun collect(states: CombinedLoadStates) {
            if (states.refresh is LoadState.Loading) {
                fragment.footAdapter()!!.updateEmpty(true)
                fragment.showLoading()
            } else {
                fragment.footAdapter()!!.updateFail(fragment.pagingAdapter().itemCount <= 0)
                fragment.hideLoading()
                fragment.footAdapter()!!.updateEmpty(false)
                fragment.bindHeader(binding, fragment.requireContext())
                binding.rvPost.applyLoadedState()
            }
        }
    }

    /**
     * submitData suspends for the life of a generation; under collectLatest, a newer PagingData
     * cancels the previous submission.
     */
    class PagingDataSubmitter(private val fragment: GameRankFragment) {
        suspend fun submit(data: PagingData<ScoreRankDetailDto>) {
            Logger2.log("GameRankFragment", "scoreRankDetailDto $data")
            fragment.pagingAdapter().submitData(data)
        }
    }

    /**
     * Used with the store below, this resolves GameDetailViewModel against the host activity, so
     * the instance is shared with the activity rather than owned by this fragment.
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

    class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.viewModelStore
    }


    companion object {
        /**
         * PagingConfig's default initial load size is three times this, so the first request asks
         * for 60 rows.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Read in onViewCreated for the selected page index, so it must be set before the view is
     * created.
     */
    var extArgument: Bundle? = null
    val tracker: ExploreTracker = StatsReporter
    /**
     * Holds the loading dialog for LoadingDialogHost, which is shown through the child fragment
     * manager.
     */
    override var wkDlg: SoftReference<DialogFragment>? = null
    override val fm: FragmentManager get() = childFragmentManager

    /** 0 the global ranking, 1 the player's area. */
    protected open val area: Int = 0
    protected var binding: CenterGameRankFragmentBinding? = null
    /**
     * Provides pkgName for every rank request.
     */
    private val detailViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class, ActivityViewModelStoreProvider(this), ActivityViewModelFactoryProvider(this),
    )
    /**
     * Read by RankSource on each load, so a change takes effect only with the next refresh.
     */
    private var week = RankWeek.THIS_WEEK.value
    /**
     * Only one pending block is kept; a second guest call replaces an earlier one that has not
     * run.
     */
    private var action: Runnable? = null
    private var rankAdapter: GameRankAdp? = null
    private var foot: RankFootAdapter? = null
    /**
     * Registered for state 1011 in onViewCreated and removed in onDestroyView; it refreshes the
     * adapter if one exists.
     */
    private val signedIn = IEventObserver { _, _ -> rankAdapter?.refresh() }

    fun currentWeek(): Int = week

    fun setWeek(value: Int) {
        week = value
    }

    fun pendingAction(): Runnable? = action

    /**
     * Throws if called before onViewCreated assigns the adapter.
     */
    fun pagingAdapter(): GameRankAdp = rankAdapter!!

    fun footAdapter(): RankFootAdapter? = foot

    fun hideLoading() = dismissLoading()

    /** Runs [block] for a signed-in player; a guest signs in first, and it runs after. */
    fun performAction(block: () -> Unit) {
        val account = AccountModuleImpl.instance
        if (account.isLoggedIn()) {
            block()
            return
        }
        action = Runnable(block)
        // When login reports true and a block is pending, the block runs and then the action is
        // cleared.
        account.loginState().observe(viewLifecycleOwner) { if (it == true && action != null) RunPendingAction(this).invoke().also { action = null } }
        account.login(requireContext())
    }

    /** The week's ranking again, after the week changed. */
    fun updateHeader(binding: CenterGameRankFragmentBinding) {
        binding.tvWeek.setText(RankWeek.of(week).labelRes)
        pagingAdapter().refresh()
    }

    /**
     * Pref value 1 means shown, and any other value selects the hidden texts.
     */
    fun bindHeader(binding: CenterGameRankFragmentBinding, context: Context) {
        val shown = ExplorePrefs.getRankInfoDisplayState(context) == 1
        binding.tvInfoTip.setText(if (shown) R.string.exp_ranking_info_shown else R.string.exp_ranking_info_hidden)
        binding.tvInfoButton.setText(if (shown) R.string.exp_ranking_hide_me else R.string.exp_ranking_show_me)
    }

    /**
     * The binding is kept until onDestroyView nulls it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CenterGameRankFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding is missing, so nothing is wired or collected.
        val binding = binding ?: return
        val adapter = GameRankAdp(childFragmentManager, this).apply {
            dividerHeight = 1f
            // Non-null only for a signed-in player.
            loginUser = if (AccountModuleImpl.isLogin()) AccountModuleImpl.getUserId() else null
            selectPage = extArgument?.getInt(GameRankTabFragment.PAGE_INDEX) ?: 0
        }
        rankAdapter = adapter
        foot = RankFootAdapter()
        binding.rvPost.layoutManager = LinearLayoutManager(requireContext())
        // The footer comes after all ranking rows.
        binding.rvPost.adapter = ConcatAdapter(adapter, foot)
        binding.tvWeek.setText(RankWeek.of(week).labelRes)
        val weekMenu = WeekPopupMenuShower(binding, this)
        binding.scoreLayout.setOnClickListener { weekMenu(it) }
        // After the dialog callback flips the pref between 0 and 1, the refresh's finished load
        // calls bindHeader through the collector, which updates both header texts.
        binding.tvInfoButton.setOnClickListener {
            RankDialogs.showPublicInfoDialog(requireContext()) {
                val shown = ExplorePrefs.getRankInfoDisplayState(requireContext()) == 1
                ExplorePrefs.setGameRankPublicInfo(requireContext(), if (shown) 0 else 1)
                adapter.refresh()
            }
        }
        bindHeader(binding, requireContext())
        AppGateway.getInstance().getStateManager().registerStateObserver(signedIn, 1011)
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.distinctUntilChangedBy(RefreshLoadStateMapper).collect { LoadStateCollector(this@GameRankFragment, binding).collect(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each view gets a new Pager, and both coroutines stop with the view lifecycle.
            Pager(PagingConfig(PAGE_SIZE)) { RankSource() }.flow.collectLatest { PagingDataSubmitter(this@GameRankFragment).submit(it) }
        }
    }

    override fun onDestroyView() {
        AppGateway.getInstance().getStateManager().unregisterStateObserver(signedIn, 1011)
        super.onDestroyView()
        // Cleared after super so that no views are held once the view is gone.
        binding = null
    }

    /** The ranking's pages from the rank server, by offset. */
    private inner class RankSource : PagingSource<Int, ScoreRankDetailDto>() {
        /**
         * A null key makes every refresh start again at offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, ScoreRankDetailDto>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScoreRankDetailDto> = withContext(Dispatchers.IO) {
            try {
                val start = params.key ?: 0
                // The area lookup runs only for the area ranking; the global ranking sends empty
                // country and province.
                val place = if (area == 1) LocationHelper.getAreaInfo(AppUtil.getAppContext()) else null
                val rank = DomainApiProxy.fetchScoreRank(
                    start, params.loadSize, area, week, place?.country.orEmpty(), place?.province.orEmpty(), detailViewModel.pkgName,
                )?.data ?: throw IllegalStateException("no ranking")
                val list = rank.scoreRankDetailDtoList.orEmpty()
                // No previous key is given, so pages load only forward. Next key example with
                // total 45: offset 0 returns 20 rows, giving next key 20; offset 40 returns 5
                // rows, and since 45 ≥ 45 the next key is null. An empty page also ends the list.
                LoadResult.Page(list, null, if (list.isEmpty() || start + list.size >= rank.total) null else start + list.size)
            } catch (e: Exception) {
                // A refresh error reaches LoadStateCollector, which marks fail when no rows are
                // loaded.
                LoadResult.Error(e)
            }
        }
    }

    /** The row under the ranking: a note when it has no player (or failed), none while it loads. */
    class RankFootAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts empty, so no footer shows before the first load finishes.
         */
        private var empty = true
        private var fail = false

        fun updateEmpty(empty: Boolean) {
            this.empty = empty
            notifyDataSetChanged()
        }

        fun updateFail(fail: Boolean) {
            this.fail = fail
            notifyDataSetChanged()
        }

        /**
         * One row only when loading has finished and fail is set. For example, empty=false and
         * fail=true gives 1, while empty=true gives 0 whatever fail is.
         */
        override fun getItemCount(): Int = if (!empty && fail) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setText(R.string.exp_ranking_empty)
                gravity = Gravity.CENTER
                // The padding is in pixels, not dp.
                setPadding(0, 48, 0, 48)
            }) {}

        /**
         * The text is fixed at creation, so there is nothing to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

}
