package com.platform.usercenter.data

import androidx.annotation.Keep

/** Which of the device's own services (cloud, find my phone, family share) are installed here. */
@Keep
data class LocalServiceEntity(
    val isSupportCloud: Boolean,
    val isSupportFindPhone: Boolean,
    val isSupportFamilyShare: Boolean,
    val cloudIcon: Int,
    val findPhoneIcon: Int,
    val familyShareIcon: Int
) {
    val isHasService: Boolean get() = isSupportCloud || isSupportFindPhone || isSupportFamilyShare
}
