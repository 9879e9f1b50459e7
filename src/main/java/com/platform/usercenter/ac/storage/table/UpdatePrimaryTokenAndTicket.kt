package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updatePrimaryTokenAndTicket writes, for the row of ssoid. */
@Keep
data class UpdatePrimaryTokenAndTicket(
    val ssoid: String,
    val primaryToken: String,
    val refreshTicket: String?
)
