package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateAccountName writes, for the row of ssoid. */
@Keep
data class UpdateAccountName(
    val ssoid: String,
    val accountName: String
)
