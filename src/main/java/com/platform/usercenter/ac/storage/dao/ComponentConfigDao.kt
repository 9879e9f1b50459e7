/*
 * Stores component_config rows by biz value. A write deletes every row with that biz and inserts
 * the new one in a single transaction. Callers can observe a biz's row as LiveData.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.table.ComponentConfig

/**
 * 跨App配置信息提供操作

 */
@Dao
interface ComponentConfigDao {

    @Transaction
    fun insertOrUpdate(componentConfig: ComponentConfig) {
        // Passing componentConfig.biz ties the delete to the row being written.
        deleteComponentConfigByBiz(componentConfig.biz)
        insertComponentConfig(componentConfig)
    }

    @Query("SELECT * FROM component_config WHERE biz = :biz")
    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComponentConfig(config: ComponentConfig)

    @Query("DELETE FROM component_config WHERE biz = :biz")
    fun deleteComponentConfigByBiz(biz: String)
}
