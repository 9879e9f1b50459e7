/*
 * Wraps the account-config DAO so that every key passes through
 * AlgorithmFactory.get(true).encryptSource before it reaches the database, which means reads and
 * deletes address the same transformed key. Reads go straight to the DAO. Inserts and deletes are
 * queued on the disk-IO executor and return before the write happens.
 */
package com.platform.usercenter.ac.storage

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.algorithm.AlgorithmFactory
import com.platform.usercenter.ac.storage.dao.AccountConfigDao
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.basic.core.mvvm.AppExecutors

/**
 * @Description
 * 账户配置
 */
private const val KEY = "OzJIAzI4mir9BAFo"

class AccountConfigDataSource(
        private val mExecutors: AppExecutors,
        private val mDao: AccountConfigDao
) {


    fun getConfig(key: String): LiveData<AccountConfig> {
        return mDao.getConfigByKey(AlgorithmFactory.get(true).encryptSource(key))
    }

    /**
     * 同步获取数据
     */
    @WorkerThread
    fun syncQuery(key: String): AccountConfig? {
        return mDao.syncQuery(AlgorithmFactory.get(true).encryptSource(key))
    }

    fun insert(config: AccountConfig) {
        // Both key and value must be non-null, or the write is dropped silently.
        if (config.key == null || config.value == null) {
            return
        }
        insertInternal(AccountConfig.convert(config.key!!, config.value!!))
    }

    fun delete(key: String) {
        if ("" == key) {
            return
        }
        mExecutors.diskIO().execute { mDao.deleteConfigByKey(AlgorithmFactory.get(true).encryptSource(key)) }
    }

    private fun insertInternal(config: AccountConfig) {
        mExecutors.diskIO().execute { mDao.insertConfig(config) }
    }


    fun insertOrUpdate(key: String, config: AccountConfig) {
        if ("" == config.key || "" == config.value || config.value == null) {
            return
        }
        // The row is stored under the key argument, not config.key; an empty config.key only
        // blocks the write.
        insertInternal(AccountConfig.convert(key, config.value!!))
    }
}
