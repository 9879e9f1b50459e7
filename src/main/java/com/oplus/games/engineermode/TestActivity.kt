package com.oplus.games.engineermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.heytap.games.forum.R
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.databinding.ActivityTestBinding
import com.oplus.games.databinding.FragmentSwitchTemplateBinding
import com.oplus.games.databinding.FragmentTemplateResultBinding

/**
 * The engineer-mode page (secret code, or the home screen's switch): picks the feature-switch
 * template level the app runs with, and shows the one in force.
 */
class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val titles = intArrayOf(R.string.test_tab_switch_template, R.string.test_tab_template_result)
        binding.viewpagerTest.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) SwitchTemplateFragment() else TemplateResultFragment()
        })
        binding.viewpagerTest.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }
        })
        titles.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        binding.tabLayout.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                binding.viewpagerTest.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
    }

    /** Levels 0 to 3; saving applies the level's template over the cloud's. */
    class SwitchTemplateFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentSwitchTemplateBinding.inflate(inflater, container, false)
            val buttons = listOf(binding.rbZeroTemplate, binding.rbFirstTemplate,
                binding.rbSecondTemplate, binding.rbThirdTemplate)
            buttons.getOrNull(GameSwitchManager.getCurrentLevel())?.isChecked = true
            binding.btnSave.setOnClickListener {
                val template = when (binding.rgTemplate.checkedRadioButtonId) {
                    R.id.rb_first_template -> SwitchTemplateProvider.levelOneTemplate()
                    R.id.rb_second_template -> SwitchTemplateProvider.levelTwoTemplate()
                    R.id.rb_third_template -> SwitchTemplateProvider.levelThreeTemplate()
                    R.id.rb_zero_template -> SwitchTemplateProvider.levelZeroTemplate()
                    else -> return@setOnClickListener
                }
                GameSwitchManager.applyTemplate(template, true)
                GameSwitchManager.setDataFromLocal(true)
            }
            return binding.root
        }
    }

    class TemplateResultFragment : Fragment() {
        private var binding: FragmentTemplateResultBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return FragmentTemplateResultBinding.inflate(inflater, container, false).also { binding = it }.root
        }

        override fun onResume() {
            super.onResume()
            binding?.run {
                tvCurTemplate.text = getString(R.string.test_current_level, GameSwitchManager.getCurrentLevel())
                tvTemplateDataFrom.setText(if (GameSwitchManager.getDataFromLocal())
                    R.string.test_data_from_local else R.string.test_data_from_cloud)
            }
        }
    }
}
