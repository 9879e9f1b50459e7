package com.platform.usercenter

import com.nearme.common.util.AppUtil
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.signOutAll
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.ui.AccountLoginActivity
import com.platform.usercenter.verify.ui.waitFor
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File

/**
 * The account centre started as the app starts it, its server the stand-in server on a temporary
 * [data] folder; after the test (its @After first), signed out unless [signOut] is false, and the
 * server setting dropped.
 */
class AccountCentreRule(private val signOut: Boolean = true) : ExternalResource() {

    private val tmp = TemporaryFolder()
    lateinit var data: File

    override fun apply(base: Statement, description: Description): Statement =
        tmp.apply(super.apply(base, description), description)

    override fun before() {
        data = tmp.newFolder("data")
        System.setProperty("games.server", "https://127.0.0.1:${StandInServer.start(data)}")
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        BaseApp.mContext = app
        AccountModuleImpl.init(app)
        BaseApp.init(app)
    }

    override fun after() {
        if (signOut) signOutAll()
        System.clearProperty("games.server")
    }

    /** The server's answer to [path]. */
    fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /** The full-screen login's host, started for the login process [processToken]. */
    fun loginHost(processToken: String = "p-1"): AccountLoginActivity =
        Robolectric.buildActivity(AccountLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java).putExtra("processToken", processToken))
            .setup().get()

    /** An account signed in with the app's token [token], in the store as a sign-in leaves it. */
    fun storeAccount(token: String = "st-1") {
        val app = RuntimeEnvironment.getApplication()
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        val time = System.currentTimeMillis().toString()
        Thread {
            storage.insert(AccountInfo("ssoid-1", "pt-1", "ticket-1", "li", null, false, false, 0L, null, null, "Li Lei", "1", "1", time, null))
            storage.insertAllSecondary(listOf(SecondaryTokenInfo("ssoid-1", app.packageName,
                ApkInfoHelper.getSignatureDigest(app.packageName, app), token, time, null)))
        }.apply { start(); join() }
        waitFor { ARouter.getInstance().navigation(IAccountCoreProvider::class.java).account() != null }
    }
}
