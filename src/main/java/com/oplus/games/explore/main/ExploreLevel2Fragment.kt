package com.oplus.games.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.oplus.games.explore.databinding.FragmentExploreLevel2Binding
import com.oplus.games.explore.entity.ExploreSubTab

/**
 * One top tab of the explore tab: its sub tabs ("sub_tabs") over a pager with one card page each.
 * A top tab that has no sub tabs of its own comes with itself as the only one, and then shows no
 * sub tab bar.
 */
class ExploreLevel2Fragment : Fragment() {

    private var binding: FragmentExploreLevel2Binding? = null

    private val subTabs: List<ExploreSubTab> by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList<ExploreSubTab>("sub_tabs") ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentExploreLevel2Binding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.vpExploreSubPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = subTabs.size

            override fun createFragment(position: Int): Fragment = ExploreLevel3Fragment.newInstance(subTabs[position])
        }
        TabLayoutMediator(binding.tlExploreSubPage, binding.vpExploreSubPage) { tab, position ->
            tab.text = subTabs[position].name
        }.attach()
        binding.tlExploreSubPage.isVisible = subTabs.size > 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
