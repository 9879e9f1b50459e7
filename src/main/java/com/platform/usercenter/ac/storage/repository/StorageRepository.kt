/*
 * Routes account storage calls to two local data sources: account reads and writes go to the
 * account source, and per-package secondary token reads, bulk inserts, updates and deletes go to
 * the secondary token source. Each method forwards its arguments unchanged and returns the
 * source's result, with no caching, locking or call order of its own. Methods named with sync
 * return values directly, while the others return LiveData or a Cursor.
 */
package com.platform.usercenter.ac.storage.repository

import android.database.Cursor

import androidx.lifecycle.LiveData

import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource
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
 * 数据仓
 */
class StorageRepository (private val mAccountDataSource: LocalAccountDataSource, private val mSecondaryTokenDataSource: LocalSecondaryTokenDataSource):IStorageRepository {
    /**
     * Looks up by both package name and package signature in the secondary token source, and a
     * null from that source is returned unchanged.
     */
    override fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken?{
        return mSecondaryTokenDataSource.syncQueryInfoByPkg(pkg, pkgSign)
    }
    /**
     * Returns LiveData instead of a value, so callers observe it, and the account source decides
     * when it emits.
     */
    override fun queryInfoAliveId(alive: String): LiveData<AccountInfo>{
        return mAccountDataSource.queryInfoAliveId(alive)
    }
    /**
     * Takes the same package and signature pair as syncQueryInfoByPkg, but the result comes back
     * through LiveData.
     */
    override fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken>{
        return mSecondaryTokenDataSource.queryInfoByPkg(pkg, pkgSign)
    }
    override fun updateTokenTime(info: UpdateTokenTime){
        mAccountDataSource.updateTokenTime(info)
    }
    override fun updateLoginStatus(info: UpdateLoginStatus){
        mAccountDataSource.updateLoginStatus(info)
    }
    override fun updateAccountInfo(info: UpdateAccountInfo){
        mAccountDataSource.updateAccountInfo(info)
    }
    override fun queryAllAccount(): LiveData<List<AccountInfo>>{
        return mAccountDataSource.queryAllAccount()
    }
    override fun syncQueryAll(): List<AccountInfo>{
        return mAccountDataSource.syncQueryAll()
    }
    /**
     * Maps to the secondary source's syncQueryAll, whereas syncQueryAll above maps to the account
     * source.
     */
    override fun syncQueryAllSecondary(): List<SecondaryTokenInfo>{
        return mSecondaryTokenDataSource.syncQueryAll()
    }

    override fun syncDefaultQueryInfo(alive: String): AccountInfo?{
        return mAccountDataSource.syncDefaultQueryInfo(alive)
    }

    override fun insert(data: AccountInfo){
        mAccountDataSource.insert(data)
    }
    override fun insertAll(datas: List<AccountInfo>){
        mAccountDataSource.insertAll(datas)
    }
    /**
     * Touches only the secondary token source, so account rows stay as they are.
     */
    override fun insertAllSecondary(list: List<SecondaryTokenInfo>){
        mSecondaryTokenDataSource.insertAll(list)
    }
    override fun updateDeviceId(info: UpdateDeviceId){
        mAccountDataSource.updateDeviceId(info)
    }
    /**
     * Deletes through the account source only; this method does not remove secondary tokens for
     * the same ssoid.
     */
    override fun deleteAccountById(ssoid: String){
        mAccountDataSource.deleteAccountById(ssoid)
    }
    override fun deleteAllSecondary() {
        mSecondaryTokenDataSource.deleteAll()
    }
    override fun updateAccountName(info: UpdateAccountName){
        mAccountDataSource.updateAccountName(info)
    }
    override fun updateUserName(info: UpdateUserName){
        mAccountDataSource.updateUserName(info)
    }
    override fun updateAvatar(info: UpdateAvatar){
        mAccountDataSource.updateAvatar(info)
    }
    /**
     * The spread operator passes the items on as separate vararg values instead of as one array
     * argument.
     */
    override fun updateSecondary(vararg info: SecondaryTokenInfo){
        mSecondaryTokenDataSource.update(*info)
    }
    override fun updatePrimaryTokenAndTicket(info: UpdatePrimaryTokenAndTicket){
        mAccountDataSource.updatePrimaryTokenAndTicket(info)
    }
    override fun updateJson(info: UpdateJson){
        mAccountDataSource.updateJson(info)
    }
    /**
     * The returned Cursor is not closed here, so closing it is left to the caller.
     */
    override fun queryCursorByPkg(pkg: String, pkgSign: String): Cursor {
        return mSecondaryTokenDataSource.queryCursorByPkg(pkg, pkgSign)
    }
    /**
     * Takes the same inputs as queryCursorByPkg but runs a different query on the secondary token
     * source.
     */
    override fun queryCursorForDbLogin(pkg: String, pkgSign: String): Cursor {
        return mSecondaryTokenDataSource.queryCursorForDbLogin(pkg, pkgSign)
    }
}
