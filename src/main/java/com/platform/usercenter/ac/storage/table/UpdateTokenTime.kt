package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateTokenTime writes, for the row of ssoid. */
@Keep
data class UpdateTokenTime(
    val ssoid: String,
    val autoTokenExpirationTime: Long
)
