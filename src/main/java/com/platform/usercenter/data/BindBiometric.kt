package com.platform.usercenter.data

/**
 * One account's biometric login on this device: the account's secret as the biometric key
 * encrypted it, with its IV, the kind of bind and when it was last used.
 */
data class BindBiometric(
    val ssoid: String,
    val initializationVector: ByteArray,
    val encryptData: String,
    val bindType: String,
    val bindTime: Long
)
