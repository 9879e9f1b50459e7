/*
 * Uses an in-memory Room UserCenterDataBase with main-thread queries allowed. It checks that
 * updateSsoid("1001", value) writes value into the userTime of account 1001 only, and that account
 * 1002 keeps "t-1002" as inserted.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.room.Room
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.ac.storage.table.AccountInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountDaoTest {

    /**
     * userTime is "t-" plus the ssoid, so each row starts with a distinct value.
     */
    private fun account(ssoid: String) = AccountInfo(ssoid, "pt", null, "user", null, false, false, 0L, null, null, "name", "1", "1", "t-$ssoid", null)

    @Test
    fun updateSsoidChangesOnlyThatAccountsRow() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserCenterDataBase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.accountDao()
        dao.insertAllAccount(listOf(account("1001"), account("1002")))
        dao.updateSsoid("1001", "t-new")
        assertEquals("t-new", dao.syncQueryInfoById("1001").userTime)
        assertEquals("t-1002", dao.syncQueryInfoById("1002").userTime)
        db.close()
    }
}
