package com.oplus.games

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.heytap.games.forum.R
import com.heytap.cdo.component.generated.service.ServiceInit_c986ae2ebc6f1b0e309f39c6cd3aa708
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.mygames.impl.community.CommunityRouterImpl
import com.oplus.games.mygames.ui.data.DataReportActivity
import app.moments.NavigatorHolder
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

/** A deep link opens its page; one whose target routes nowhere ends on the error page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalJumpActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        // The route table of the home and my-games pages, as the app registers it at start.
        ServiceInit_c986ae2ebc6f1b0e309f39c6cd3aa708.init()
        // The player has agreed to the statement (else the link waits on it).
        SharedPrefUtil.commitFirstStatement(app, false)
    }

    private fun open(url: String, referrer: String? = null): Intent? {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("opap://games/external?url=" + Uri.encode(url)))
        referrer?.let { link.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://$it")) }
        val activity = Robolectric.buildActivity(ExternalJumpActivity::class.java, link).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theToolkitsDataLinkOpensThePlayTimeReport() {
        // The start's task that joins the toolkit's links to the app's link handling.
        StartupTaskList().runTask("op_jump_proxy")
        NavigatorHolder.setNavigator(CommunityRouterImpl())
        assertEquals(DataReportActivity::class.java.name, open("opap://games/toolkit/data")?.component?.className)
        // No moments page in this version.
        assertEquals(ErrorActivity::class.java.name, open("opap://games/toolkit/moments")?.component?.className)
    }

    @Test
    fun aLinkThatRoutesNowhereOpensTheErrorPage() {
        val next = open("opap://games/nowhere")!!
        assertEquals(ErrorActivity::class.java.name, next.component?.className)
        val error = Robolectric.buildActivity(ErrorActivity::class.java, next).setup().get()
        // The page tells there is nothing, with no empty button.
        assertEquals("No content", error.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(View.GONE, error.findViewById<View>(R.id.button).visibility)
    }

    @Test
    fun theBackBarOfAScreenLeadsToTheAppOfTheLatestJump() {
        open("opap://games/nowhere", "com.example.first")
        open("opap://games/nowhere", "com.example.second")
        val target = Intent(app, Activity::class.java)
            .putExtra(ExternalJumpActivity.PARAM_ALL, Bundle().apply { putString(ExternalJumpActivity.BACKHAND, "1") })
        val screen = Robolectric.buildActivity(Activity::class.java, target).setup().get()
        val bar = screen.findViewById<View>(R.id.backflow_bar)
        assertEquals("com.example.second", bar.getTag(R.id.backflow_bar))
    }
}
