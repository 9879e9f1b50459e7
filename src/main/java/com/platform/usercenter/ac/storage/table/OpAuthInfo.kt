package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/** Whether an app is authorised for an account (op_auth_info_tb). */
@Keep
@Entity(tableName = "op_auth_info_tb")
data class OpAuthInfo(
    val appPackage: String,
    var ssoid: String?,
    val status: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
