package com.oplus.games.usercenter

import android.app.Activity
import android.os.Looper
import com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.impl.ExploreJumpImpl
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens the page of [link] through the app's link handler, as a card or the profile does; the
 * handler stays joined to the app's links (JumpProxy, as the start joins it) until [closeLinks].
 */
internal fun openLink(link: String): Activity {
    clearResolvedRoutes()
    ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init()
    val app = RuntimeEnvironment.getApplication()
    // After the first start: the statement is agreed.
    SharedPrefUtil.commitFirstStatement(app, false)
    JumpProxy.addJumpHandler(ExploreJumpImpl)
    assertTrue(ExploreJumpImpl.handleUri(app, link, null))
    val intent = shadowOf(app).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val page = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(page, intent).setup().get()
}

internal fun closeLinks() = JumpProxy.removeJumpHandler(ExploreJumpImpl)

/** The page an activity started last: its class name, and the link's parameters. */
internal fun Activity.nextStarted(): Pair<String, android.os.Bundle?> {
    val intent = shadowOf(this).nextStartedActivity
    return intent.component!!.className to intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)
}

/** The texts shown, once all of [expected] are (or after 20 s). */
internal fun Activity.awaitTexts(vararg expected: String): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    awaitOnMain { shownTexts(window.decorView).containsAll(expected.toList()) }
    return shownTexts(window.decorView)
}
