/*
 * Keeps op_auth_info_tb rows, each tying an app package to an ssoid. insertOrUpdate swaps an
 * account's whole set in one transaction. It deletes that ssoid's rows, stamps the ssoid onto
 * every item in the given list, then inserts them, so an empty list just clears the account.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.table.OpAuthInfo

/**
 * 操作App绑定的账户信息

 */
@Dao
interface OpAuthInfoDao {

    @Transaction
    fun insertOrUpdate(ssoid: String, authList: List<OpAuthInfo>) {
        deleteBySsoid(ssoid)
        // Mutates the caller's objects, overwriting any ssoid they already held.
        for (oInfo in authList) {
            oInfo.ssoid = ssoid
        }
        insertAll(authList)
    }

    @Query("SELECT * FROM op_auth_info_tb WHERE appPackage = :appPackage")
    fun queryByPackage(appPackage: String): LiveData<OpAuthInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(authList: List<OpAuthInfo>)

    @Query("SELECT * FROM op_auth_info_tb WHERE appPackage = :appPackage AND ssoid = :ssoid")
    fun syncQuery(appPackage: String, ssoid: String): OpAuthInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(opAuth: OpAuthInfo)

    @Query("DELETE FROM op_auth_info_tb WHERE ssoid = :ssoid")
    fun deleteBySsoid(ssoid: String)

    @Query("DELETE FROM op_auth_info_tb")
    fun deleteAll()
}
