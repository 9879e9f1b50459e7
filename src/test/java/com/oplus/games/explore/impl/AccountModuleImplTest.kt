package com.oplus.games.explore.impl

import android.os.Looper
import com.nearme.common.util.AppUtil
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Empties the account store and has the account module read it back (signed out), for the next test. */
internal fun signOutAll() {
    val storage = CoreInject.get().getStorageComponent().storageRepository()
    Thread { storage.syncQueryAll().forEach { storage.deleteAccountById(it.ssoid) }; storage.deleteAllSecondary() }
        .apply { start(); join() }
    val core = ARouter.getInstance().navigation(IAccountCoreProvider::class.java)
    // Both observers must have had their value: a LiveData value still posted when a test ends is
    // dropped with the main looper's queue, and that LiveData then never posts again in this JVM.
    val end = System.currentTimeMillis() + 5000
    var quiet = 0
    while (quiet < 15 && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        if (core.account() == null && !core.checkHasAccount()) quiet++ else quiet = 0
    }
    AccountModuleImpl.onLoginSuccess()
}

/** Signs the account module in as [userId] with [token] (blank: signed out), as a login would leave it. */
internal fun signInAs(token: String, userId: String) {
    for ((name, value) in listOf("token" to token, "userId" to userId)) {
        com.oplus.games.explore.interfaces.AccountModule::class.java.getDeclaredField(name).apply { isAccessible = true }.set(AccountModuleImpl, value)
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountModuleImplTest {

    @After
    fun signOut() = signOutAll()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tokenRequestAnswersFromTheAccountStore() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        AccountModuleImpl.init(app)

        // No account yet: the request opens the login page and the app stays logged out.
        AccountModuleImpl.login(app)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(AccountModuleImpl.isLoggedIn())
        assertEquals("", AccountModuleImpl.getToken())

        // An account signed in with a token for this app: the next request logs the app in.
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        storage.insert(
            AccountInfo(
                "2002", "primary", null, "player", "IN", false, false, 0L, null, "dev",
                "player@mail", "1", "1", "t", null
            )
        )
        val digest = ApkInfoHelper.getSignatureDigest(app.packageName, app)
        storage.insertAllSecondary(
            listOf(SecondaryTokenInfo("2002", app.packageName, digest, "token2002", "t", null))
        )
        val core = ARouter.getInstance().navigation(IAccountCoreProvider::class.java)
        waitFor { core.account() != null }

        AccountModuleImpl.login(app)
        waitFor { AccountModuleImpl.isLoggedIn() }
        assertTrue(AccountModuleImpl.loginState().value == true)
        assertEquals("token2002", AccountModuleImpl.getToken())
        assertEquals("2002", AccountModuleImpl.getUserId())
        assertEquals("player", AccountModuleImpl.getUserName())
    }
}
