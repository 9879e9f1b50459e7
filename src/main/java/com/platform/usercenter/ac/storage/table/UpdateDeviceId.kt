package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** The columns of user_tb that AccountDao.updateDeviceId writes, for the row of ssoid. */
@Keep
data class UpdateDeviceId(
    val ssoid: String,
    val deviceId: String?
)
