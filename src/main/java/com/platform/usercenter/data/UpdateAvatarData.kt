package com.platform.usercenter.data

import androidx.annotation.Keep

/** The avatar was changed (or failed to), for the pages that show it. */
@Keep
data class UpdateAvatarData(val isSuccess: Boolean)
