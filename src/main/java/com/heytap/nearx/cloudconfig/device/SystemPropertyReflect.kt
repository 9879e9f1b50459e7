package com.heytap.nearx.cloudconfig.device

/**
 * Reads android.os.SystemProperties (hidden) by reflection; the default when it can't.
 */
object SystemPropertyReflect {
    fun getString(key: String, default: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, default) as String
    } catch (e: Exception) {
        default
    }
}
