/*
 * With every account signed out, AccountUwsService.getUserEntity returns a LiveData whose value is
 * present but not a success.
 */
package com.platform.usercenter.diff.uws

import android.os.Looper
import com.oplus.games.explore.impl.signOutAll
import com.platform.usercenter.AccountCentreRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountUwsServiceTest {

    @get:Rule
    val centre = AccountCentreRule()

    @Test
    fun withNoAccountTheUserEntityIsAFailure() {
        signOutAll()
        val entity = AccountUwsService().getUserEntity(RuntimeEnvironment.getApplication())
        // The value is posted to the main looper, so the looper is run before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(entity.value!!.isSuccess())
    }
}
