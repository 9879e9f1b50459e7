/*
 * Every method hands its arguments straight to the SecondaryTokenDao and returns its result
 * unchanged, adding no logic or caching of its own.
 */
package com.platform.usercenter.ac.storage.datasource

import android.database.Cursor
import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/**
 * The apps' secondary tokens in the token database (secondary_token_tb), each looked up by package
 * and signature digest.
 */
class LocalSecondaryTokenDataSource(private val mDao: SecondaryTokenDao) {

    /**
     * Returns LiveData to observe rather than a value, so the row is read and delivered later
     * instead of during this call.
     */
    fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken> =
        mDao.queryInfoByPkg(pkg, pkgSign)

    /**
     * Blocking counterpart of queryInfoByPkg; null when no row matches the pkg and pkgSign pair.
     */
    fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken? =
        mDao.syncQueryInfoByPkg(pkg, pkgSign)

    fun syncQueryAll(): List<SecondaryTokenInfo> = mDao.syncQueryAll()

    fun insertAll(list: List<SecondaryTokenInfo>) = mDao.insertAll(list)

    fun deleteAll() = mDao.deleteAll()

    fun update(vararg info: SecondaryTokenInfo) = mDao.update(*info)

    /**
     * The caller gets an open Cursor and must close it.
     */
    fun queryCursorByPkg(pkg: String, pkgSign: String): Cursor = mDao.queryCursorByPkg(pkg, pkgSign)

    fun queryCursorForDbLogin(pkg: String, pkgSign: String): Cursor =
        mDao.queryCursorForDbLogin(pkg, pkgSign)
}
