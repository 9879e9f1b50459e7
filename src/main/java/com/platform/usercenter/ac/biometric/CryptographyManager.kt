/*
 * Defines how biometric data is protected: a get-cipher call returns a CryptoResult whose cipher
 * is then handed to encryptData or decryptData. Decryption must be given the initialization vector
 * kept from encryption. The algorithm, block mode and padding default to AES, CTR and none.
 */
package com.platform.usercenter.ac.biometric

import android.os.Build
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import javax.crypto.Cipher

@RequiresApi(Build.VERSION_CODES.N)
interface CryptographyManager {

    fun removeKey(keyName: String = KEY_NAME)

    fun getInitializedCipherForEncryption(keyName: String = KEY_NAME, type: Int): CryptoResult

    fun getInitializedCipherForDecryption(
        keyName: String = KEY_NAME, initializationVector: ByteArray, type: Int
    ): CryptoResult

    /**
     * The Cipher created with [getInitializedCipherForEncryption] is used here.
     */
    fun encryptData(srcData: String, cipher: Cipher, type: Int): BiometricEncryptData?

    /**
     * The Cipher created with [getInitializedCipherForDecryption] is used here.
     */
    fun decryptData(encryptData: String, cipher: Cipher, type: Int): String?

    fun biometricChange(keyName: String, type: Int): Boolean {
        return false
    }

    val encryptionAlgorithm: String
        get() = KeyProperties.KEY_ALGORITHM_AES

    /**
     * CTR works as a stream cipher, so no padding is needed and the ciphertext is as long as the
     * plaintext.
     */
    val encryptionBlockMode: String
        get() = KeyProperties.BLOCK_MODE_CTR

    val encryptionPadding: String
        get() = KeyProperties.ENCRYPTION_PADDING_NONE

}
