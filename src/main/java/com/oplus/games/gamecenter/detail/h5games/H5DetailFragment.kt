/*
 * Shows an H5 game's detail screen as a two-page pager, with community at 0 and rank at 1, and
 * hands its tabs to the base detail fragment. When the content is bound, it wires the add-post
 * button, installs the pager adapter, and then jumps to the page named by the activity's deep-link
 * path. A page-change callback then shows the add-post button only on the community page and sends
 * a tracking event each time that page is selected. The same index order is repeated in the
 * adapter, configureTab, getPageNum and the index properties, so they must change together.
 */
package com.oplus.games.gamecenter.detail.h5games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.oplus.common.ktx.addBottomWindowInsetsMargin
import com.oplus.common.ktx.throttleClick
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentH5DetailBinding
import com.oplus.games.ext.setTabId
import com.oplus.games.gamecenter.detail.AbsDetailFragment
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import com.oplus.games.gamecenter.detail.community.CommunityTabFragment
import com.oplus.games.gamecenter.detail.rank.GameRankTabFragment
import common.track.TrackParams
import track.collectTrackParams
import track.trackEvent

class H5DetailFragment : AbsDetailFragment<ExpFragmentH5DetailBinding>() {
    private class H5TabAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Fixed at two pages; positions 0 and 1 must stay in step with configureTab, getPageNum
         * and the rankIndex and communityIndex properties.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    CommunityTabFragment()
                }

                1 -> {
                    GameRankTabFragment()
                }

                else -> {
                    // Never reached while getItemCount returns 2; the blank fragment only makes
                    // the when expression complete.
                    Fragment()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExpFragmentH5DetailBinding {
        return ExpFragmentH5DetailBinding.inflateWithParent(inflater, container, false).apply {
            // Hands the header root and pager to the base fragment's tab handling as soon as the
            // binding is inflated.
            bindTabViews(expandedHeaderRoot, detailPager)
        }
    }

    override fun ExpFragmentH5DetailBinding.bindContent(savedInstanceState: Bundle?) {
        addPostButton.addBottomWindowInsetsMargin()
        addPostButton.throttleClick {
            handleAddPostClick(it)
        }
        detailPager.let { viewPager ->
            val pagerAdapter = H5TabAdapter(this@H5DetailFragment)
            // The adapter is set first because setCurrentItem below has no pages to move to
            // without one.
            viewPager.adapter = pagerAdapter
            // A null intent, null data or an unmatched path leaves the pager on its default page
            // and addPostButton unchanged.
            val uri = requireActivity().intent?.data
            // Open the tab requested by the deep link path
            when (uri?.path) {
                "/exp/game_detail/community" -> {
                    // Jumps without animation, and sets the button by hand because the page-change
                    // callback is only registered after this jump.
                    viewPager.setCurrentItem(0, false)
                    addPostButton.isVisible = true
                }

                "/exp/game_detail/rank" -> {
                    viewPager.setCurrentItem(1, false)
                    addPostButton.isVisible = false
                }
            }

        }
        // Because this is registered after the deep-link jump, that first jump sends no tracking
        // event, while later swipes and tab taps do.
        detailPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    viewModel.communityIndex -> {
                        addPostButton.isVisible = true
                        val viewPager = detailPager
                        val params = TrackParams().apply {
                            put("page_num", "218")
                            // pre_page_num is added only when getCurrentTabIndex returns zero or
                            // more; a negative index leaves it out.
                            if (getCurrentTabIndex() >= 0) {
                                put("pre_page_num", "225")
                            }
                        }
                        trackEvent("10_1002", "10_1002_019", viewPager.collectTrackParams(params))
                    }

                    viewModel.rankIndex -> {
                        addPostButton.isVisible = false
                    }
                }
            }
        })
        viewModel.modifyTabArray(viewModel.tabData)
    }

    override fun getPageNum(): String? {
        // For example, index 1 (rank) gives "225"; any index outside 0 to 2, such as -1, gives
        // null.
        return when (getCurrentTabIndex()) {
            0 -> "218"
            1 -> "225"
            2 -> "252"
            else -> null
        }
    }

    /** The pager always holds community at 0 and rank at 1 (see [H5TabAdapter]). */
    private val GameDetailViewModel.rankIndex: Int
        get() = 1

    /**
     * A constant that does not read the view model's state; onPageSelected compares selected
     * positions against it.
     */
    private val GameDetailViewModel.communityIndex: Int
        get() = 0

    /**
     * Positions match H5TabAdapter's order; any other position leaves the tab without text or id.
     */
    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.setText(R.string.center_community_tab)
                tab.setTabId(R.id.tab_game_community)
            }

            1 -> {
                tab.setText(R.string.exp_ranking_tab_title)
                tab.setTabId(R.id.tab_game_rank)
            }
        }
    }
}
