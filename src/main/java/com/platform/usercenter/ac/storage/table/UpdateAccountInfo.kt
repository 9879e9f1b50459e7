package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateAccountInfo writes, for the row of ssoid. */
@Keep
data class UpdateAccountInfo(
    val ssoid: String,
    val userName: String,
    val accountName: String,
    val avatar: String?,
    val country: String?,
    val isNeed2Bind: Boolean,
    val isNameModified: Boolean
)
