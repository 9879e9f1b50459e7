/*
 * Checks how JumpProxy routes a link: a link one of its handlers accepts is handled there, a link
 * waits on the statement page while the first statement is pending, a market link opens the store
 * without asking any handler, and uriToBundle decodes query values. Each test lifts the earlier
 * handlers out of JumpProxy's shared static handler set so that only the local recording handler
 * answers, then puts them back in tearDown.
 */
package com.oplus.games.core.cdorouter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.mygames.ui.settings.about.StatementActivity
import commonCore.UriHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JumpProxyTest {

    private lateinit var app: Application
    /** Handlers an earlier test's start added; set aside while this test's handler is asked. */
    private val others = ReflectionHelpers.getStaticField<Set<UriHandler>>(JumpProxy::class.java, "jumpHandlers")
        .filterNot { it.javaClass.name.startsWith(JumpProxy::class.java.name) }
    private val seen = mutableListOf<String>()
    private val handler = object : UriHandler {
        override fun handleUri(context: Context, uri: String, params: Map<String, String>?): Boolean {
            seen.add(uri)
            return uri.contains("/exp/")
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        // Removing the others before adding this handler makes what lands in seen, and whether a
        // link counts as handled, depend on this handler alone.
        others.forEach(JumpProxy::removeJumpHandler)
        JumpProxy.addJumpHandler(handler)
    }

    @After
    fun tearDown() {
        JumpProxy.removeJumpHandler(handler)
        others.forEach(JumpProxy::addJumpHandler)
    }

    @Test
    fun aDeepLinkGoesToTheHandlerThatTakesIt() {
        // With false the link goes straight to the handlers; the statement test passes true
        // instead.
        SharedPrefUtil.commitFirstStatement(app, false)

        assertTrue(JumpProxy.handleUri(app, RouteBuilder.build("/exp/inbox", "tab=1"), mapOf("page_num" to "101")))
        assertEquals(listOf("opap://games/exp/inbox?tab=1"), seen)
        // No handler takes it: not handled.
        assertFalse(JumpProxy.handleUri(app, "opap://games/other", null))
    }

    @Test
    fun beforeTheStatementIsAcceptedTheLinkWaitsOnTheStatementPage() {
        SharedPrefUtil.commitFirstStatement(app, true)

        // handleUri returns true even though no handler saw the link; the link is carried to the
        // statement page instead.
        assertTrue(JumpProxy.handleUri(app, "opap://games/exp/inbox", mapOf("page_num" to "101")))
        assertTrue(seen.isEmpty())
        val started: Intent = shadowOf(app).nextStartedActivity
        // The app's own route table (the registry's generated registrations) names the statement page.
        assertEquals(StatementActivity::class.java.name, started.component?.className)
        val data = started.getBundleExtra(JumpProxy.JUMP_STATEMENT_DATA)!!
        assertEquals("opap://games/exp/inbox", data.getString("url"))
        JumpProxy.removeJumpHandler(handler)
    }

    @Test
    fun marketLinksOpenTheStoreBeforeAnyHandler() {
        SharedPrefUtil.commitFirstStatement(app, false)

        assertTrue(JumpProxy.handleUri(app, "market://google?pkg=com.example.game", null))
        assertTrue(seen.isEmpty())
        val started = shadowOf(app).nextStartedActivity
        // The started intent's data carries the pkg value taken from the market link.
        assertTrue(started.dataString!!.contains("com.example.game"))
        JumpProxy.removeJumpHandler(handler)
    }

    @Test
    fun aQueryValueIsDecodedOnce() {
        // keyword is C%2B%2B, and track is the encoded JSON {"tag":"100%"}; the bundle gets tag as
        // a key of its own from inside that JSON.
        val bundle = JumpProxy.uriToBundle(Uri.parse("opap://games/exp/search?keyword=C%2B%2B&track=%7B%22tag%22%3A%22100%25%22%7D"))

        // One decode gives C++; a second form decode would turn each + into a space, and would
        // read the % in 100% as the start of another escape.
        assertEquals("C++", bundle.getString("keyword"))
        assertEquals("100%", bundle.getString("tag"))
    }
}
