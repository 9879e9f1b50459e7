package com.platform.usercenter.ac.storage.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/** The login components set for one business, as JSON, with the time it was fetched. */
@Keep
@Entity(tableName = "component_config")
data class ComponentConfig(
    val biz: String,
    val configMap: String,
    @ColumnInfo(defaultValue = "0") val updateTime: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
