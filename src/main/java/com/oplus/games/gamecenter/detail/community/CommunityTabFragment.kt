/*
 * Shows the game detail's community section as three swipeable tabs in a ViewPager2 bound to a
 * TabLayout, and reports page statistics. Tab titles and the "pkg_name" track value come from the
 * GameDetailViewModel shared with the host activity, so the fragment must be attached to that
 * activity before these are read. Each page is a CommunityFragment told its index through
 * arguments. Selecting a page sends a click event through recordManager.
 */
package com.oplus.games.gamecenter.detail.community

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.oplus.games.base.BaseBindingFragment
import com.oplus.games.explore.databinding.CenterCommunityTabBinding
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.gamecenter.detail.PageNumProvider
import com.oplus.games.stat.PageStatTracker
import common.track.MapPageInfo
import common.track.PageInfo
import common.track.TrackParams
import track.collectTrackParams

class CommunityTabFragment :
    BaseBindingFragment<CenterCommunityTabBinding>(), PageStatTracker {

    // 与宿主Activity共享的ViewModel
    private val activityViewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    companion object {

        const val TAG = "CommunityTabFragment"

        /**
         * 页面类型
         * */
        const val PAGE_NUM = "225"

        /**
         * 页码
         */
        const val PAGE_INDEX = "pageNumber"
    }

    /**
     * When the parent fragment is a PageNumProvider with a non-null page number, returns that
     * number as "pre_page_num"; otherwise falls back to BaseBindingFragment's context.
     */
    override fun getTrackContext(): PageInfo? {
        var preNumber: PageInfo? = null
        (parentFragment as? PageNumProvider)?.let {
            preNumber = it.getPageNum()?.let {
                MapPageInfo(mapOf("pre_page_num" to it))
            }
        }
        return preNumber ?: super<BaseBindingFragment>.getTrackContext()
    }

    /**
     * Both supertypes supply this member, so Kotlin requires an explicit choice; PageStatTracker's
     * version is used.
     */
    override fun getPageInfo(): PageInfo? {
        return super<PageStatTracker>.getPageInfo()
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        super<PageStatTracker>.fillTrackParams(trackParams)
        // Reads the shared activity view model, so this needs the fragment attached to its
        // activity.
        trackParams.put("pkg_name", activityViewModel.pkgName)
    }

    override val pageNum = PAGE_NUM

    override val mRecordManager get() = recordManager

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CenterCommunityTabBinding {
        return CenterCommunityTabBinding.inflate(inflater, container, false)
    }

    override fun CenterCommunityTabBinding.onBindingReady(savedInstanceState: Bundle?) {
        // The adapter always reports three pages, whatever the number of forum modules.
        viewPager.adapter = CommunityTabAdapter(this@CommunityTabFragment)

        // Titles come from forum modules by position; a title is null while gameDetail is not
        // loaded or when there are fewer modules than the position. The true flag re-runs this
        // callback when the adapter changes.
        TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            tab.text =
                activityViewModel.gameDetail.value?.gameForumModuleDtos?.getOrNull(position)?.moduleName
        }.attach()

        //指示器TabLayout设置背景透明
        (tabLayout.getChildAt(0) as? ViewGroup)?.apply {
            // The TabLayout's first child holds the tab views; each one gets a transparent
            // background.
            for (i in 0 until childCount) {
                getChildAt(i).background = ColorDrawable(0)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                recordManager.onEvent(
                    "10_1002",
                    "10_1002_029",
                    tabLayout.collectTrackParams(TrackParams()).apply {
                        // The position is zero-based, so selecting the second tab sends "1".
                        put("tab_type", position.toString())
                    })
            }
        })
    }

    private class CommunityTabAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * Positions 0 to 2 each get a CommunityFragment with PAGE_INDEX set to that position; the
         * plain Fragment branch is never reached while getItemCount returns 3.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0, 1, 2 -> CommunityFragment().also {
                    it.arguments = Bundle().apply {
                        putInt(PAGE_INDEX, position)
                    }
                }
                else -> Fragment()
            }
        }

        override fun getItemCount() = 3
    }
}
