/*
 * Gives Room access to the user_tb account table: inserts that replace conflicting rows, lookups
 * by ssoid or by the alive column, deletes by ssoid, and partial updates. Lookups come either as
 * LiveData that re-emits when the table changes or as blocking calls. Each update method takes a
 * small holder type. Through @Update with entity = AccountInfo, it writes only that holder's
 * columns to the AccountInfo row whose primary key the holder carries.
 */
package com.platform.usercenter.ac.storage.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountName
import com.platform.usercenter.ac.storage.table.UpdateAvatar
import com.platform.usercenter.ac.storage.table.UpdateDeviceId
import com.platform.usercenter.ac.storage.table.UpdateJson
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket
import com.platform.usercenter.ac.storage.table.UpdateTokenTime
import com.platform.usercenter.ac.storage.table.UpdateUserName

/**
 * 提供查询账户信息的接口

 */
@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(data: AccountInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAccount(datas: List<AccountInfo>)

    @Query("SELECT * FROM user_tb WHERE ssoid = :ssoid")
    fun queryAccountById(ssoid: String): LiveData<AccountInfo>

    @Query("SELECT * FROM user_tb")
    fun queryAllAccount(): LiveData<List<AccountInfo>>

    /**
     * Only userTime actually changes here, since the row is matched on the same ssoid it is set
     * to.
     */
    @Query("UPDATE user_tb SET ssoid=:ssoid, userTime=:userTime WHERE ssoid = :ssoid")
    fun updateSsoid(ssoid: String, userTime: String)

    @Query("DELETE FROM user_tb WHERE ssoid = :ssoid")
    fun deleteAccountById(ssoid: String)

    @Query("SELECT * FROM user_tb WHERE alive = :alive")
    fun queryInfoAliveId(alive: String): LiveData<AccountInfo>

    /**
     * Renames loginStatus to accountStatus so cursor readers look the value up under that column
     * name; the caller must close the returned Cursor.
     */
    @Query("SELECT loginStatus as accountStatus FROM user_tb WHERE alive = :alive")
    fun queryCursorForAccountStatus(alive: String): Cursor

    /**
     * Blocking counterpart of queryInfoAliveId; returns null when no row has this alive value, and
     * Room rejects such calls on the main thread by default.
     */
    @Query("SELECT * FROM user_tb WHERE alive = :alive")
    fun syncDefaultQueryInfo(alive: String): AccountInfo?

    @Query("SELECT * FROM user_tb WHERE ssoid = :ssoid")
    fun syncQueryInfoById(ssoid: String): AccountInfo

    @Query("SELECT * FROM user_tb")
    fun syncQueryAll(): List<AccountInfo>

    @Update(entity = AccountInfo::class)
    fun updateTokenTime(info: UpdateTokenTime)

    @Update(entity = AccountInfo::class)
    fun updateLoginStatus(info: UpdateLoginStatus)

    @Update(entity = AccountInfo::class)
    fun updateDeviceId(info: UpdateDeviceId)

    @Update(entity = AccountInfo::class)
    fun updatePrimaryTokenAndTicket(info: UpdatePrimaryTokenAndTicket)

    @Update(entity = AccountInfo::class)
    fun updateAccountInfo(info: UpdateAccountInfo)

    @Update(entity = AccountInfo::class)
    fun updateAccountName(info: UpdateAccountName)

    @Update(entity = AccountInfo::class)
    fun updateAvatar(info: UpdateAvatar)

    @Update(entity = AccountInfo::class)
    fun updateUserName(info: UpdateUserName)

    @Update(entity = AccountInfo::class)
    fun updateJson(info: UpdateJson)
}
