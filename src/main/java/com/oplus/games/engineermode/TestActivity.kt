/*
 * Hosts four engineer-mode pages in a ViewPager2, with a tab bar kept in step with it. Three pages
 * work with GameSwitchManager's template, a JSON object whose "template" array holds modules. Each
 * module has a name, a "switch" level and optional "children" functions. SwitchListAdapter
 * flattens that tree into rows and, when editable, writes levels back into the same JsonObject,
 * which the modify page saves as text. The fourth page stores environment and region choices in
 * shared preferences and shows device and account info.
 */
package com.oplus.games.engineermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.heytap.games.forum.R
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.EnvUtil
import com.oplus.games.databinding.ActivityTestBinding
import com.oplus.games.databinding.FragmentRegionChangeBinding
import com.oplus.games.databinding.FragmentSwitchTemplateBinding
import com.oplus.games.databinding.FragmentTemplateModifyBinding
import com.oplus.games.databinding.FragmentTemplateResultBinding
import com.oplus.games.databinding.ItemFirstLevelSwitchBinding
import com.oplus.games.databinding.ItemSecondLevelSwitchBinding
import com.oplus.games.explore.impl.AccountModuleImpl

/**
 * The engineer-mode page (secret code, or the home screen's switch): picks the feature-switch
 * template level the app runs with, shows the one in force, edits each switch's level, and sets
 * the server environment and region.
 */
class TestActivity : AppCompatActivity() {

    /**
     * Pager and tabs follow each other: a swipe selects the tab, and a tab pick sets the page.
     * Picking the tab already shown only reaches onTabReselected, which does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // titles sets both the page count and the tabs. Any position from 3 up falls to
        // RegionChangeFragment, so a new page needs a title here and a branch below.
        val titles = intArrayOf(R.string.test_tab_switch_template, R.string.test_tab_template_result,
            R.string.test_tab_template_modify, R.string.test_tab_region_change)
        binding.viewpagerTest.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> SwitchTemplateFragment()
                1 -> TemplateResultFragment()
                2 -> TemplateModifyFragment()
                else -> RegionChangeFragment()
            }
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

    /** Levels 0 to 3, the list showing the picked level's switches; saving applies it over the cloud's. */
    class SwitchTemplateFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentSwitchTemplateBinding.inflate(inflater, container, false)
            val switches = SwitchListAdapter(false)
            binding.recycleView.layoutManager = LinearLayoutManager(context)
            binding.recycleView.adapter = switches
            // Checking a level only parses its template for display; nothing is applied until
            // Save. An unknown id gives a null template and an empty list.
            binding.rgTemplate.setOnCheckedChangeListener { _, id -> switches.template = templateOf(id)?.let(::parseTemplate) }
            val buttons = listOf(binding.rbZeroTemplate, binding.rbFirstTemplate,
                binding.rbSecondTemplate, binding.rbThirdTemplate)
            // Pre-checks the level in force, which fires the listener above and fills the list. A
            // level outside 0 to 3 checks nothing, so the list stays empty.
            buttons.getOrNull(GameSwitchManager.getCurrentLevel())?.isChecked = true
            binding.btnSave.setOnClickListener {
                // With no button checked, the id is -1 and templateOf returns null, so Save does
                // nothing.
                val template = templateOf(binding.rgTemplate.checkedRadioButtonId) ?: return@setOnClickListener
                GameSwitchManager.applyTemplate(template, true)
                GameSwitchManager.setDataFromLocal(true)
            }
            return binding.root
        }

        /**
         * Maps a radio button to its level's template text, which feeds both the preview and Save.
         */
        private fun templateOf(checkedId: Int): String? = when (checkedId) {
            R.id.rb_first_template -> SwitchTemplateProvider.levelOneTemplate()
            R.id.rb_second_template -> SwitchTemplateProvider.levelTwoTemplate()
            R.id.rb_third_template -> SwitchTemplateProvider.levelThreeTemplate()
            R.id.rb_zero_template -> SwitchTemplateProvider.levelZeroTemplate()
            else -> null
        }
    }

    /** The level in force, where it comes from, and each switch's level in force. */
    class TemplateResultFragment : Fragment() {
        /**
         * Kept so onResume can refresh the header; it is null until onCreateView has run.
         */
        private var binding: FragmentTemplateResultBinding? = null
        /**
         * One adapter for the fragment's life, attached to each RecyclerView that onCreateView
         * inflates.
         */
        private val switches = SwitchListAdapter(false)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return FragmentTemplateResultBinding.inflate(inflater, container, false).also {
                binding = it
                it.recycleView.layoutManager = LinearLayoutManager(context)
                it.recycleView.adapter = switches
            }.root
        }

        /**
         * Refreshes on every resume so changes saved on the other pages show when this tab comes
         * back.
         */
        override fun onResume() {
            super.onResume()
            binding?.run {
                tvCurTemplate.text = getString(R.string.test_current_level, GameSwitchManager.getCurrentLevel())
                tvTemplateDataFrom.setText(if (GameSwitchManager.isSwitchOpen())
                    R.string.test_data_from_local else R.string.test_data_from_cloud)
            }
            // Parses the stored config into a fresh object, then overwrites each module's and
            // child's "switch" with the level in force. Modules are looked up by name with null,
            // and children by module and child name. The list therefore shows effective levels,
            // not stored ones. Every module and child must carry a "name".
            switches.template = parseTemplate(GameSwitchManager.getConfigInfo()).apply {
                getAsJsonArray("template")?.map { it.asJsonObject }?.forEach { module ->
                    val name = module["name"].asString
                    module.addProperty("switch", GameSwitchManager.getModuleLevel(name, null))
                    module.getAsJsonArray("children")?.map { it.asJsonObject }?.forEach {
                        it.addProperty("switch", GameSwitchManager.getModuleLevel(name, it["name"].asString))
                    }
                }
            }
        }
    }

    /** The kept template's switches, each level set by hand; saving keeps it over the cloud's. */
    class TemplateModifyFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentTemplateModifyBinding.inflate(inflater, container, false)
            val switches = SwitchListAdapter(true)
            // The list edits this parsed object in place, and Save serialises it back with
            // toString(). Levels typed but not saved are lost when the view is rebuilt, since
            // onCreateView parses the config again.
            switches.template = parseTemplate(GameSwitchManager.getConfigInfo())
            binding.tvCurTemplate.text = getString(R.string.test_current_level, GameSwitchManager.getCurrentLevel())
            binding.recycleView.layoutManager = LinearLayoutManager(context)
            binding.recycleView.adapter = switches
            binding.btnSave.setOnClickListener { GameSwitchManager.applyTemplate(switches.template.toString(), true) }
            return binding.root
        }
    }

    /** The server environment that EnvUtil reads and the region that RegionManager reads, kept for the next start. */
    class RegionChangeFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentRegionChangeBinding.inflate(inflater, container, false)
            val context = inflater.context
            // The spinner's entries, indexed like its positions. A region not among them shows
            // position 0.
            val regions = resources.getStringArray(R.array.test_regions)
            // The spinner's place that the page set (the region's, else the first); only the player's picks change it.
            var shown = 0
            // shown is recorded before setSelection so the callback that setSelection triggers is
            // ignored. For example, with the region at index 2, shown becomes 2, and
            // onItemSelected(2) then writes nothing.
            val show = {
                binding.currentRegionText.text = getString(R.string.test_current_region, RegionManager.getRegion(), EnvUtil.getEnvType())
                shown = regions.indexOf(RegionManager.getRegion()).coerceAtLeast(0)
                binding.regionSpinner.setSelection(shown)
            }
            // A null region leaves the stored region as it is. show() then reads both values again
            // through RegionManager and EnvUtil.
            val setEnv = { env: Int, region: String? ->
                SharedPrefUtil.putIntCommit(context, SharedPrefUtil.engineerEnv, env)
                region?.let { SharedPrefUtil.putStringApply(context, SharedPrefUtil.engineerRegion, it) }
                show()
            }
            // dev and dev2 both pick ENV_CONFIG_TEST, and they and user keep the stored region.
            // The two test buttons also set a region: RegionManager.REGION_IN or "SG".
            binding.devButton.setOnClickListener { setEnv(EnvUtil.ENV_CONFIG_TEST, null) }
            binding.dev2Button.setOnClickListener { setEnv(EnvUtil.ENV_CONFIG_TEST, null) }
            binding.testInButton.setOnClickListener { setEnv(EnvUtil.ENV_TEST, RegionManager.REGION_IN) }
            binding.testSgButton.setOnClickListener { setEnv(EnvUtil.ENV_TEST, "SG") }
            binding.userButton.setOnClickListener { setEnv(EnvUtil.ENV_RELEASE, null) }
            // Runs before the listener is attached, so the spinner's later callback for the
            // position it set matches shown and is ignored.
            show()
            binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Writes only for a position other than the page's own, then calls show() to
                    // move shown to match.
                    if (position != shown) {
                        SharedPrefUtil.putStringApply(context, SharedPrefUtil.engineerRegion, regions[position])
                        show()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            binding.deviceInfoButton.setOnClickListener { showInfo(R.string.test_device_info, DeviceInfo.getDeviceInfoJson()) }
            binding.userInfoButton.setOnClickListener {
                showInfo(R.string.test_user_info, Gson().toJson(mapOf("logged_in" to AccountModuleImpl.isLoggedIn(),
                    "user_id" to AccountModuleImpl.userId, "user_name" to AccountModuleImpl.userName)))
            }
            return binding.root
        }

        private fun showInfo(title: Int, info: String) {
            AlertDialog.Builder(requireContext()).setTitle(title).setMessage(info)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * A template's switches, each module followed by its functions. An editable list writes each
     * level typed or switched back into the template.
     */
    class SwitchListAdapter(private val editable: Boolean) : RecyclerView.Adapter<SwitchListAdapter.Holder>() {
        /**
         * The flattened template: each module, flagged false, followed by its children, flagged
         * true. The objects are the template's own, so edits reach it.
         */
        private var rows: List<Pair<JsonObject, Boolean>> = emptyList()

        var template: JsonObject? = null
            set(value) {
                field = value
                // For example, module A with children a1 and a2 and module B with none give rows
                // A, a1, a2, B. A null template, or one without a "template" array, gives no rows.
                rows = value?.getAsJsonArray("template")?.map { it.asJsonObject }?.flatMap { module ->
                    listOf(module to false) + (module.getAsJsonArray("children")?.map { it.asJsonObject to true } ?: emptyList())
                } ?: emptyList()
                notifyDataSetChanged()
            }

        override fun getItemCount() = rows.size

        /**
         * Type 0 is a module row and 1 a function row; onCreateViewHolder picks the layout by it.
         */
        override fun getItemViewType(position: Int) = if (rows[position].second) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                ItemFirstLevelSwitchBinding.inflate(inflater, parent, false).run { Holder(root, switchFirstName, editFirst, switchFirst) }
            } else {
                ItemSecondLevelSwitchBinding.inflate(inflater, parent, false).run { Holder(root, switchSecondName, editSecond, switchSecond) }
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = rows[position].first
            // item is cleared before setText so the text watcher, which also runs on this change,
            // updates the switch but writes into no row object. A reused holder's previous row is
            // not touched. Each row needs a "name" and an integer "switch".
            holder.item = null
            holder.name.text = item["name"].asString
            holder.edit.setText(item["switch"].asInt.toString())
            holder.item = item
        }

        /**
         * Listeners are set once per holder and reach their row through item, which
         * onBindViewHolder swaps on reuse.
         */
        inner class Holder(root: View, val name: TextView, val edit: EditText, val switch: CompoundButton) : RecyclerView.ViewHolder(root) {
            var item: JsonObject? = null

            init {
                edit.isEnabled = editable
                switch.isEnabled = editable
                // Text that isn't a whole number, such as an empty field, counts as level 0: the
                // switch turns off and 0 is written. The switch listener rewrites the text only
                // when the two disagree, so typing 3 turns the switch on without the text changing
                // again.
                edit.doAfterTextChanged { text ->
                    val level = text.toString().toIntOrNull() ?: 0
                    switch.isChecked = level > 0
                    item?.addProperty("switch", level)
                }
                // Switching on gives level 1, off level 0.
                switch.setOnCheckedChangeListener { _, on ->
                    if (on != (edit.text.toString().toIntOrNull() ?: 0) > 0) edit.setText(if (on) "1" else "0")
                }
            }
        }
    }
}

/**
 * Throws if the text isn't JSON or its top level isn't an object. Every caller passes
 * GameSwitchManager's or SwitchTemplateProvider's text.
 */
private fun parseTemplate(json: String): JsonObject = JsonParser.parseString(json).asJsonObject
