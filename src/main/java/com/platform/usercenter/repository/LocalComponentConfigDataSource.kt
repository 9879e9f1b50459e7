/*
 * Reads a requesting app's page configuration straight from the DAO as LiveData. Writes run on the
 * disk executor, so a caller on the main thread is not blocked.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.ComponentConfigDao
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import javax.inject.Inject

/** The login pages' configuration as last fetched, by requesting app. */
class LocalComponentConfigDataSource @Inject constructor(private val dao: ComponentConfigDao) {

    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig> = dao.getComponentConfigByBiz(biz)

    fun insertOrUpdateComponentConfig(config: ComponentConfig) {
        // The call returns before the row is written; observers of the query get the new value
        // only once the DAO's LiveData reflects it.
        AppExecutors.getInstance().diskIO().execute { dao.insertOrUpdate(config) }
    }
}
