package com.platform.usercenter.sdk.verifysystembasic.utils

/**
 * Reflection helper: probes for optional modules (the face SDK wrappers) by class name.
 */
object RefInvokeUtil {

    /** A new instance of the named class, or null when the class is absent or can't be made. */
    @JvmStatic
    fun createObject(className: String): Any? = try {
        Class.forName(className).getDeclaredConstructor().newInstance()
    } catch (e: Exception) {
        null
    }
}
