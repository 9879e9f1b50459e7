/*
 * Drives the profile editing pages through app links against the server fixture. A profile shows
 * its edit buttons only to the signed-in user, the introduction editor saves through the
 * introduction request, and the background page uploads a picked picture. Each test writes the
 * replies it needs into the fixture, acts on the page, then waits on the main looper for a toast,
 * a text or the page finishing. Request counts are taken before acting and compared after, so only
 * the requests the action caused are counted. tearDown unjoins the link handler that openLink
 * joined and signs out.
 */
package com.oplus.games.usercenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInRule
import com.oplus.games.usercenter.edit.UserIntroductionActivity
import com.oplus.games.usercenter.image.UserImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

/**
 * Native graphics make Bitmap real, so the picture made in pick compresses to actual PNG bytes
 * that the background page can cut and upload.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest {

    @get:Rule
    val standIn = StandInRule("games/userspace/userInf", "games/file")
    private val server get() = standIn.server

    @After
    fun tearDown() {
        closeLinks()
        signInAs("", "")
    }

    private fun sent(path: String) = StandInServer.received().count { it.path == path }

    /**
     * True once the latest toast reads exactly this text, and false if it still doesn't after 20
     * s.
     */
    private fun awaitToast(text: String) = awaitOnMain { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theOwnProfileShowsItsEditButtonsWhichOpenTheEditorsAnotherUsersDoesNot() {
        // Signed in as 3003, user u-77's profile is another user's, so both of its edit buttons
        // must stay hidden.
        signInAs("token", "3003")
        server.write("games/userspace/userInf/v2/information@userId=u-77.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.userspace.UserInformationDto", "userId": "u-77", "name": "Marit"}}""")
        val other = openLink("opap://games/exp/user_profile?user_id=u-77")
        other.awaitTexts("Marit")
        assertFalse(other.findViewById<View>(R.id.tv_uc_edit).isShown)
        assertFalse(other.findViewById<View>(R.id.iv_uc_edit).isShown)

        val own = openLink("opap://games/exp/user_profile?user_id=3003")
        own.awaitTexts("Edit introduction")
        own.findViewById<View>(R.id.tv_uc_edit).performClick()
        // Each edit button starts its editor with the current value in the link's parameters. The
        // introduction editor gets the text "Signed in with a code", and the image editor gets the
        // background as a data:image/png URI.
        val (intro, introParams) = own.nextStarted()
        assertEquals(UserIntroductionActivity::class.java.name, intro)
        assertEquals("Signed in with a code", introParams?.getString(UserCenterActivity.USER_INTRODUCTION))
        own.findViewById<View>(R.id.iv_uc_edit).performClick()
        val (image, imageParams) = own.nextStarted()
        assertEquals(UserImageActivity::class.java.name, image)
        assertTrue(imageParams?.getString(UserCenterActivity.USER_BG_IMAGE)!!.startsWith("data:image/png"))
    }

    @Test
    fun theIntroductionIsSavedUnlessTooLongOrRefused() {
        val page = openLink("opap://games/exp/user_intro?UserIntroduction=hello")
        val field = page.findViewById<EditText>(R.id.et_content)
        assertEquals("hello", field.text.toString())
        // "hello" has 5 characters, so the counter shows "5" next to the limit "/100". Setting 101
        // characters goes past that limit, which disables save and shows the length tip.
        assertTrue(page.awaitTexts("5", "/100").isNotEmpty())
        field.setText("x".repeat(101))
        assertFalse(page.findViewById<View>(R.id.btn_save).isEnabled)
        assertTrue(page.findViewById<View>(R.id.tv_length_tip).isShown)

        // A reply with code 4220 refuses the text. The page toasts the refusal and stays open, so
        // the same text can be saved again.
        server.write("games/userspace/userInf/v2/introduction.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 4220, "msg": "refused"}""")
        val sent = sent("/games/userspace/userInf/v2/introduction")
        field.setText("Racing every weekend")
        page.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(awaitToast("This introduction can't be used. Try other words."))
        assertFalse(page.isFinishing)

        // With code 2000, the second click finishes the page with RESULT_OK and the new text in
        // the result intent. Both clicks reached the server, hence sent + 2.
        server.write("games/userspace/userInf/v2/introduction.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok"}""")
        page.findViewById<View>(R.id.btn_save).performClick()
        awaitOnMain { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Racing every weekend", shadowOf(page).resultIntent.getStringExtra(UserCenterActivity.USER_INTRODUCTION))
        assertEquals(sent + 2, sent("/games/userspace/userInf/v2/introduction"))
    }

    @Test
    fun anIntroductionMadeTooLongWhileSavingStaysUnsaveableAfterAFailure() {
        // Save is clicked while the text is still "hello", and the text is then made 101
        // characters long before the 5000 reply is handled. After the "Server busy" toast, save
        // must stay disabled, because the text now in the field is too long.
        server.write("games/userspace/userInf/v2/introduction.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 5000, "msg": "Server busy"}""")
        val page = openLink("opap://games/exp/user_intro?UserIntroduction=hello")
        page.findViewById<View>(R.id.btn_save).performClick()
        page.findViewById<EditText>(R.id.et_content).setText("x".repeat(101))
        assertTrue(awaitToast("Server busy"))
        assertFalse(page.findViewById<View>(R.id.btn_save).isEnabled)
    }

    /** Picks a picture for the background page and gives the picker's intent. */
    private fun pick(page: Activity) {
        page.findViewById<View>(R.id.btn_change).performClick()
        val picker = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // A 900 by 300 PNG is written to the cache folder and handed back as the picker's
        // RESULT_OK, with the picture as a file URI.
        file.outputStream().use { Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPickedBackgroundIsCutUploadedAndSetAFailedUploadIsTold() {
        val page = openLink("opap://games/exp/user_image")
        val updates = sent("/games/userspace/userInf/v2/introduction")
        pick(page)
        // A successful pick uploads a non-empty image body, then sends one introduction request to
        // set the background. It also returns the picture as a data:image/png URI in the result
        // intent.
        assertTrue(awaitToast("Background changed"))
        assertTrue(StandInServer.received().last { it.path == "/games/file/upload/v1/image/" }.body.isNotEmpty())
        assertEquals(updates + 1, sent("/games/userspace/userInf/v2/introduction"))
        assertTrue(shadowOf(page).resultIntent.getStringExtra(UserCenterActivity.USER_BG_IMAGE)!!.startsWith("data:image/png"))

        // With the upload reply file deleted and status 500 written, the upload fails. A network
        // error is toasted and the change button is enabled again for another try.
        File(server.data, "games/file/upload/v1/image.json").delete()
        server.write("games/file/upload/v1/image.status", "500")
        pick(page)
        assertTrue(awaitToast("Network error. Try again later."))
        assertTrue(page.findViewById<View>(R.id.btn_change).isEnabled)
    }
}
