/*
 * Wraps Android key store AES keys that the user must unlock with a biometric or credential check.
 * Encryption creates the key on first use, and encryptData returns Base64 text with the cipher's
 * IV. Decryption needs that IV to init a cipher on the same key before decryptData can run. Every
 * cipher setup goes through prepare, which reports a key invalidated by biometric enrollment as
 * BiometricChange and any other failure as BiometricOtherError. removeKey deletes the entry, so
 * the next encryption makes a new key.
 */
package com.platform.usercenter.ac.biometric

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.tools.log.UCLogUtil
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

private const val ANDROID_KEYSTORE = "AndroidKeyStore"

/**
 * The cipher over the Android key store: one AES key a name, usable only after the user's
 * biometric check ([type] holds the authenticators the key accepts) and invalidated when a
 * biometric is enrolled.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CryptographyManagerImpl : CryptographyManager {

    /**
     * Uses the same algorithm, block mode and padding as key generation, so the cipher matches the
     * key's parameters.
     */
    private val transformation = "$encryptionAlgorithm/$encryptionBlockMode/$encryptionPadding"

    /**
     * Each call loads a key store anew; load(null) must run before entries can be read.
     */
    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

    override fun removeKey(keyName: String) {
        try {
            keyStore().deleteEntry(keyName)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "removeKey $e")
        }
    }

    override fun getInitializedCipherForEncryption(keyName: String, type: Int): CryptoResult = prepare {
        // No IV is given here, so the provider picks a fresh one, which encryptData later returns
        // for decryption.
        Cipher.getInstance(transformation).apply { init(Cipher.ENCRYPT_MODE, getOrCreateKey(keyName, type)) }
    }

    override fun getInitializedCipherForDecryption(
        keyName: String, initializationVector: ByteArray, type: Int
    ): CryptoResult {
        return prepare {
            // A missing key returns BiometricOtherError straight from the method, a non-local
            // return through the inline prepare, without building a cipher.
            val key = keyStore().getKey(keyName, null) as SecretKey? ?: return BiometricOtherError("no key $keyName")
            Cipher.getInstance(transformation).apply {
                init(Cipher.DECRYPT_MODE, key, IvParameterSpec(initializationVector))
            }
        }
    }

    override fun encryptData(srcData: String, cipher: Cipher, type: Int): BiometricEncryptData? = try {
        val bytes = cipher.doFinal(srcData.toByteArray(Charsets.UTF_8))
        BiometricEncryptData(Base64.encodeToString(bytes, Base64.NO_WRAP), cipher.iv)
    } catch (e: Exception) {
        UCLogUtil.e(TAG, "encryptData $e")
        null
    }

    override fun decryptData(encryptData: String, cipher: Cipher, type: Int): String? = try {
        // Expects the NO_WRAP Base64 written by encryptData; a wrong IV, key or text makes doFinal
        // throw, and the result is null.
        String(cipher.doFinal(Base64.decode(encryptData, Base64.NO_WRAP)), Charsets.UTF_8)
    } catch (e: Exception) {
        UCLogUtil.e(TAG, "decryptData $e")
        null
    }

    /** A key that a biometric's enrollment has invalidated; no key is no change. */
    override fun biometricChange(keyName: String, type: Int): Boolean {
        return try {
            // Initializing an encrypt cipher is the probe: the key store throws
            // KeyPermanentlyInvalidatedException there once enrollment has invalidated the key.
            val key = keyStore().getKey(keyName, null) as SecretKey? ?: return false
            Cipher.getInstance(transformation).init(Cipher.ENCRYPT_MODE, key)
            false
        } catch (e: KeyPermanentlyInvalidatedException) {
            true
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "biometricChange $e")
            false
        }
    }

    private inline fun prepare(cipher: () -> Cipher): CryptoResult = try {
        BiometricSuccess(cipher())
    } catch (e: KeyPermanentlyInvalidatedException) {
        BiometricChange(e.message)
    } catch (e: Exception) {
        BiometricOtherError(e.message)
    }

    private fun getOrCreateKey(keyName: String, type: Int): SecretKey {
        (keyStore().getKey(keyName, null) as SecretKey?)?.let { return it }
        // The key is 256-bit, needs user authentication to be used, and is invalidated when a
        // biometric is enrolled.
        val builder = KeyGenParameterSpec.Builder(
            keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(encryptionBlockMode)
            .setEncryptionPaddings(encryptionPadding)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
        // Per-use authenticator types exist only from Android R. Each prompt bit in type maps to
        // the matching key authenticator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var auth = 0
            if (type and BiometricManager.Authenticators.BIOMETRIC_STRONG != 0) auth = auth or KeyProperties.AUTH_BIOMETRIC_STRONG
            if (type and BiometricManager.Authenticators.DEVICE_CREDENTIAL != 0) auth = auth or KeyProperties.AUTH_DEVICE_CREDENTIAL
            // Timeout 0 requires an authentication for each use; type 0 leaves auth at 0, so the
            // key falls back to strong biometrics.
            builder.setUserAuthenticationParameters(0, if (auth == 0) KeyProperties.AUTH_BIOMETRIC_STRONG else auth)
        }
        // The key is generated inside the Android key store under keyName, where later getKey
        // lookups find it.
        return KeyGenerator.getInstance(encryptionAlgorithm, ANDROID_KEYSTORE).run {
            init(builder.build())
            generateKey()
        }
    }
}
