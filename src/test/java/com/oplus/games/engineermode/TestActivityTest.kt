/*
 * Drives engineer mode with Robolectric: the secret-code broadcast starts TestActivity, whose view
 * pager holds a levels page, a page in force, an edit page and an environment page at positions 0
 * to 3. A new process start is mimicked by setting SwitchConfigManager's static initialized flag
 * back to false and calling GameSwitchManager.initialize again, which start() does before each
 * test and the first test repeats after its save. Saved levels are read back through
 * GameSwitchManager.getConfigInfo, and rows are found by switch name once a page is laid out tall
 * enough to hold every row.
 */
package com.oplus.games.engineermode

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager
import com.garberex.appcompat.viewpager.COUIViewPager2
import com.heytap.games.forum.R
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.EngineerModeFlag
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.EnvUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Engineer mode: the secret code opens it and turns its switch on; a level saved there, or a
 * switch's level set by hand, is kept for the next start; it sets the environment and region.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppUtil.setApplicationContext(app)
        // A process's first start of the switches.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
    }

    @Test
    fun theSecretCodeOpensEngineerModeWhereALevelIsSaved() {
        // The intent has only the secret-code action; the receiver must both start TestActivity
        // and turn the engineer-mode flag on.
        SecretCodeReceiver().onReceive(app, Intent(TelephonyManager.ACTION_SECRET_CODE))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component?.className)
        assertTrue(EngineerModeFlag.isEnabled(app))

        // Built from the started intent, so the activity opens as the receiver launched it.
        val activity = Robolectric.buildActivity(TestActivity::class.java, started).setup().get()
        val levels = page(activity, 0)
        // rb_first_template picks level 1, as the push row then shows.
        levels.findViewById<RadioButton>(R.id.rb_first_template).isChecked = true
        // The list shows the picked level's switches: level 1 turns push on.
        assertEquals("1", level(levels, "push"))
        levels.findViewById<View>(R.id.btn_save).performClick()

        // The saved template is read at the next start, over the cloud's.
        assertTrue(GameSwitchManager.getConfigInfo().startsWith("{\"templateLevel\":1,"))
        assertTrue(GameSwitchManager.isSwitchOpen())

        // At the next start, the page in force still says where its level comes from.
        ReflectionHelpers.setStaticField(SwitchConfigManager::class.java, "initialized", false)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // The flag is cleared by hand, so the label checked below must still read local with this
        // flag off.
        GameSwitchManager.setDataFromLocal(false)
        val inForce = page(Robolectric.buildActivity(TestActivity::class.java).setup().get(), 1)
        assertEquals(app.getString(R.string.test_data_from_local), inForce.findViewById<TextView>(R.id.tv_template_data_from).text)
        assertEquals("1", level(inForce, "push"))
    }

    @Test
    fun aSwitchsLevelIsSetByHand() {
        // Position 2 is the edit page; the value goes into the second-level field of the
        // left_top_promotion row.
        val edit = page(Robolectric.buildActivity(TestActivity::class.java).setup().get(), 2)
        row(edit, "left_top_promotion").findViewById<EditText>(R.id.edit_second).setText("2")
        edit.findViewById<View>(R.id.btn_save).performClick()

        // getConfigInfo holds a "template" array of modules; the mygames module's children include
        // left_top_promotion, whose switch field must now be 2.
        val mygames = JSONObject(GameSwitchManager.getConfigInfo()).getJSONArray("template").let { modules ->
            (0 until modules.length()).map { modules.getJSONObject(it) }.first { it.getString("name") == "mygames" }
        }
        val promotion = mygames.getJSONArray("children").let { f -> (0 until f.length()).map { f.getJSONObject(it) } }
            .first { it.getString("name") == "left_top_promotion" }
        assertEquals(2, promotion.getInt("switch"))
        assertTrue(GameSwitchManager.isSwitchOpen())
    }

    @Test
    fun theEnvironmentAndRegionAreSetOnThePage() {
        val environment = page(Robolectric.buildActivity(TestActivity::class.java).setup().get(), 3)
        environment.findViewById<View>(R.id.change_env_test_in).performClick()
        assertEquals(EnvUtil.ENV_TEST, EnvUtil.getEnvType())
        // The test-IN button also sets the region to IN, and the label formats region and
        // environment with test_current_region.
        assertEquals("IN", RegionManager.getRegion())
        assertEquals(app.getString(R.string.test_current_region, "IN", EnvUtil.ENV_TEST),
            environment.findViewById<TextView>(R.id.tv_cur_region).text)
        // change_env_user switches back to the release environment.
        environment.findViewById<View>(R.id.change_env_user).performClick()
        assertEquals(EnvUtil.ENV_RELEASE, EnvUtil.getEnvType())
    }

    private fun page(activity: TestActivity, index: Int): View {
        // false jumps to the page without a smooth scroll.
        activity.findViewById<COUIViewPager2>(R.id.viewpager_test).setCurrentItem(index, false)
        // Three passes give the pager time to create and attach the page's fragment; each pass
        // first runs queued main-looper work.
        repeat(3) { layout(activity.window.decorView) }
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default equals the position; !! fails the test if the page was never created.
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().also { layout(it) }
    }

    private fun layout(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        // The 20000 px height lets RecyclerView bind every row at once, since row() only looks at
        // children currently attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    private fun row(page: View, name: String): View {
        layout(page)
        val list = page.findViewById<RecyclerView>(R.id.recycle_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.switch_first_name)?.text == name || it.findViewById<TextView>(R.id.switch_second_name)?.text == name }
    }

    private fun level(page: View, name: String): String = row(page, name).let {
        (it.findViewById<EditText>(R.id.edit_second) ?: it.findViewById(R.id.edit_first)).text.toString()
    }
}
