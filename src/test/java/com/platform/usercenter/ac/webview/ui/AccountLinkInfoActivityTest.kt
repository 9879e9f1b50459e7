/*
 * Covers AccountLinkInfoActivity, which passes its extra_key_param URL to AccountMelvoMexActivity
 * and finishes, and the UwsMelvoMexFragment that shows the web page there. openedPage takes the
 * next activity start recorded by Robolectric, checks that it targets AccountMelvoMexActivity and
 * builds it; page() finds the fragment in its container. The tests then drive the fragment's web
 * view, error view, toolbar and JS calls directly, and ask the score manager which domains it
 * accepts.
 */
package com.platform.usercenter.ac.webview.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.heytap.webview.extension.jsapi.JsApiCallback
import com.platform.usercenter.BaseApp
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.core.work.JsDomainsWhiteWork
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.uws.manager.UwsManager
import com.platform.usercenter.uws.view.UwsMelvoMexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountLinkInfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Only one test sets games.server; clearing it after every test keeps it from reaching the
        // others.
        System.clearProperty("games.server")
    }

    /** The account page that the link opens, as the app would start it. */
    private fun openedPage(): AccountMelvoMexActivity {
        // nextStartedActivity removes the recorded intent, so each call sees a later start, or
        // null when there is none.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AccountMelvoMexActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AccountMelvoMexActivity::class.java, intent).setup().get()
    }

    private fun AccountMelvoMexActivity.page() =
        supportFragmentManager.findFragmentById(com.platform.usercenter.ac.webview.R.id.fragment_container_view) as UwsMelvoMexFragment

    @Test
    fun accountCoreOpensTheLinkInTheAccountWebPage() {
        BaseApp.init(app)
        val url = "https://example.com/terms?htTitle=Terms"
        // The core provider starts AccountLinkInfoActivity with the URL; that activity then starts
        // the web page and finishes.
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java).startMelvoMexActivity(app, url)
        val linkIntent = shadowOf(app).nextStartedActivity
        val link = Robolectric.buildActivity(AccountLinkInfoActivity::class.java, linkIntent).setup().get()
        assertTrue(link.isFinishing)

        val page = openedPage()
        val fragment = page.page()
        assertEquals(url, shadowOf(fragment.mWebView).lastLoadedUrl)
        // The htTitle query parameter becomes the toolbar title.
        assertEquals("Terms", fragment.mToolbar.title)

        // back with no page history closes the page
        page.onBackPressedDispatcher.onBackPressed()
        // Idling the looper runs any work the back press posted before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun linkWithoutUrlOpensNothing() {
        val link = Robolectric.buildActivity(AccountLinkInfoActivity::class.java,
            Intent(app, AccountLinkInfoActivity::class.java).putExtra("extra_key_param", "")).setup().get()
        // An empty URL finishes the link activity without starting any page.
        assertTrue(link.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun failedLoadShowsTheErrorAndATapRetries() {
        val url = "https://example.com/help"
        Robolectric.buildActivity(AccountLinkInfoActivity::class.java,
            Intent(app, AccountLinkInfoActivity::class.java).putExtra("extra_key_param", url)).setup()
        val fragment = openedPage().page()
        val web = fragment.mWebView!!
        // Calling the client's error callback directly plays a failed host lookup for the page's
        // URL.
        fragment.mWebViewClient.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", url)
        assertEquals(View.VISIBLE, fragment.mErrorView.visibility)
        // The error view is shown in its non-loading state.
        assertFalse(fragment.mErrorView.isLoading)

        shadowOf(web).lastLoadedUrl.let { assertEquals(url, it) }
        // Loading a blank page first means the URL shows up again only if the click reloads it.
        web.loadUrl("about:blank")
        fragment.mErrorView.performClick()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun onlyTheAccountServersPagesAreTrustedAndOnlyWebPagesLoad() {
        BaseApp.init(app)
        // The account server's address comes from games.server, so pages at that host and port
        // pass isAvailableDomain.
        System.setProperty("games.server", "https://127.0.0.1:8443")
        val scores = UwsManager.getInstance().scoreManager
        assertTrue(scores.isAvailableDomain("https://127.0.0.1:8443/page.html"))
        assertFalse(scores.isAvailableDomain("https://example.com/page.html"))
        // the domains the account server lists, as the login's JsDomainsWhiteWork keeps them
        SPreferenceCommonHelper.setString(BaseApp.mContext, JsDomainsWhiteWork.KEY_DOMAINS, "example.com")
        // A listed domain admits its subdomains, but not a different name that merely ends in the
        // same letters.
        assertTrue(scores.isAvailableDomain("https://help.example.com/page.html"))
        assertFalse(scores.isAvailableDomain("https://notexample.com/page.html"))
        // The list is emptied again so that later tests start without it.
        SPreferenceCommonHelper.setString(BaseApp.mContext, JsDomainsWhiteWork.KEY_DOMAINS, "")

        Robolectric.buildActivity(AccountLinkInfoActivity::class.java,
            Intent(app, AccountLinkInfoActivity::class.java).putExtra("extra_key_param", "file:///sdcard/page.html")).setup()
        // The file URL is not loaded: the web view records no loaded URL.
        assertNull(shadowOf(openedPage().page().mWebView).lastLoadedUrl)
    }

    @Test
    fun pageSetsItsTitleAndClosesItself() {
        Robolectric.buildActivity(AccountLinkInfoActivity::class.java,
            Intent(app, AccountLinkInfoActivity::class.java).putExtra("extra_key_param", "https://example.com/help")).setup()
        val page = openedPage()
        val fragment = page.page()
        val answers = mutableListOf<Any>()
        val callback = object : JsApiCallback {
            override fun onSuccess(obj: JSONObject) { answers += "ok" }
            override fun onError(code: Any, message: String) { answers += code }
            override fun invoke(obj: Any) {}
        }
        // setClientTitle puts the title argument on the toolbar and answers onSuccess.
        fragment.setClientTitle(JsApiArguments(JSONObject().put("title", "Help")), callback)
        assertEquals("Help", fragment.mToolbar.title)
        // onJsFinishExecutor finishes the page even with null arguments and also answers success,
        // so the answers are two "ok" and no error codes.
        fragment.onJsFinishExecutor(JsApiArguments(null), callback)
        assertTrue(page.isFinishing)
        assertEquals(listOf<Any>("ok", "ok"), answers)
    }
}
