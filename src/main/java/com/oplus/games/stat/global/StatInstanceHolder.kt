/*
 * Exposes DefaultStatTracker as a lazily resolved StatTracker through a static instance for Java
 * callers.
 */
package com.oplus.games.stat.global

import stat.DefaultStatTracker
import stat.StatTracker

/**
 * - @description : 单例保持类
 */
@Deprecated("兼容处理")
class StatInstanceHolder {

    companion object {

        @JvmStatic
        val instance: StatTracker by lazy {
            DefaultStatTracker
        }
    }

}
