package com.oplus.games.core

/** Holds the system's profile service when the system hands one in; null otherwise. */
object CoreServices {

    @Volatile
    private var service: Any? = null

    @JvmStatic
    fun getService(): Any? = service

    @JvmStatic
    fun setService(value: Any?) {
        service = value
    }
}

/** The profile service under the name the property and user facades use. */
object ProfileHolder {
    @JvmStatic
    fun getProfile(): Any? = CoreServices.getService()
}
