package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/**
 * A signed-in account (user_tb). alive "1" marks the current account; loginStatus "-1" a failed
 * login.
 */
@Keep
@Entity(tableName = "user_tb")
data class AccountInfo(
    @PrimaryKey val ssoid: String,
    val primaryToken: String,
    val refreshTicket: String?,
    var userName: String,
    val country: String?,
    val isNeed2Bind: Boolean,
    val isNameModified: Boolean,
    val autoTokenExpirationTime: Long,
    val avatar: String?,
    val deviceId: String?,
    var accountName: String,
    val alive: String,
    val loginStatus: String,
    val userTime: String,
    val json: String?
)
