/*
 * Builds a two-page ranking screen, a ViewPager2 holding a global rank page and a location rank
 * page, linked to a TabLayout. Once the binding is ready, it works out the tab titles, attaches
 * the mediator and registers a page-change callback that sends one stat event per selected page.
 * It then registers an observer for event id 1010 that renames the second tab, and starts loading
 * the activity-scoped view model. The observer is unregistered in onDestroy with the same id.
 * Tracking params combine the base fields with this page number and the view model's package name.
 */
package com.oplus.games.gamecenter.detail.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nearme.AppGateway
import com.nearme.common.util.AppUtil
import com.nearme.event.IEventObserver
import com.oplus.common.ktx.handleClick
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterGameRankTabBinding
import com.oplus.games.gamecenter.detail.GameDetailPageHost
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.stat.PageStatTracker
import com.oplus.games.utils.ExplorePrefs
import com.oplus.games.utils.LocationHelper
import kotlinx.coroutines.launch
import logging.Logger2
import common.track.MapPageInfo
import common.track.PageInfo
import common.track.TrackParams
import track.collectTrackParams

class GameRankTabFragment :
    BaseBindingFragment<CenterGameRankTabBinding>(),
    PageStatTracker {

    // Shared with the hosting activity
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override val pageNum: String = PAGE_NUM

    override val mRecordManager get() = recordManager

    /**
     * When the parent is a GameDetailPageHost with a non-null page number, that number becomes the
     * pre_page_num context. Otherwise the base context is used.
     */
    override fun getTrackContext(): PageInfo? {
        val gameDetailTabFragment = parentFragment as? GameDetailPageHost
        gameDetailTabFragment?.pageNumber()?.let { page_num ->
            return MapPageInfo(mapOf("pre_page_num" to page_num))
        }
        return super.getTrackContext()
    }

    override fun fillTrackParams(params: TrackParams) {
        // The qualified super call chooses the base fragment's implementation out of the inherited
        // ones before the extra keys are added.
        super<BaseBindingFragment>.fillTrackParams(params)
        params.put("page_num", PAGE_NUM)
        params.put("pkg_name", activityViewModel.pkgName)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CenterGameRankTabBinding {
        return CenterGameRankTabBinding.inflate(inflater, parent, false)
    }

    // Updates the area tab title when the area changes
    protected val changeAreaTabObserver: IEventObserver = IEventObserver { eventId, obj ->
        Logger2.log(TAG, "IEventObserver: get the event $eventId and $obj")
        // Posting to the pager's queue applies the title on the UI thread. The payload is cast to
        // String, and index 1 is the area tab.
        binding.vpGameRankDetail.post {
            binding.expTabLayout.getTabAt(1)?.text = obj as String
            binding.expTabLayout.requestLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same observer and id that onBindingReady registers, so the event manager
        // keeps no reference to this fragment after it is destroyed.
        intArrayOf(1010).forEach {
            AppGateway.getInstance().getEventManager().unregisterStateObserver(changeAreaTabObserver, it)
        }
    }

    override fun CenterGameRankTabBinding.onBindingReady(savedInstanceState: Bundle?) {
        val viewPager = vpGameRankDetail
        viewPager.adapter = TabPagerAdapter(this@GameRankTabFragment)
        val appContext = AppUtil.getAppContext()
        val areaInfo = LocationHelper.getAreaInfo(appContext)
        // The generic area label is used both when there is no area info and when the mapped name
        // for the area code is empty.
        val area = if (areaInfo == null) {
            resources.getString(R.string.exp_ranking_category_area)
        } else {
            val mappedArea = ExplorePrefs.getMappedArea(AppUtil.getAppContext(), areaInfo.areaCode())
            if (TextUtils.isEmpty(mappedArea)) {
                resources.getString(R.string.exp_ranking_category_area)
            } else {
                mappedArea
            }
        }
        val tabs = listOf(
            resources.getString(R.string.exp_ranking_category_global),
            area,
        )
        // Here autoRefresh is true and smoothScroll is false, so tabs rebuild when the adapter
        // changes and tab clicks jump straight to the page.
        TabLayoutMediator(expTabLayout, viewPager, true, false) { tab, position ->
            configureTab(tabs, tab, position)
        }.attach()

        // The permission is checked once, on the first selection that has a context, and the
        // cached value is reused for later selections.
        var locationPermission: Boolean? = null
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val params = expTabLayout.collectTrackParams(TrackParams())
                // The tab type is offset by 7, so position 0 reports "7" and position 1 reports
                // "8".
                params.put("tab_type", (7 + position).toString())
                area?.let { params.put("area", area) }
                context?.let {
                    if (locationPermission == null) {
                        locationPermission = LocationHelper.hasLocationPermission(it)
                    }
                    locationPermission?.let { params.put("locationPermission", it.toString()) }
                }
                recordManager.onStatEvent(
                    "10_1002",
                    "10_1002_029",
                    params,
                )
            }
        })

        intArrayOf(
            1010,
        ).forEach {
            AppGateway.getInstance().getEventManager().registerStateObserver(changeAreaTabObserver, it)
        }
        // The view model load starts only after the tabs, the callback and the observer are in
        // place.
        launch {
            activityViewModel.loadData(context)
        }
    }

    private class TabPagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        /**
         * The count of 2 must match the two entries in the tabs list, because configureTab indexes
         * that list by position.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            val fragment = when (position) {
                0 -> GameRankFragment().apply {
                    // Each page receives its own position under the "pageNumber" key.
                    extArgument = Bundle().apply { putInt(PAGE_INDEX, position) }
                }

                1 -> GameRankLocationFragment().apply {
                    extArgument = Bundle().apply { putInt(PAGE_INDEX, position) }
                }

                else -> Fragment()
            }
            return fragment
        }
    }

    companion object {
        const val TAG = "GameRankTabFragment"
        const val PAGE_NUM = "252"
        const val PAGE_INDEX = "pageNumber"
    }

    private fun onTabViewClicked(view: View) {
        view.handleClick()
    }

    /**
     * The position indexes tabs directly, so it must be 0 or 1. Clicks on the tab view are routed
     * through handleClick.
     */
    private fun configureTab(tabs: List<Any?>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].toString()
        tab.view.setOnClickListener {
            onTabViewClicked(it)
        }
    }
}
