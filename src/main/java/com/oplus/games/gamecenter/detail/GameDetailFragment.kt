/*
 * Builds the detail page of an installable game on top of AbsDetailFragment: it picks the tabs by
 * the feature gate, fills the pager and names each tab. The shared view model's tabData drives all
 * of this by position, so the adapter, the tab titles, the button switcher and the page number all
 * read the same array. That array must be set before the adapter is made.
 */
package com.oplus.games.gamecenter.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.oplus.common.ktx.throttleClick
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpFragmentGameDetailBinding
import com.oplus.games.ext.setTabId
import com.oplus.games.gamecenter.detail.GameDetailViewModel.Companion.TAB_COMMUNITY
import com.oplus.games.gamecenter.detail.GameDetailViewModel.Companion.TAB_GAME
import com.oplus.games.gamecenter.detail.community.CommunityTabFragment
import com.oplus.games.gamecenter.detail.tab.GameTabFragment
import com.oplus.games.utils.FeatureGate

/**
 * The detail page of an installable game: the expanded header with the tabs (the game with its
 * reviews, and the community threads when the community is on), and the button that writes a
 * review or a post for the tab shown.
 */
class GameDetailFragment : AbsDetailFragment<ExpFragmentGameDetailBinding>() {

    /**
     * Makes one page for each tab code; any code other than TAB_COMMUNITY gets the game tab.
     */
    private class TabAdapter(fragment: Fragment, private val tabs: IntArray) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment =
            if (tabs[position] == TAB_COMMUNITY) CommunityTabFragment() else GameTabFragment()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExpFragmentGameDetailBinding {
        return ExpFragmentGameDetailBinding.inflateWithParent(inflater, container, false).apply {
            // Sets the tab setup and the scrolling behaviours as soon as the layout is inflated,
            // before bindContent runs.
            bindTabViews(expandedHeaderRoot, detailPager)
        }
    }

    override fun ExpFragmentGameDetailBinding.bindContent(savedInstanceState: Bundle?) {
        // With the gate on, the tabs are [TAB_GAME, TAB_COMMUNITY], so position 1 is community;
        // with it off, there is only the game tab.
        viewModel.modifyTabArray(if (FeatureGate.isEnabled()) intArrayOf(TAB_GAME, TAB_COMMUNITY) else intArrayOf(TAB_GAME))
        detailPager.adapter = TabAdapter(this@GameDetailFragment, viewModel.tabData)
        addPostButton.throttleClick { handleAddPostClick(it) }
        writeReviewButton.throttleClick {
            runWhenLoggedIn {
                JumpProxy.handleUri(requireContext(), RouteBuilder.build("/exp/game_detail/publish", "pkg_name" to viewModel.pkgName), null)
            }
        }
        detailPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Child 1 of the switcher serves the community tab and child 0 the game tab; for
                // example, paging to position 1 with both tabs shows child 1.
                userOperationSwitcher.displayedChild = if (viewModel.tabData[position] == TAB_COMMUNITY) 1 else 0
            }
        })
        // A link to the community path opens on the second page without animation, but only when
        // that page exists.
        if (requireActivity().intent?.data?.path == "/exp/game_detail/community" && viewModel.tabData.size > 1) {
            detailPager.setCurrentItem(1, false)
        }
        userOperationSwitcher.isVisible = FeatureGate.isEnabled()
    }

    /**
     * An index past the tabs, or no tabs at all, gives null.
     */
    override fun getPageNum(): String? = when (viewModel.tabData.getOrNull(getCurrentTabIndex())) {
        TAB_GAME -> GameTabFragment.PAGE_NUM
        TAB_COMMUNITY -> CommunityTabFragment.PAGE_NUM
        else -> null
    }

    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (viewModel.tabData[position] == TAB_COMMUNITY) {
            tab.setText(R.string.center_community_tab)
            tab.setTabId(R.id.tab_game_community)
        } else {
            tab.setText(R.string.center_game_tab)
            tab.setTabId(R.id.tab_game_detail)
        }
    }
}
