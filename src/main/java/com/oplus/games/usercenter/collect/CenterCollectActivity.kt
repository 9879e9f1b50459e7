/*
 * Builds a two-tab pager: position 0 creates CollectThreadFragment and position 1 creates
 * CollectGamesFragment. TabLayoutMediator titles the tabs from the same positions, so reordering
 * the tabs means changing createFragment and the title lambda together.
 */
package com.oplus.games.usercenter.collect

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.inject.Route3
import com.google.android.material.tabs.TabLayoutMediator
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectActivityBinding
import com.oplus.games.usercenter.collect.games.CollectGamesFragment
import com.oplus.games.usercenter.collect.thread.CollectThreadFragment

/**
 * The page of "/exp/user_collect" (the profile's favourites card): the signed-in player's
 * favourites under its bar, a tab of threads and one of games.
 */
@Route3(path = ["/exp/user_collect"])
class CenterCollectActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CenterCollectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.exp_center_collect_title)
        binding.viewPager.setAdapter(object : FragmentStateAdapter(this) {
            // This count of 2 must match the two cases in createFragment and in the tab titles.
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) CollectThreadFragment() else CollectGamesFragment()
        })
        // attach() links the tabs to the pager and sets each tab's text by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.exp_center_collect_threads else R.string.exp_center_collect_games)
        }.attach()
    }
}
