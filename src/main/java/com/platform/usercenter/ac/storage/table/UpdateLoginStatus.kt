package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateLoginStatus writes, for the row of ssoid. */
@Keep
data class UpdateLoginStatus(
    val ssoid: String,
    val loginStatus: String
)
