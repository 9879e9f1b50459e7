/*
 * Room data access for user_profileinfo, which insertOrUpdate keeps as a one-profile store by
 * clearing the table before each write.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.UserProfileInfo

@Dao
interface UserProfileDao  {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserProfileInfo)

    /**
     * Clearing then inserting inside one transaction leaves only this entity in the table, and a
     * failed insert restores the previous rows.
     */
    @Transaction
    fun insertOrUpdate(entity: UserProfileInfo) {
        delete()
        insert(entity)
    }

    /**
     * Only changes a row whose primary key matches; otherwise nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: UserProfileInfo)

    @Query("DELETE FROM user_profileinfo")
    fun delete()

    @Query("SELECT * FROM user_profileinfo where accountName = :accountName")
    fun queryByAccountName(accountName: String): LiveData<UserProfileInfo>

    @Query("SELECT * FROM user_profileinfo where ssoid = :ssoid")
    fun queryBySsoid(ssoid: String): LiveData<UserProfileInfo>

    /**
     * Emits the first row, or null while the table is empty.
     */
    @Query("SELECT * FROM user_profileinfo")
    fun query(): LiveData<UserProfileInfo>
}
