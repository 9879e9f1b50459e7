/*
 * Declares the storage contract for saved accounts and their secondary tokens. Reads come in three
 * forms: LiveData queries for observers, blocking queries marked for worker threads, and raw
 * Cursors. Lookups by caller are keyed on both package name and package signature. Writes are
 * split into narrow updates, bulk inserts and deletes.
 */
package com.platform.usercenter.ac.storage.repository

import android.database.Cursor
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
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
 * @description 用户数据持久层.
 */
interface IStorageRepository {

    //massage
    fun queryAllAccount(): LiveData<List<AccountInfo>>
    /**
     * Blocking form of queryAllAccount; the annotation lets lint flag calls made from the main
     * thread.
     */
    @WorkerThread
    fun syncQueryAll(): List<AccountInfo>

    //slave
    fun queryInfoAliveId(alive: String): LiveData<AccountInfo>
    /**
     * Returns the account joined with its secondary token; the sync form below is nullable for
     * when no row matches.
     */
    fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken>
    @WorkerThread
    fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken?
    fun syncQueryAllSecondary(): List<SecondaryTokenInfo>
    /**
     * The caller owns each returned Cursor and must close it.
     */
    fun queryCursorForDbLogin(pkg: String, pkgSign: String): Cursor

    fun queryCursorByPkg(pkg: String, pkgSign: String): Cursor


    @WorkerThread
    fun syncDefaultQueryInfo(alive: String): AccountInfo?

    //updates
    fun updateLoginStatus(info: UpdateLoginStatus)
    fun updateAccountInfo(info: UpdateAccountInfo)
    fun updateUserName(info: UpdateUserName)
    fun updateAccountName(info: UpdateAccountName)
    fun updatePrimaryTokenAndTicket(info: UpdatePrimaryTokenAndTicket)
    fun updateTokenTime(info: UpdateTokenTime)
    fun updateJson(info: UpdateJson)
    fun updateAvatar(info: UpdateAvatar)
    fun updateDeviceId(info: UpdateDeviceId)
    /**
     * vararg allows one or several tokens per call.
     */
    fun updateSecondary(vararg info: SecondaryTokenInfo)

    //inserts
    fun insert(data: AccountInfo)
    fun insertAll(datas: List<AccountInfo>)
    fun deleteAccountById(ssoid: String)
    fun insertAllSecondary(list: List<SecondaryTokenInfo>)
    fun deleteAllSecondary()
}
