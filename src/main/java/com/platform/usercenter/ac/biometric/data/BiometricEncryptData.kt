package com.platform.usercenter.ac.biometric.data

/**
 * A text encrypted by the biometric key (Base64) and the IV that decrypts it again.
 */
class BiometricEncryptData(private val encryptData: String, private val initializationVector: ByteArray) {
    fun getEncryptData(): String = encryptData

    fun getInitializationVector(): ByteArray = initializationVector
}
