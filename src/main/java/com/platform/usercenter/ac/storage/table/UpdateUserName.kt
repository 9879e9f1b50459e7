package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateUserName writes, for the row of ssoid. */
@Keep
data class UpdateUserName(
    val ssoid: String,
    val userName: String
)
