package com.platform.usercenter.bus

/**
 * Events by key: each key has one live data, made on first use. A new observer gets only the values
 * posted after it joined (BusMutableLiveData).
 */
class LiveEventBus private constructor() {

    private val bus = HashMap<String, BusMutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): BusMutableLiveData<T>? = synchronized(bus) {
        bus.getOrPut(key) { BusMutableLiveData<T>() } as BusMutableLiveData<T>
    }

    fun with(key: String): BusMutableLiveData<Any>? = with(key, Any::class.java)

    /** Drops the key's live data; returns it, or null when the key was never used. */
    fun remove(key: String): BusMutableLiveData<*>? = synchronized(bus) { bus.remove(key) }

    companion object {
        private val INSTANCE = LiveEventBus()

        @JvmStatic
        fun get(): LiveEventBus = INSTANCE
    }
}
