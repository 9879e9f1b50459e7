package com.platform.usercenter.liveeventbus

import com.platform.usercenter.bus.BusMutableLiveData

/** The event bus by event type: each type's events on the bus under the type's name. */
class LiveEventBus private constructor() {
    companion object {
        @JvmStatic
        fun <T> get(type: Class<T>): BusMutableLiveData<T> =
            com.platform.usercenter.bus.LiveEventBus.get().with(type.name, type)!!
    }
}
