package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateJson writes, for the row of ssoid. */
@Keep
data class UpdateJson(
    val ssoid: String,
    val json: String?
)
