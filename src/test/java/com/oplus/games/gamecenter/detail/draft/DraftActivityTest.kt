/*
 * Opens the drafts page through its deep link and checks that only the signed-in user's drafts are
 * listed. It then deletes one draft by selecting its row, and the rest with select all. Drafts are
 * saved through DraftViewModel into the database that the test opens itself. A final query for
 * both users shows that only the other user's draft is left. tearDown closes opened pages and
 * signs out.
 */
package com.oplus.games.gamecenter.detail.draft

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nearme.common.util.AppUtil
import com.oplus.games.db.DBInstance
import com.oplus.games.db.DraftEntity
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.signInAs
import com.oplus.games.usercenter.awaitTexts
import com.oplus.games.usercenter.closeLinks
import com.oplus.games.usercenter.openLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftActivityTest {

    @After
    fun tearDown() {
        closeLinks()
        signInAs("", "")
    }

    @Test
    fun theDraftsLinkListsTheUsersDraftsWhichSelectAllDeletes() {
        // The application context is set before the database is opened and prepared.
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        DBInstance.open()
        DBInstance.prepare()
        signInAs("token", "3003")
        val store = DraftViewModel()
        store.saveDraft(DraftEntity("3003", "Third island", "Take the left path.", null, "com.example.skycourier", "Sky Courier", null, "", "", 2L))
        // An empty title, which the list is expected to show as "No title".
        store.saveDraft(DraftEntity("3003", "", "Half a thought", null, "com.example.reefdiver", "Reef Diver", null, "", "", 1L))
        // Another user's draft, which must be neither listed nor deleted.
        store.saveDraft(DraftEntity("u-77", "Not mine", "", null, "pkg", "Game", null, "", "", 3L))

        val page = openLink("opap://games/exp/draft")
        val texts = page.awaitTexts("Third island", "No title")
        assertTrue(texts.containsAll(listOf("Take the left path.", "Half a thought")))
        assertFalse("Not mine" in texts)
        val rows = page.findViewById<RecyclerView>(R.id.rec)
        assertEquals(2, rows.adapter!!.itemCount)

        // img_action is pressed before a row is tapped and tv_del_btn deletes it. Since "Third
        // island" is what remains, the row at position 1 is the untitled draft.
        page.findViewById<View>(R.id.img_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<View>(R.id.tv_del_btn).performClick()
        assertTrue(page.awaitTexts("Third island").containsAll(listOf("Third island")))
        assertEquals(1, rows.adapter!!.itemCount)

        page.findViewById<View>(R.id.img_action).performClick()
        page.findViewById<View>(R.id.img_check_all).performClick()
        page.findViewById<View>(R.id.tv_del_btn).performClick()
        assertTrue("No drafts yet" in page.awaitTexts("No drafts yet"))
        // The sleep gives the deletes time to reach the database before the synchronous queries.
        Thread.sleep(300)
        // Both users' titles are joined into one list, so a single check proves user 3003 has none
        // left and u-77 keeps "Not mine".
        assertEquals(listOf("Not mine"), store.queryAllDraftSync("3003").map { it.title } + store.queryAllDraftSync("u-77").map { it.title })
    }
}
