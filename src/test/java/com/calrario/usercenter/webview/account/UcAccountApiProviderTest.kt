/*
 * Checks that UcAccountApiProvider reports no account and a null entity while the account core's
 * storage is empty. Once an AccountInfo row and a secondary token for this app are inserted, the
 * provider builds an entity carrying the row's ssoid and account name and this app's token.
 */
package com.calrario.usercenter.webview.account

import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.verify.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UcAccountApiProviderTest {

    @get:Rule
    val centre = AccountCentreRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAccountComesFromTheAccountCoreWithThisAppsToken() {
        assertFalse(UcAccountApiProvider.checkHasAccount())
        assertNull(UcAccountApiProvider.getAccountEntity())
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        storage.insert(AccountInfo("5005", "pt", null, "web", "IN", false, false, 0L, null, "dev",
            "web@mail", "1", "1", "t", null))
        // The token row is keyed to this app's package name and signature digest; its token5005
        // becomes the entity's authToken.
        storage.insertAllSecondary(listOf(SecondaryTokenInfo("5005", app.packageName,
            ApkInfoHelper.getSignatureDigest(app.packageName, app), "token5005", "t", null)))
        // Waits until both the account and this app's secondary token are visible through the
        // provider, rather than assuming the inserts show at once.
        waitFor { UcAccountApiProvider.checkHasAccount() && UcAccountApiProvider.getSecondaryToken(app) != null }
        val entity = UcAccountApiProvider.getAccountEntity()!!
        assertEquals("5005", entity.ssoid)
        assertEquals("web@mail", entity.accountName)
        assertEquals("token5005", entity.authToken)
    }
}
