/*
 * Exposes account and component configuration storage behind a process-wide singleton, built
 * lazily from CoreDataBase and an AccountConfigDataSource over its account-config DAO.
 * Account-config calls reject null and empty keys here and pass the rest to the data source.
 * Component-config calls and the user profile DAO go to the database directly.
 */
package com.platform.usercenter.ac.storage

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.db.CoreDataBase
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData
import com.platform.usercenter.basic.core.mvvm.AppExecutors

@SuppressLint("StaticFieldLeak")
class AccountStorage(private val mDataBase: CoreDataBase, private val mDataSource: AccountConfigDataSource) {

    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig> = mDataBase.componentConfigDao().getComponentConfigByBiz(biz)
    fun insertOrUpdateComponentConfig(config: ComponentConfig) {
        mDataBase.componentConfigDao().insertOrUpdate(config)
    }

    /**
     * 根据key获取对应的基本信息数据
     */
    fun getConfigByKey(key: String?): LiveData<AccountConfig> {
        // A null key and an empty key both yield an AbsentLiveData holding an empty AccountConfig,
        // so callers never receive null.
        return (if (key == null) {
            null
        } else if ("" == key) {
            AbsentLiveData.create(AccountConfig("", ""))
        } else mDataSource.getConfig(key))
                ?: AbsentLiveData.create(AccountConfig("", ""))
    }

    /**
     * 同步获取数据
     */
    @WorkerThread
    fun syncQuery(key: String?): AccountConfig? {
        // Null and empty keys return null without touching the database. Call this off the main
        // thread, as the annotation marks.
        if (key != null && "" != key) {
            return mDataSource.syncQuery(key)
        }
        return null
    }

    /**
     * 插入数据
     */
    fun insertConfig(config: AccountConfig?) {
        if (config == null) {
            return
        }
        mDataSource.insert(config)
    }

    /**
     * 存在更新, 不存在插入[旧key,新数据]
     */
    fun insertOrUpdate(key: String?, config: AccountConfig?) {
        // Any missing or empty argument drops the update silently. The old key picks the row and
        // config supplies the new value.
        if (key == null) return
        if ("" == key) return
        if (config == null) return
        mDataSource.insertOrUpdate(key, config)
    }

    fun deleteConfigByKey(key: String?) {
        if (key == null) return
        if ("" == key) return
        mDataSource.delete(key)
    }


    fun getUserProfileDao(): UserProfileDao = mDataBase.userProfileDao()
    fun getDataBase(): RoomDatabase = mDataBase

    companion object {
        @Volatile
        private var INSTANCE: AccountStorage? = null

        @JvmStatic
        fun getStorage(context: Context): AccountStorage {
            // The volatile read skips the lock once the instance is built. The second check inside
            // synchronized stops two threads from each opening a database and building a storage.
            return INSTANCE
                    ?: synchronized(this) {
                        INSTANCE ?: run {
                            val database = CoreDataBase.getDataBase(context)
                            AccountStorage(database, AccountConfigDataSource(AppExecutors.getInstance(), database.accountConfigDao()))
                                    .also { INSTANCE = it }
                        }
                    }
        }
    }
}
