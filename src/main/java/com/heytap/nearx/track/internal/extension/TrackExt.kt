/*
 * Shared helpers for the tracking internals: wrappers for monitor wait and notify, thread dispatch
 * through the main-thread handler or the GlobalConfigHelper executor, hex digests, Base64, AES,
 * gzip and throttled logging. The context, executor, CTA switch and logger are read from
 * GlobalConfigHelper on each call, so it must be set up before these helpers run. mainHandler and
 * lastShowCtaToastTime are file-level state shared by every caller.
 */
package com.heytap.nearx.track.internal.extension

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.util.Base64
import android.util.Log
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.utils.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

private const val TAG = "TrackExt"

/**
 * Holds the time of the last "CTA closed" log, in milliseconds, so isCtaAllowed can throttle that
 * message.
 */
internal var lastShowCtaToastTime: Long = 0L

internal val mainHandler: Handler = Handler(Looper.getMainLooper())

/**
 * Does not take the lock itself, so the caller must already hold this object's monitor or an
 * IllegalMonitorStateException is thrown.
 */
inline fun Any.notifyAllObject() {
    (this as java.lang.Object).notifyAll()
}

fun Any.lockAndNotifyAll() {
    synchronized(this) {
        (this as java.lang.Object).notifyAll()
    }
}

/**
 * Follows the same monitor rule. A zero or negative timeout returns at once, instead of waiting
 * indefinitely as wait(0) would.
 */
fun Any.waitMillis(timeout: Long) {
    if (timeout > 0) {
        (this as java.lang.Object).wait(timeout)
    }
}

/**
 * Takes the monitor, then waits up to ms milliseconds; the monitor is released while waiting.
 */
fun Any.lockAndWaitNanos(ms: Long) {
    synchronized(this) {
        this.waitMillis(ms)
    }
}

internal fun isUserUnlocked(): Boolean {
    // At SDK 24 and below the check is skipped and the user counts as unlocked; a missing
    // UserManager also yields true.
    if (Build.VERSION.SDK_INT <= 24) {
        return true
    }
    val userManager = GlobalConfigHelper.getContext().getSystemService(UserManager::class.java)
    return if (userManager == null) {
        true
    } else userManager.isUserUnlocked
}

internal val String.md5: String
    get() {
        // Empty input or any encoding error gives an empty string.
        return if (isEmpty()) {
            ""
        } else try {
            val bytes = this.toByteArray(Charsets.UTF_8)
            bytes.md5
        } catch (ex: Exception) {
            ""
        }
    }

/** SHA-256 hex digest; falls back to the string hash code if the digest is unavailable. */
internal val ByteArray.md5: String
    get() {
        if (this.isEmpty()) {
            return ""
        }
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(this)
            val digest = messageDigest.digest()
            toHexString(digest)
        } catch (ex: Exception) {
            this.toString(Charsets.UTF_8).hashCode().toString()
        }
    }

private fun toHexString(data: ByteArray): String {
    return with(StringBuilder("")) {
        data.forEach { value ->
            val temp = if (value < 0) {
                value + 256
            } else {
                value.toInt()
            }
            if (temp < 16) append("0")
            append(Integer.toHexString(temp))
        }
        return@with this
    }.toString()
}

/**
 * When isUiThread is true, the work runs on the main thread: inline if already there, otherwise
 * posted. When it is false, work is moved off the main thread to the executor, or runs inline if
 * already off it.
 */
internal fun runOnThread(isUiThread: Boolean, runnable: () -> Unit) {
    if (isUiThread) {
        if (isUiThread()) {
            runnable.invoke()
        } else {
            mainHandler.post {
                runnable.invoke()
            }
        }
    } else {
        if (isUiThread()) {
            GlobalConfigHelper.getExecutor().execute {
                runnable.invoke()
            }
        } else {
            runnable.invoke()
        }
    }
}

internal fun runOnBackground(runnable: () -> Unit) {
    GlobalConfigHelper.getExecutor().execute {
        runnable.invoke()
    }
}

fun executeRunnable(runnable: Runnable) {
    GlobalConfigHelper.getExecutor().execute(runnable)
}

/**
 * Always posts to the handler, so even a zero delay runs later, not inline.
 */
internal fun runDelayed(delayTime: Long = 0, runnable: () -> Unit) {
    mainHandler.postDelayed({
        runnable()
    }, delayTime)
}

internal fun isUiThread() = Looper.myLooper() == Looper.getMainLooper()

internal val Throwable.stackMsg: String
    get() = Log.getStackTraceString(this)

internal fun String.base64Decode(): String {
    if (isEmpty()) {
        return ""
    }
    try {
        val base64Decoded = Base64.decode(this, Base64.DEFAULT)
        return base64Decoded.toString(Charsets.UTF_8)
    } catch (ex: Exception) {
        // Any decode failure is logged at debug level, and the function then returns an empty
        // string.
        logger.d(TAG, ex.stackMsg)
    }
    return ""
}

internal fun ByteArray.encryptAes(key: String): ByteArray? {
    return if (key.isEmpty() || isEmpty()) {
        // An empty key or empty data gives an empty array, while a cipher failure gives null.
        ByteArray(0)
    } else {
        try {
            val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val encryptKey = key.toByteArray(Charsets.UTF_8)
            // The IV is the first 16 key bytes, zero-padded when the key is shorter. The whole key
            // becomes the AES key, so its byte length must suit AES or init throws and null is
            // returned.
            val encryptIV = ByteArray(16)
            var i = 0
            while (i < encryptKey.size && i < encryptIV.size) {
                encryptIV[i] = encryptKey[i]
                i++
            }
            val iv = IvParameterSpec(encryptIV)
            val keySpec = SecretKeySpec(encryptKey, "AES")
            aes.init(Cipher.ENCRYPT_MODE, keySpec, iv)
            aes.doFinal(this)
        } catch (ex: Exception) {
            logger.d(TAG, "getAES， " + ex.stackMsg)
            null
        }
    }
}

/**
 * An empty object becomes "" rather than "{}".
 */
internal fun JSONObject.toStringFormat() = if (length() == 0) "" else toString()

internal fun isCtaAllowed(): Boolean {
    val ctaAllow = GlobalConfigHelper.isCtaEnabled()

    // Logs at most once per 20 ms while the switch is off; the return value is unaffected by this
    // throttle.
    if (!ctaAllow && (System.currentTimeMillis() - lastShowCtaToastTime > 20)) {
        lastShowCtaToastTime = System.currentTimeMillis()
        logger.d(TAG, "The cta switch was closed, don't allow request net!")
    }
    return ctaAllow
}

/** Runs [block] and closes the receiver; errors from [block] yield null. */
internal inline fun <T : Closeable?, R> T.useCloseable(block: (T) -> R): R? {
    // The closed flag stops finally from closing the receiver a second time after the catch has
    // closed it. A close error in the catch is swallowed, but one in finally propagates.
    var closed = false
    return try {
        block(this)
    } catch (e: Throwable) {
        closed = true
        try {
            this?.close()
        } catch (closeException: Throwable) {
        }
        null
    } finally {
        if (!closed) {
            this?.close()
        }
    }
}

internal fun String.printLogForAnalysis(tag: String, vararg obj: Any = arrayOf()) {
    logger.i(tag, this, obj = *obj)
}

internal fun String.compress(): ByteArray {
    if (isEmpty()) {
        // Empty input yields an empty array with no gzip header.
        return "".toByteArray()
    }
    val outputStream = ByteArrayOutputStream()
    GZIPOutputStream(outputStream).use { gos ->
        ByteArrayInputStream(this.toByteArray(Charsets.UTF_8)).use { input ->
            val buf = ByteArray(1024)
            var read: Int
            while (input.read(buf).also { read = it } > 0) {
                gos.write(buf, 0, read)
                gos.flush()
            }
        }
    }
    // The gzip stream has already been closed here, so its trailer is in the buffer.
    return outputStream.toByteArray()
}

internal val logger: Logger
    get() = GlobalConfigHelper.getLogger()
