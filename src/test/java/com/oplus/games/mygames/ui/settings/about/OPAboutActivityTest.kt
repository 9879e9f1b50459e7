/*
 * Builds OPAboutActivity and checks its app-name and version labels. It then clicks
 * android.R.id.button3 and checks that the click starts WebBrowserActivity. The captured intent is
 * used to build that browser, whose WebView must have last loaded the licences page bundled under
 * android_asset. Before the screen is built, the switch manager is initialized with the default
 * template that SwitchTemplateProvider resolves.
 */
package com.oplus.games.mygames.ui.settings.about

import android.app.Application
import android.webkit.WebView
import android.widget.TextView
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.mygames.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About: the app's name and version, and the licences page opening in the app's browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OPAboutActivityTest {

    @Test
    fun aboutShowsTheVersionAndOpensTheLicences() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        val about = Robolectric.buildActivity(OPAboutActivity::class.java).setup().get()
        assertEquals("Games", about.findViewById<TextView>(R.id.app_name).text.toString())
        assertEquals("Version 5.6.0", about.findViewById<TextView>(R.id.app_version).text.toString())

        about.findViewById<TextView>(android.R.id.button3).performClick()
        // nextStartedActivity returns the intent started by the click and removes it, so later
        // reads do not see it again.
        val browserIntent = shadowOf(app).nextStartedActivity
        assertEquals(WebBrowserActivity::class.java.name, browserIntent.component?.className)
        // Giving the captured intent to a new controller runs the browser as if the click had
        // launched it.
        val browser = Robolectric.buildActivity(WebBrowserActivity::class.java, browserIntent).setup().get()
        val web = browser.findViewById<WebView>(R.id.webview_layout)
        assertEquals("file:///android_asset/open_source_licenses/open_source_licenses.html", shadowOf(web).lastLoadedUrl)
    }
}
