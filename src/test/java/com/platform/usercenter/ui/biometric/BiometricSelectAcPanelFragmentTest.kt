/*
 * Checks that the biometric account picker's panel lists only the accounts bound both here and on
 * the server. A local bind for user 4004 is written through the BiometricViewModel, using the
 * factory injected into a BiometricSelectAcFragment. The server's batch binding check answers for
 * both 4004 and 5005. The panel is shown in a bottom sheet on the login host and is expected to
 * show a single row, for 4004.
 */
package com.platform.usercenter.ui.biometric

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.viewmodel.BiometricViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricSelectAcPanelFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** The picker's panel in its bottom sheet lists the accounts bound here that the server still has bound. */
    @Test
    fun listsTheAccountsBoundOnBothSides() {
        centre.serve("api/v8.16/biometrics/batch/check/binding-status", """{"success": true, "data": {"bindInfo": [
            {"userId": "4004", "userName": "runner", "accountName": "13800000000", "bindStatus": true},
            {"userId": "5005", "userName": "other", "accountName": "13900000000", "bindStatus": true}]}}""")
        val activity = centre.loginHost()
        val content = BiometricSelectAcFragment().also { AccountUiInject.getInstance().inject(it) }
        // The view model is keyed to the login host activity, the same activity that shows the
        // sheet. The bind uses a 16-byte zero array and the type BIND_BIOMETRIC.
        ViewModelProvider(activity, content.mFactory).get(BiometricViewModel::class.java)
            .insertOrUpdateBiometricBind("4004", ByteArray(16), "secret", "BIND_BIOMETRIC")
        val sheet = COUIBottomSheetDialogFragment().apply { setMainPanelFragment(BiometricSelectAcPanelFragment()) }
        sheet.show(activity.supportFragmentManager, "biometric")
        waitFor { sheet.view?.findViewById<View>(R.id.account_select_ac) != null }
        // The list is found as the parent of the first row's account_select_ac view.
        val list = sheet.view!!.findViewById<View>(R.id.account_select_ac).parent as RecyclerView
        // 5005 is bound on the server but has no local bind, so it is left out and one row
        // remains.
        assertEquals(1, list.childCount)
        assertEquals("runner", list.findViewById<TextView>(R.id.user_name_txt).text.toString())
        // The account name 13800000000 appears masked as 138****0000. It is wrapped in the Unicode
        // marks U+202A (left-to-right embedding) and U+202C (pop directional formatting), so it
        // reads left to right in any layout direction.
        assertEquals("Account: \u202A138****0000\u202C", list.findViewById<TextView>(R.id.account_name_txt).text.toString())
    }
}
