package format

import com.google.gson.Gson
import logging.Logger2

object GsonUtil {

    /** The object itself, for callers that reach it as GsonUtil.instance. */
    val instance: GsonUtil get() = this


    const val TAG = "GsonUtil"

    var gson = Gson()

    /**
     * Returns null when parsing throws; Gson also returns null for null json.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            // A null exception message is logged as an empty string.
            Logger2.error(TAG, e.message ?: "")
            return null
        }
    }

    fun toJson(src: Any?): String? {
        return try {
            // Gson serializes a null src as the text "null", not as null.
            gson.toJson(src)
        } catch (e: Exception) {
            Logger2.error(TAG, e.message ?: "")
            return null
        }
    }

}
