package com.platform.usercenter.account.gg

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status as SignInStatus
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.third.ThirdClient
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GGThirdPartyTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** The Google sign-in made through its route, its login started in the login's host, up to the sign-in page's start. */
    private fun startLogin(): Pair<AccountLoginActivity, List<Resource<ThirdPartyBean?>>> {
        ARouter.getInstance().build("/third/smart_lock").navigation()
        val activity = centre.loginHost()
        val results = mutableListOf<Resource<ThirdPartyBean?>>()
        ThirdClient.get().getThirdParty(ThirdType.GG)!!.login(activity).observeForever { results.add(it) }
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return activity to results
    }

    /** Made through its route, the Google sign-in opens the sign-in page and hands back the account that page signed in. */
    @Test
    fun theSignInPagesAccountIsTheLoginsResult() {
        val (activity, results) = startLogin()
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.NO_IMPL", page.action)
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("runner@example.com", "com.google"))))
        waitFor { results.last().status == Status.SUCCESS }
        assertEquals("runner@example.com", results.last().data!!.authorizedBean!!.email)
    }

    /** The sign-in page was closed without an account (it answers with the cancelled status): the login's result is a cancel. */
    @Test
    fun noAnswerIsACancel() {
        val (activity, results) = startLogin()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED,
            Intent().putExtra("googleSignInStatus", SignInStatus(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        waitFor { results.last().status != Status.LOADING }
        assertEquals(Status.CANCEL, results.last().status)
    }
}
