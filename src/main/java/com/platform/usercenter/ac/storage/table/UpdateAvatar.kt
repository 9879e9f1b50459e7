package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateAvatar writes, for the row of ssoid. */
@Keep
data class UpdateAvatar(
    val ssoid: String,
    val avatar: String?
)
