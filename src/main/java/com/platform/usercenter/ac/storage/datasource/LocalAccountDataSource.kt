/*
 * Exposes account storage by forwarding every call unchanged to the AccountDao given at
 * construction, adding no caching, threading or transformation of its own. Reads come in two
 * forms: LiveData queries that deliver results to observers, and sync queries that return a value
 * directly on the calling thread. Writes either insert whole AccountInfo rows or apply one of the
 * Update* types, each of which carries a subset of fields for one matching DAO update method.
 */
package com.platform.usercenter.ac.storage.datasource

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.AccountDao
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

private const val TAG = "LocalAccountDataSource"

/**
 * The accounts in the token database (user_tb).
 */
class LocalAccountDataSource(private val mDao: AccountDao) {

    fun queryInfoAliveId(alive: String): LiveData<AccountInfo> = mDao.queryInfoAliveId(alive)

    fun queryAllAccount(): LiveData<List<AccountInfo>> = mDao.queryAllAccount()

    /**
     * Returns the rows directly, so the caller and the DAO decide which thread this runs on.
     */
    fun syncQueryAll(): List<AccountInfo> = mDao.syncQueryAll()

    /**
     * The return type is nullable, so callers must handle the case where the DAO returns no row
     * for the given alive value.
     */
    fun syncDefaultQueryInfo(alive: String): AccountInfo? = mDao.syncDefaultQueryInfo(alive)

    fun insert(data: AccountInfo) = mDao.insertAccount(data)

    fun insertAll(datas: List<AccountInfo>) = mDao.insertAllAccount(datas)

    /**
     * Removes only the row matching this ssoid, as decided by the DAO's query.
     */
    fun deleteAccountById(ssoid: String) = mDao.deleteAccountById(ssoid)

    fun updateTokenTime(info: UpdateTokenTime) = mDao.updateTokenTime(info)

    fun updateLoginStatus(info: UpdateLoginStatus) = mDao.updateLoginStatus(info)

    fun updateAccountInfo(info: UpdateAccountInfo) = mDao.updateAccountInfo(info)

    fun updateDeviceId(info: UpdateDeviceId) = mDao.updateDeviceId(info)

    fun updateAccountName(info: UpdateAccountName) = mDao.updateAccountName(info)

    fun updateUserName(info: UpdateUserName) = mDao.updateUserName(info)

    fun updateAvatar(info: UpdateAvatar) = mDao.updateAvatar(info)

    fun updatePrimaryTokenAndTicket(info: UpdatePrimaryTokenAndTicket) =
        mDao.updatePrimaryTokenAndTicket(info)

    fun updateJson(info: UpdateJson) = mDao.updateJson(info)
}
