/*
 * Wraps Bundle reads so that a failing read yields a default instead of an exception, and writes
 * typed pairs into a Bundle.
 */
package statistics.ext

import android.os.Bundle
import android.os.Parcelable

/**
 * runCatching turns any thrown exception into the given default. A missing key also yields the
 * default through the Bundle getter itself.
 */
fun Bundle.getBoolSafely(param: String?, default: Boolean = false) = runCatching {
    getBoolean(param, default)
}.getOrDefault(default)

fun Bundle.getFloatSafely(param: String?, default: Float = 0f) = runCatching {
    getFloat(param, default)
}.getOrDefault(default)

fun Bundle.getIntSafely(param: String?, default: Int = 0) = runCatching {
    getInt(param, default)
}.getOrDefault(default)

/**
 * The array and string getters have no default; they return null on failure.
 */
fun Bundle.getLongArraySafely(param: String?) = kotlin.runCatching {
    getLongArray(param)
}.getOrNull()

fun Bundle.getLongSafely(param: String?, default: Long = 0L) = runCatching {
    getLong(param, default)
}.getOrDefault(default)

fun Bundle.getStringArrayListSafely(param: String?) = kotlin.runCatching {
    getStringArrayList(param)
}.getOrNull()

fun Bundle.getStringSafely(param: String?) = kotlin.runCatching {
    getString(param)
}.getOrNull()

/**
 * Each value goes to the first matching type branch. Values of other types are skipped silently.
 * Returns the same Bundle for chaining.
 */
fun Bundle.put(params: Array<out Pair<String, Any>>) = apply {
    for ((key, value) in params) {
        when (value) {
            is Int -> putInt(key, value)
            is IntArray -> putIntArray(key, value)
            is Long -> putLong(key, value)
            is LongArray -> putLongArray(key, value)
            is CharSequence -> putCharSequence(key, value)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is FloatArray -> putFloatArray(key, value)
            is Double -> putDouble(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is Char -> putChar(key, value)
            is CharArray -> putCharArray(key, value)
            is Short -> putShort(key, value)
            is ShortArray -> putShortArray(key, value)
            is Boolean -> putBoolean(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is Parcelable -> putParcelable(key, value)
            is Bundle -> putAll(value)
            is Array<*> -> {
                // Arrays are stored only when their element type is Parcelable; other arrays are
                // dropped.
                if (value.isArrayOf<Parcelable>()) {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray(key, value as Array<Parcelable>)
                }
            }
        }
    }
}
