/*
 * Starts WebBrowserActivity with an opap link whose web_url query parameter holds an encoded
 * address, then reads the address its WebView last loaded. loadedFor installs WebPlus settings
 * that enable a whitelist holding only games.example.com. tearDown restores the settings captured
 * when the test instance was made, so the whitelist does not carry into other tests that use the
 * same singleton.
 */
package com.oplus.games.mygames.ui.settings.about

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.nearme.webplus.WebPlusManager
import com.nearme.webplus.WebPlusSettings
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.mygames.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The browser opened by a link: the address its web_url names, on the app's safe hosts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBrowserActivityTest {

    /**
     * Read when the test instance is created, before loadedFor replaces the settings.
     */
    private val defaults = WebPlusManager.getInstance().settings

    @After
    fun tearDown() {
        WebPlusManager.getInstance().settings = defaults
    }

    private fun loadedFor(link: String): String? {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        WebPlusManager.getInstance().settings = WebPlusSettings.Builder()
            .setWhiteListProvider { setOf("games.example.com") }.setWhiteListEnabled(true).build()
        // The link goes in as the intent's data, not as an extra.
        val intent = Intent(app, WebBrowserActivity::class.java).setData(Uri.parse(link))
        val browser = Robolectric.buildActivity(WebBrowserActivity::class.java, intent).setup().get()
        // The result is null if the WebView never loaded anything.
        return shadowOf(browser.findViewById<WebView>(R.id.webview_layout)).lastLoadedUrl
    }

    @Test
    fun aLinksAddressLoadsOnlyOnTheAppsSafeHosts() {
        assertEquals("https://games.example.com/page.html",
            loadedFor("opap://games/web/simple?web_url=https%3A%2F%2Fgames.example.com%2Fpage.html"))
        // news.example.org is not on the whitelist. assertNotEquals passes if the WebView loaded
        // nothing or loaded some other address.
        assertNotEquals("https://news.example.org/page.html",
            loadedFor("opap://games/web/simple?web_url=https%3A%2F%2Fnews.example.org%2Fpage.html"))
    }
}
