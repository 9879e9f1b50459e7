/*
 * Checks that OmojiContainerActivity, started with the caller's Messenger under
 * "key_omoji_weakhandler" and an actionType, asks for a result through the "com.oplus.omoji.main"
 * action with that same actionType. It then sends the result code and the returned headicon and
 * account_bg URIs to the Messenger in a single message and finishes.
 */
package com.platform.usercenter.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.platform.usercenter.AccountCentreRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OmojiContainerActivityTest {

    /** Its base is an account page: the account centre runs; no one signs in. */
    @get:Rule
    val centre = AccountCentreRule(signOut = false)

    @Test
    fun theAvatarAppsPickGoesBackToTheCallersMessenger() {
        val got = mutableListOf<Message>()
        // Message.obtain copies each message, because the looper recycles the original once the
        // handler returns.
        val caller = Messenger(Handler(Looper.getMainLooper()) { got += Message.obtain(it); true })
        val intent = Intent(RuntimeEnvironment.getApplication(), OmojiContainerActivity::class.java)
            .putExtra("key_omoji_weakhandler", caller).putExtra("actionType", 2)
        val activity = Robolectric.buildActivity(OmojiContainerActivity::class.java, intent).setup().get()
        // It asks the avatar app for a pick, handing on the caller's action.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.oplus.omoji.main", asked.intent.action)
        assertEquals(2, asked.intent.getIntExtra("actionType", 0))
        // The result is fed back for the recorded request, as if the app had returned RESULT_OK
        // with both URIs.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("headicon", "content://avatar/1").putExtra("account_bg", "content://video/1"))
        // The Messenger posts to the main-looper handler, so the looper is idled before the
        // message is read.
        shadowOf(Looper.getMainLooper()).idle()
        val answer = got.single().data
        // The data bundle holds the result code under key_omoji_result and copies both URIs under
        // their own keys.
        assertEquals(Activity.RESULT_OK, answer.getInt("key_omoji_result"))
        assertEquals("content://avatar/1", answer.getString("headicon"))
        assertEquals("content://video/1", answer.getString("account_bg"))
        assertTrue(activity.isFinishing)
    }
}
