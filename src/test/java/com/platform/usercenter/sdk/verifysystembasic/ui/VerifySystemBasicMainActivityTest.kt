/*
 * Shows the environment-check and rotating dialog fragments over a VerifySystemBasicMainActivity.
 * Given a progress bean, the environment check changes its tip text, and it removes itself after a
 * delay once the bean reports safe. Cancelling the rotating dialog finishes the host activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.os.Looper
import android.widget.TextView
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The verify system's progress dialogs over their transparent host. */
@RunWith(RobolectricTestRunner::class)
class VerifySystemBasicMainActivityTest {

    @Test
    fun environmentCheckShowsItsStepsAndClosesItselfOnceSafe() {
        val host = Robolectric.buildActivity(VerifySystemBasicMainActivity::class.java).setup().get()
        // Built with a string resource id for its first tip.
        val check = VerifySysCheckEnvFragment.newInstance(R.string.verify_sys_check_env_str)
        check.show(host.supportFragmentManager, VerifySysCheckEnvFragment.TAG)
        // show commits the fragment asynchronously, so the looper is idled before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val tip = check.requireView().findViewById<TextView>(R.id.verify_sys_tv_tip)

        // The true flag together with the safe string is the case the test expects to close the
        // dialog by itself.
        check.change(VerifySysProgressBean.create(R.string.verify_sys_check_env_safe_str, true, "env"))
        assertEquals(host.getString(R.string.verify_sys_check_env_safe_str), tip.text.toString())
        // 2.3 s of looper time must be enough for the close; the check fails if the delay grows
        // past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300))
        assertFalse(check.isAdded)
    }

    @Test
    fun cancellingTheProgressDialogClosesTheHost() {
        val host = Robolectric.buildActivity(VerifySystemBasicMainActivity::class.java).setup().get()
        val rotating = VerifyRotatingFragment.newInstance(R.string.verify_sys_check_env_str, true)
        rotating.show(host.supportFragmentManager, VerifyRotatingFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is cancelled rather than dismissed, so its cancel handling runs.
        rotating.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }
}
