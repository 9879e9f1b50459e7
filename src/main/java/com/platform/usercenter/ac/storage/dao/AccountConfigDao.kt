/*
 * Reads and writes account_config rows keyed by config_key. insertOrUpdate replaces a key's row by
 * deleting it and then inserting the new config inside one Room transaction. Reads come either as
 * observable LiveData or as a blocking call.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.table.AccountConfig

/**
 * 账户配置信息

 */
@Dao
interface AccountConfigDao {
    @Transaction
    fun insertOrUpdate(key: String, config: AccountConfig) {
        // This delete shares a transaction with the insert, so observers never see the key left
        // with no row between the two steps.
        deleteConfigByKey(key)
        insertConfig(config)
    }

    @Query("SELECT * FROM account_config WHERE config_key = :key")
    fun getConfigByKey(key: String): LiveData<AccountConfig>

    @Query("SELECT * FROM account_config WHERE config_key = :key")
    fun syncQuery(key: String): AccountConfig?

    @Query("DELETE FROM account_config WHERE config_key = :key")
    fun deleteConfigByKey(key: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(config: AccountConfig)
}
