package com.platform.usercenter.ac.storage.provider

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.oplus.games.explore.impl.signOutAll
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.db.DATA_MIGRATE
import com.platform.usercenter.ac.storage.db.DataMigratedType
import com.platform.usercenter.ac.utils.BroadcastHelper
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageProviderTest {

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun account(ssoid: String, loginStatus: String) = AccountInfo(
        ssoid, "primary", null, "user$ssoid", "IN", false, false, 0L, null, "device$ssoid",
        "name$ssoid", "1", loginStatus, ssoid.hashCode().toString(), null
    )

    @Test
    fun accountStatusFollowsTheStore() {
        val app = RuntimeEnvironment.getApplication()
        BaseApp.init(app)
        val core = ARouter.getInstance().navigation(IAccountCoreProvider::class.java)
        signOutAll() // the store outlives each test's app: start from an empty one whatever ran before
        waitFor { core.accountStatus() == "no_user_data" }
        assertEquals("no_user_data", core.accountStatus())
        assertNull(core.getSSOID())

        val storage = CoreInject.get().getStorageComponent().storageRepository()
        storage.insert(account("1001", "1"))
        waitFor { core.accountStatus() != "no_user_data" }
        assertEquals("has_user_data_no_small_token", core.accountStatus())
        assertEquals("1001", core.getSSOID())

        val digest = ApkInfoHelper.getSignatureDigest(app.packageName, app)
        storage.insertAllSecondary(
            listOf(SecondaryTokenInfo("1001", app.packageName, digest, "token1001", "t", null))
        )
        waitFor { core.account() != null }
        assertEquals("has_user_data_and_small_token", core.accountStatus())
        assertEquals("token1001", core.getSecondaryToken(app))

        // A failed login outranks the token.
        storage.insert(account("1001", "-1"))
        waitFor { core.accountStatus() == "has_user_data_and_login_fail" }
        assertEquals("has_user_data_and_login_fail", core.accountStatus())
        signOutAll()
    }

    @Test
    fun aMigrationWithNoBackupSignsTheAppOut() {
        val app = RuntimeEnvironment.getApplication()
        BaseApp.init(app)
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java)
        var needTip: Boolean? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                needTip = intent.getBooleanExtra(BroadcastHelper.EXTRA_NEED_TIP, true)
            }
        }, IntentFilter(BroadcastHelper.ACTION_ACCOUNT_LOGOUT))
        // The token database came from an older version: the store asks the backup place, which
        // (no device backup directory, no permission to it) has nothing.
        LiveEventBus.get().with(DATA_MIGRATE, DataMigratedType::class.java)!!.setValue(DataMigratedType.ON_MIGRATION)
        waitFor { needTip != null }
        assertEquals(false, needTip)
    }
}
