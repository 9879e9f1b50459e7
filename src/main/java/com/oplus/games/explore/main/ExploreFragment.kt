/*
 * Shows a tab strip over a ViewPager2 whose pages are ExploreLevel2Fragment instances, each given
 * the sub-tabs of one first-level TabEntity. onLazyLoad builds the view, adapter and tab mediator
 * once. observeViewModel then passes tab lists from the activity-scoped ExploreViewModel into the
 * adapter, selects the page matching the "viewId" argument and shows a loading state when the list
 * is empty. The tab observer dereferences fragmentAdapter with !!, so tabs must arrive only after
 * onLazyLoad has run. onStart schedules a delayed cloud config request at most once per ten
 * minutes, and onDetach cancels it.
 */
package com.oplus.games.explore.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.video.proxycache.VideoProxyClient
import com.oplus.common.ktx.ViewContainer
import com.oplus.common.ktx.doOnApplyWindowInsets
import com.oplus.games.explore.cloudconfig.CloudConfigManager
import com.oplus.games.explore.databinding.ExpFragmentExploreLayoutBinding
import com.oplus.games.explore.entity.ExploreSubTab
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.stat.BaseTrackFragment
import com.oplus.games.views.ExpTabView
import tab.TabEntity
import common.track.TrackParams
import common.track.TrackableFragment

class ExploreFragment : BaseTrackFragment(), TrackableFragment {

    override val pageNum: String = "102"

    private val binding: ExpFragmentExploreLayoutBinding by lazy { ExpFragmentExploreLayoutBinding.inflate(layoutInflater) }
    // shared with the hosting activity
    private val viewModel: ExploreViewModel by ViewModelLazy(
        ExploreViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Stays null until onLazyLoad creates it; bindTabView and the tabs observer both assume it
     * exists.
     */
    private var fragmentAdapter: TabPagerAdapter? = null

    override var ignoreExpos: Boolean = true

    /**
     * -1 marks that this instance has not yet scheduled a cloud query.
     */
    private var lastCloudQueryTime = -1L

    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept as one instance so removeCallbacks can cancel exactly this pending request.
     */
    private val refreshAction = Runnable { CloudConfigManager.requestConfig() }

    /**
     * Every setTabs call gives each page a fresh id, so FragmentStateAdapter treats a reloaded
     * list as all-new pages and drops the old fragments. For example, three tabs get ids 0, 1, 2;
     * a later list of two gets 3, 4, so containsItem(0) becomes false.
     */
    private class TabPagerAdapter(fragment: ExploreFragment) : FragmentStateAdapter(fragment) {

        private val entities = ArrayList<TabEntity>()

        private val itemIds = ArrayList<Long>()

        private var nextItemId = 0L

        fun getEntities(): List<TabEntity> {
            return entities
        }

        override fun getItemCount(): Int {
            return entities.size
        }

        override fun getItemId(position: Int): Long {
            return itemIds[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }

        /**
         * The tab type comes from the child's exp bundle under "tab_type"; Bundle.getInt yields 0
         * when that key is absent.
         */
        override fun createFragment(position: Int): Fragment {
            return ExploreLevel2Fragment().apply {
                arguments = Bundle().apply {
                    val list = ArrayList(entities[position].children.map {
                        ExploreSubTab(
                            it.viewId,
                            it.title,
                            it.getExpBundle().getInt("tab_type"),
                            it.path
                        )
                    })
                    putParcelableArrayList("sub_tabs", list)
                }
            }
        }

        fun setTabs(tabs: List<TabEntity>) {
            entities.clear()
            entities.addAll(tabs)
            itemIds.clear()
            // Ids keep counting from the previous call and are never reused.
            tabs.forEach { _ -> itemIds.add(nextItemId++) }
            notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        lifecycle.addObserver(viewModel)
        viewModel.uiState.observe(this) { state ->
            binding.expPagerLoading.setLoadingState(state.loadingState)
        }
        viewModel.tabsLiveData().observe(this) { tabs ->
            fragmentAdapter!!.setTabs(tabs)
            // If several tabs match the argument, the last one wins; if none match, the current
            // page stays as it is.
            selectTabByViewId(tabs)
            // Only an empty list forces loading state 3; otherwise the state is left to the
            // uiState observer.
            applyLoadingState(tabs.isEmpty())
        }

        // 拉取一级tab
        viewModel.loadTabs()
        VideoProxyClient.getInstance().fallback()
    }

    private fun applyLoadingState(show: Boolean) {
        if (show) {
            binding.expPagerLoading.setLoadingState(3)
        }
    }

    private fun selectTabByViewId(tabs: List<TabEntity>) {
        tabs.forEachIndexed { index, tab ->
            if (tab.viewId == viewIdFromArg.toLong()) {
                binding.explorePager.currentItem = index
            }
        }
    }

    private val viewIdFromArg: Int
        get() = arguments?.getInt("viewId", 0) ?: 0

    override fun onLazyLoad(container: ViewContainer<View>) {
        // This guard makes repeated lazy loads reuse the view that was already built.
        if (container.view == null) {
            container.view = binding.root
            binding.explorePager.offscreenPageLimit = 1
            fragmentAdapter = TabPagerAdapter(this)
            binding.explorePager.adapter = fragmentAdapter
            // autoRefresh is true, so the mediator rebuilds tabs and calls bindTabView again
            // whenever setTabs notifies a data change.
            TabLayoutMediator(
                binding.expTabLayout,
                binding.explorePager,
                true
            ) { tab, position ->
                bindTabView(tab, position)
            }.attach()

            // remove tab background
            binding.expTabLayout.post {
                // This is posted so it runs after the mediator has added the tab views. It clears
                // only the tabs present at that moment.
                adjustTabBackgrounds()
            }
            binding.explorePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.expTabLayout.getTabAt(position)?.customView?.let {
                        (it as? ExpTabView)?.onSelected()
                    }
                }
            })
            // The retry button on the loading view requests the first-level tabs again.
            binding.expPagerLoading.setStateBtnFunction {
                viewModel.loadTabs()
            }
        }
    }

    override fun getStatParams(): Map<String, String> {
        return ParamsBuilder.build(TrackParams().also {
            fillTrackParams(it)
        })
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // This matches pageNum.
        trackParams["page_num"] = "102"
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // Without a context no custom view is set, but the tab text below is still assigned.
        context?.let {
            tab.customView = ExpTabView(it).apply {
                setTabEntity(fragmentAdapter!!.getEntities()[position])
            }
        }
        // An empty title falls back to the position, e.g. "2" for the third tab.
        tab.text = fragmentAdapter!!.getEntities()[position].title.ifEmpty { position.toString() }
    }

    private fun adjustTabBackgrounds() {
        binding.expTabLayout.getChildAt(0).let { tabStrip ->
            if (tabStrip is ViewGroup) {
                for (index in 0 until tabStrip.childCount) {
                    tabStrip.getChildAt(index).background = ColorDrawable(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This undoes the addObserver in observeViewModel and drops any cloud request still
        // pending.
        lifecycle.removeObserver(viewModel)
        uiHandler.removeCallbacks(refreshAction)
    }

    override fun onStart() {
        super.onStart()
        viewModel.requestInbox()
        val curTime = System.currentTimeMillis()
        // The window is 600000 ms. A query scheduled at time t is skipped on a restart at t+5 min
        // and runs again at t+11 min. Removing before posting keeps at most one request queued.
        if (lastCloudQueryTime == -1L || curTime - lastCloudQueryTime > 10 * 60 * 1000L) {
            lastCloudQueryTime = curTime
            uiHandler.removeCallbacks(refreshAction)
            uiHandler.postDelayed(refreshAction, 2000L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.doOnApplyWindowInsets(viewLifecycleOwner) {
            applyStatusBarInset(view, it)
        }
    }

    private fun applyStatusBarInset(view: View, insets: WindowInsetsCompat?) {
        insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.let {
            // The cast requires the parent to give margin layout params; the top margin is set to
            // the status bar height.
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = it.top
            }
        }
    }
}
