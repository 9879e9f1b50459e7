/*
 * Room data access for secondary_token_tb rows, looked up by package name or by package name plus
 * signature. Each lookup comes in a blocking form (sync prefix), a LiveData form and a raw Cursor
 * form. The Cursor queries join user_tb and rename the columns to a fixed set of names. Writes
 * replace on conflict, and insertAndDeleteInTransaction swaps the whole table contents in one
 * step.
 */
package com.platform.usercenter.ac.storage.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

@Dao
interface SecondaryTokenDao {

    /**
     * REPLACE deletes any row that collides on the primary key or a unique index before inserting,
     * so a repeated key overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SecondaryTokenInfo)

    /**
     * Returns null when no row has this pkg; if several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg")
    @Transaction
    fun syncQueryInfoByPkg(pkg: String): AccountAndSecondaryToken?

    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg AND pkgSign = :pkgSign")
    @Transaction
    fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken?

    @Query("DELETE FROM secondary_token_tb")
    fun deleteAll()

    /**
     * Running deleteAll and insertAll in one transaction means a failed insert rolls the delete
     * back and readers never see the table half emptied; an empty list leaves the table empty.
     */
    @Transaction
    fun insertAndDeleteInTransaction(list: List<SecondaryTokenInfo>) {
        deleteAll()
        insertAll(list)
    }

    /**
     * The LiveData emits again whenever the table changes, and emits null while no row matches.
     */
    @Transaction
    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg")
    fun queryInfoByPkg(pkg: String): LiveData<AccountAndSecondaryToken>

    @Transaction
    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg AND pkgSign = :pkgSign")
    fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken>


    @Query("SELECT * FROM secondary_token_tb")
    fun syncQueryAll(): List<SecondaryTokenInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<SecondaryTokenInfo>)

    @Query("SELECT * FROM secondary_token_tb")
    fun queryAll(): LiveData<List<SecondaryTokenInfo>>

    @Update
    fun update(vararg data: SecondaryTokenInfo)

    /**
     * The inner join drops token rows whose userId has no matching ssoid in user_tb. The aliases
     * give the cursor column names such as authToken and showUserName, and the caller must close
     * the returned Cursor.
     */
    @Query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg")
    fun queryCursorByPkg(pkg: String): Cursor

    @Query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg AND pkgSign = :pkgSign")
    fun queryCursorByPkg(pkg: String, pkgSign: String): Cursor

    /**
     * Exposes pkg as loginPackageName and alive as loginAppCode for the same joined rows.
     */
    @Query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg")
    fun queryCursorForDbLogin(pkg: String): Cursor

    @Query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg AND pkgSign = :pkgSign")
    fun queryCursorForDbLogin(pkg: String, pkgSign: String): Cursor
}
