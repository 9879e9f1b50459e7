/*
 * Tests DraftViewModel against the database. saveDraft returns the new id, updateDraft returns how
 * many rows changed, queryAllDraftSync filters by user id, and a delete is checked after a pause.
 * Saving drafts for two users shows that the per-user query leaves out the other user's draft.
 */
package com.oplus.games.gamecenter.detail.draft

import com.nearme.common.util.AppUtil
import com.oplus.games.db.DBInstance
import com.oplus.games.db.DraftEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftViewModelTest {

    @Test
    fun savesUpdatesListsAndDeletesDraftsInTheExploreDatabase() {
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
        DBInstance.open()
        DBInstance.prepare()
        val vm = DraftViewModel()
        // The returned id is used as a string by update, query and delete.
        val id = vm.saveDraft(DraftEntity("u1", "t", "c", null, "pkg", "Game", null, "", "", 1L))
        vm.saveDraft(DraftEntity("u2", "other", "c", null, "pkg", "Game", null, "", "", 2L))

        // Updating an existing id changes one row and returns 1.
        assertEquals(1, vm.updateDraft(id.toString(), "t2", "c2", "p", "v"))
        val mine = vm.queryAllDraftSync("u1")
        assertEquals(listOf("t2"), mine.map { it.title })
        assertEquals(id, mine[0].id)
        // An id with no saved draft changes no rows and returns 0.
        assertEquals(0, vm.updateDraft("999", "x", "x", "x", "x"))

        vm.delDraftById(id.toString())
        // The sleep gives the delete time to finish before queryDraft is expected to find nothing.
        Thread.sleep(300)
        assertNull(vm.queryDraft(id.toString()))
    }
}
