/*
 * Adds the privacy row fragment straight into the login host's content view and checks the state
 * it starts in: the help row is invisible and the consent box is already ticked. It then takes the
 * first TouchableSpan in the statement text and calls its onClick. It expects the resulting intent
 * to start ModeMenuContainerActivity.
 */
package com.platform.usercenter.ui.login

import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.garberex.appcompat.checkbox.COUICheckBox
import com.platform.usercenter.AccountCentreRule
import com.platform.usercenter.account.R
import com.platform.usercenter.support.ui.ModeMenuContainerActivity
import com.platform.usercenter.verify.ui.waitFor
import com.platform.usercenter.widget.TouchableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountPrivacyHelpFragmentTest {

    @get:Rule
    val centre = AccountCentreRule()

    /** In a login page, the export build embedded in this app agrees for the user (row hidden, box ticked); its terms link opens the terms page. */
    @Test
    fun exportBuildAgreesAndTheLinkOpensTheTerms() {
        val activity = centre.loginHost()
        val row = AccountPrivacyHelpFragment()
        // commitNow attaches the fragment synchronously, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, row).commitNow()
        val view = row.requireView()
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ll_help).visibility)
        assertTrue(view.findViewById<COUICheckBox>(R.id.cb_account_privacy).isChecked)
        val text = view.findViewById<TextView>(R.id.tv_account_privacy_statement).text as Spanned
        // The span's click is called directly with the fragment's view; the first span in the text
        // is taken as the terms link.
        text.getSpans(0, text.length, TouchableSpan::class.java).first().onClick(view)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ModeMenuContainerActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
