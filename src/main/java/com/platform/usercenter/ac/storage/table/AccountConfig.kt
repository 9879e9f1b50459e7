package com.platform.usercenter.ac.storage.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.ac.storage.algorithm.AlgorithmFactory
import com.platform.usercenter.basic.annotation.Keep

/** One stored setting of the account centre (account_config). */
@Keep
@Entity(tableName = "account_config")
data class AccountConfig(
    @ColumnInfo(name = "config_key") val key: String,
    @ColumnInfo(name = "config_value") val value: String
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_uid")
    var uid: Int = 0

    /** The stored value, by the name the carrier pre-token reads it. */
    val configValue: String get() = value

    companion object {
        /** The row a config is stored as: its key written the way lookups write it. */
        @JvmStatic
        fun convert(key: String, value: String) =
            AccountConfig(AlgorithmFactory.get(true).encryptSource(key), value)
    }
}
