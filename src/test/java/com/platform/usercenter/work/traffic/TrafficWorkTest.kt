/*
 * Runs the injected traffic work against a Robolectric SIM. preToken gives -1 both for an export
 * build and, in a domestic one, with mobile data off. A network-available callback with data on
 * then stores a trigger bean keyed by the subscriber id, and advancing the main looper makes it
 * fire, which the test sees through the log. The test overwrites mIsExp on the component from
 * AccountInject.getInstance(), so tearDown puts back UCRuntimeEnvironment.sIsExp for later tests.
 */
package com.platform.usercenter.work.traffic

import android.Manifest
import android.os.Looper
import android.telephony.TelephonyManager
import com.oplus.games.core.SharedPrefUtil
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.AccountInject
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.data.TrafficTriggerBean
import com.platform.usercenter.net.NetworkCallbackImpl
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSubscriptionManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrafficWorkTest {

    @get:Rule
    val centre = AccountCentreRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AccountInject.getInstance().clientComponent.trafficWork().mIsExp = UCRuntimeEnvironment.sIsExp
    }

    @Test
    fun aNetworkChangeSignedOutSchedulesTheCarrierPreToken() {
        // The user statement accepted (the app's consent); a SIM with an operator, mobile data off.
        SharedPrefUtil.commitFirstStatement(app, false)
        // The shadow telephony manager refuses reads of identifiers such as the subscriber id
        // without these permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.READ_PRIVILEGED_PHONE_STATE")
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(7)
        val phone = app.getSystemService(TelephonyManager::class.java)
        // Subscription 7 resolves to this same shadowed manager, so per-subscription reads see the
        // SIM values set next.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(7, phone)
        shadowOf(phone).setSubscriberId("460001234567890")
        shadowOf(phone).setSimOperator("46000")
        val work = AccountInject.getInstance().clientComponent.trafficWork()
        // The app is an export build (is_exp): no carrier pre-token, even with mobile data on.
        shadowOf(phone).setDataEnabled(true)
        assertEquals(-1L, work.preToken(app.packageName, true))
        // A domestic build's graph injects is_exp false; mobile data off.
        work.mIsExp = false
        shadowOf(phone).setDataEnabled(false)
        assertEquals(-1L, work.preToken(app.packageName, true))

        shadowOf(phone).setDataEnabled(true)
        // Data is back on before the callback, so this is the case expected to schedule.
        NetworkCallbackImpl().onAvailable(ShadowNetwork.newInstance(1))
        // Signed out: the schedule is kept in the account store, to fire within the configured 30 minutes.
        val storage = AccountStorage.getStorage(app)
        fun kept(): TrafficTriggerBean? {
            var value: String? = null
            // The row key is the subscriber id plus _work, and an empty configValue counts as
            // nothing stored.
            Thread { value = storage.syncQuery("460001234567890_work")?.configValue }.apply { start(); join() }
            return value?.takeIf { it.isNotEmpty() }?.let { JsonUtils.stringToClass(it, TrafficTriggerBean::class.java) }
        }
        waitFor { kept() != null }
        val kept = kept()
        assertEquals(app.packageName, kept!!.pkg)
        assertEquals(7, kept!!.subId)
        assertEquals(30, kept!!.flex)
        // The trigger must lie within 30 minutes of the start: 30 × 60 × 1000 = 1,800,000 ms.
        assertTrue(kept!!.trigger - kept!!.startTime < 30 * 60 * 1000L)
        // When it fires, the carrier is asked for the SIM's pre-token.
        val fired = { ShadowLog.getLogs().any { it.tag.endsWith(".TrafficWork") && it.msg.startsWith("triggerWork") } }
        // Each poll moves the main looper's clock on by 30 minutes, so a trigger set within that
        // window comes due.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30)); fired() }
        assertTrue(fired())
    }
}
