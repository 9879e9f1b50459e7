/*
 * Provides AES encryption and decryption helpers for byte arrays, plus a concatenation helper.
 * Encryption and decryption both derive a 16-byte AES key from the UTF-8 key string and run the
 * cipher transformation chosen by the thin wrapper functions. Encryption draws a fresh random IV
 * and returns it Base64-encoded next to the cipher text. Errors are logged and turned into null,
 * while an empty key or empty input skips the cipher.
 */
package statistics.ext

import com.oplus.nearx.track.internal.utils.TrackContext2

import java.security.SecureRandom

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

internal fun ByteArray.getAESWithCBCPKCS5Padding(key: String): Pair<ByteArray, String>? {
    return getAES(key, "AES/CBC/PKCS5Padding")
}

/**
 * Encrypts this array with AES using the given [transformation] and a random IV.
 * Returns the cipher text paired with the encoded IV, an empty pair for empty input,
 * or null if encryption fails.
 */
internal fun ByteArray.getAES(key: String, transformation: String): Pair<ByteArray, String>? {
    // An empty key or empty input returns an empty pair instead of null, so callers can tell
    // skipped work from a failed encryption.
    return if (key.isNotEmpty() && this.isNotEmpty()) {
        try {
            val cipher = Cipher.getInstance(transformation)
            val rawKey = key.toByteArray(Charsets.UTF_8)
            val aesKey = ByteArray(16)
            // The key is zero-padded or truncated to 16 bytes, which means AES-128; a 20-byte key
            // keeps its first 16 bytes, and a 5-byte key gets 11 zero bytes appended.
            rawKey.copyInto(aesKey, 0, 0, minOf(rawKey.size, aesKey.size))
            val keySpec = SecretKeySpec(aesKey, "AES")
            val iv = ByteArray(16) // IV length is 16 bytes
            SecureRandom().nextBytes(iv)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
            // NO_WRAP keeps the IV string on one line with no trailing newline.
            Pair(cipher.doFinal(this), Base64.encodeToString(iv, Base64.NO_WRAP))
        } catch (e: Exception) {
            TrackContext2.getLogger().d(
                "TrackExt",
                "getAES， ${TrackContext2.getStackTraceString(e)}"
            )
            null
        }
    } else {
        Pair(ByteArray(0), "")
    }
}

internal fun ByteArray.getAESDecodeWithCTRNoPadding(
    key: String,
    iv: ByteArray?
): ByteArray? {
    return getAESDecode(key, "AES/CTR/NoPadding", iv)
}

internal fun ByteArray.getAESDecodeWithCBCPKCS5Padding(
    key: String,
    iv: ByteArray?
): ByteArray? {
    return getAESDecode(key, "AES/CBC/PKCS5Padding", iv)
}

internal fun ByteArray.getAESDecode(
    key: String,
    transformation: String,
    iv: ByteArray?
): ByteArray? {
    return if (key.isNotEmpty() && this.isNotEmpty()) {
        try {
            val cipher = Cipher.getInstance(transformation)
            val rawKey = key.toByteArray(Charsets.UTF_8)
            val aesKey = ByteArray(16)
            // The key is derived exactly as in getAES, so the same key string decrypts that
            // function's output.
            rawKey.copyInto(aesKey, 0, 0, minOf(rawKey.size, aesKey.size))
            val keySpec = SecretKeySpec(aesKey, "AES")

            // Without an explicit IV the key bytes are used as IV
            val ivBytes = iv ?: aesKey
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
            cipher.doFinal(this)
        } catch (e: Exception) {
            TrackContext2.getLogger().d(
                "TrackExt",
                "getAESDecode， ${TrackContext2.getStackTraceString(e)}"
            )
            null
        }
    } else {
        ByteArray(0)
    }
}

/**
 * The result is this array followed by byte; with sizes 3 and 2 it has 5 bytes, and byte starts at
 * index 3.
 */
internal fun ByteArray.byteMerger(byte: ByteArray): ByteArray? {
    val merged = ByteArray(this.size + byte.size)
    this.copyInto(merged, 0, 0, this.size)
    byte.copyInto(merged, this.size, 0, byte.size)
    return merged
}
