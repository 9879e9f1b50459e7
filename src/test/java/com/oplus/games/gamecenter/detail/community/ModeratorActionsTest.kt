/*
 * Runs a moderator's actions on another player's thread through the community fragment. setUp
 * signs in, sets the activity model's package and canManage, adds the fragment and waits for the
 * one-thread list. Tests open the thread's more menu from the latest popup window, fill in and
 * confirm dialogs, then read the requests recorded by StandInServer to see what was posted. The
 * stick body is decoded with the Protostuff schema. Until online() gives the active network the
 * internet capability, a send is refused with a toast.
 */
package com.oplus.games.gamecenter.detail.community

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.req.OperaterReqDto
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.dialog.EditTextDialog
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.explore.remote.StandInFixture
import com.oplus.games.gamecenter.detail.GameDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import io.protostuff.ProtostuffIOUtil
import com.nearme.network.proto.ProtoBody
import standin.StandInServer

/** A moderator's more menu on another player's thread: delete with a reason, stick with a reason. */
@RunWith(RobolectricTestRunner::class)
class ModeratorActionsTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: CommunityFragment
    private lateinit var server: StandInFixture

    @Before
    fun setUp() {
        server = StandInFixture(tmp.newFolder("data"))
        // A reply written under _post.json, with code 2000 and status 0, which the posting tests
        // rely on.
        server.write("_post.json", """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "status": 0}""")
        // Thread 41 is created by user "other", not by the signed-in "mod-1", so it is another
        // player's thread.
        server.write(
            "games/community/v2/thread/list.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000, "msg": "ok",
                "data": {"@type": "com.heytap.global.community.dto.res.ThreadListDto",
                         "threads": [{"tid": 41, "title": "Spam", "createdUser": {"userId": "other"}}]}}"""
        )
        // Signs in before the activity and fragment are built.
        signInAs("token-1", "mod-1")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity).get(GameDetailViewModel::class.java).apply {
            setPkgName("com.example.a")
            // canManage is set on the same activity model that the fragment is later added under.
            canManage = true
        }
        fragment = CommunityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for the header plus thread 41 at adapter position 1, the row tapMenu uses.
        waitFor { fragment.communityAdp.itemCount >= 2 }
    }

    /**
     * Signs out after each test by signing in with an empty token and id, so later tests do not
     * start signed in.
     */
    @After
    fun signOut() = signInAs("", "")


    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the thread's more menu and taps [item]. */
    private fun tapMenu(item: String) {
        val list = fragment.requireView() as RecyclerView
        // Position 1 is the thread row after the header, and iv_more opens its menu.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        // The menu is the latest popup window, and its content is a LinearLayout of TextViews.
        // first() throws if no item has exactly this text.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        items.children.first { (it as TextView).text == item }.performClick()
    }

    /** Taps [item] in the thread's more menu and returns the reason dialog that it opens. */
    private fun menu(item: String): EditTextDialog {
        tapMenu(item)
        waitFor { activity.supportFragmentManager.fragments.any { it is EditTextDialog } }
        // single() fails if there is no reason dialog or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<EditTextDialog>().single()
    }

    private fun send(dialog: EditTextDialog, reason: String) {
        // Each call overwrites the text and presses OK, so one dialog can be sent several times,
        // as the delete test does.
        dialog.dialog!!.findViewById<EditText>(R.id.et_content).setText(reason)
        dialog.dialog!!.findViewById<View>(R.id.dialogOK).performClick()
    }

    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability. Before this, the delete test sees the
        // "No network connection" toast.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Every request the server recorded with method POST and exactly this path.
     */
    private fun posted(path: String) = StandInServer.received().filter { it.method == "POST" && it.path == path }

    @Test
    fun aModeratorDeletesAThreadOnlyWithAReason() {
        val dialog = menu("Delete")
        send(dialog, "spam links")
        // The first send happens offline, so it is refused with the no-connection toast.
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
        online()
        // A reason of only spaces counts as none. The dialog stays added and nothing is posted to
        // the delete path.
        send(dialog, "  ")
        assertEquals("Please enter a reason", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertTrue(posted("/games/community/v2/thread/del").isEmpty())

        send(dialog, "spam links")
        waitFor { posted("/games/community/v2/thread/del").isNotEmpty() }
        // The raw body bytes are read as a String, and only need to contain the reason text.
        assertTrue(String(posted("/games/community/v2/thread/del").last().body).contains("spam links"))
    }

    /** The stick request posted after the [before] earlier ones, as the server reads it. */
    private fun stickSent(before: Int): OperaterReqDto {
        // Waits for more stick posts than the count taken before the action. It then decodes the
        // newest body into a fresh OperaterReqDto with the class's Protostuff schema.
        waitFor { posted("/games/community/v2/thread/top").size > before }
        return OperaterReqDto().also {
            ProtostuffIOUtil.mergeFrom(posted("/games/community/v2/thread/top").last().body, it, ProtoBody.schemaOf(OperaterReqDto::class.java))
        }
    }

    @Test
    fun aModeratorSticksAThreadWithAReason() {
        online()
        val before = posted("/games/community/v2/thread/top").size
        send(menu("Stick to top"), "event news")
        val sent = stickSent(before)
        // Sticking with a reason posts that reason with op 1. The unstick test below expects op 2.
        assertEquals("event news" to 1.toByte(), sent.reason to sent.op)
    }

    @Test
    fun unstickingAsksFirstAndSendsTheUnstick() {
        online()
        val thread = ThreadDto().apply { tid = 41 }
        val before = posted("/games/community/v2/thread/top").size
        // Invoked directly rather than from the menu, with false as its first argument. A confirm
        // dialog must be accepted before anything is posted.
        StickToTopAction(false, fragment, thread)()
        waitFor { fragment.confirmDlg?.dialog?.isShowing == true }
        // Pressing OK on the confirm dialog sends the request.
        fragment.confirmDlg!!.dialog!!.findViewById<View>(R.id.dialogOK).performClick()
        val sent = stickSent(before)
        // The decoded body must carry thread id 41 and op 2.
        assertEquals(41L to 2.toByte(), sent.tid to sent.op)
    }

    @Test
    fun aModeratorFilesAThreadUnderTheCheckedSections() {
        // Two sections, with News already checked.
        server.write(
            "games/community/v1/thread/module.json",
            """{"@type": "com.heytap.global.community.dto.res.ResponseDto", "code": 2000,
                "data": [{"@type": "com.heytap.global.community.dto.res.ThreadModuleResDto", "moduleId": 3, "moduleName": "Guides"},
                         {"@type": "com.heytap.global.community.dto.res.ThreadModuleResDto", "moduleId": 4, "moduleName": "News", "isChecked": true}]}"""
        )
        tapMenu("Sections")
        waitFor { fragment.bottonDialog?.isShowing == true }
        // The check boxes are found among the dialog's touchable views in layout order, giving
        // Guides then News.
        val boxes = fragment.bottonDialog!!.window!!.decorView.touchables.filterIsInstance<CheckBox>()
        assertEquals(listOf("Guides" to false, "News" to true), boxes.map { it.text.toString() to it.isChecked })
        // Clicking unchecked Guides checks it, so both sections are checked when OK is pressed.
        boxes[0].performClick()
        // Check boxes are TextViews too, so OK is picked as a TextView with that text that is not
        // a CheckBox.
        fragment.bottonDialog!!.window!!.decorView.touchables.first { (it as? TextView)?.text == "OK" && it !is CheckBox }.performClick()
        waitFor { posted("/games/community/v1/thread/module/save").isNotEmpty() }
        // Exactly one save request is posted for the one OK press.
        assertEquals(1, posted("/games/community/v1/thread/module/save").size)
    }
}
