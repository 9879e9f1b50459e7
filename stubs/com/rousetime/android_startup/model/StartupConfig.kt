// Stand-in for the android-startup library (not served here): the manager's settings, kept for
// the tree's cache (manager/StartupCacheManager).
package com.rousetime.android_startup.model

class StartupConfig private constructor(val loggerLevel: LoggerLevel) {

    class Builder {
        private var loggerLevel = LoggerLevel.NONE

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        fun build() = StartupConfig(loggerLevel)
    }
}

enum class LoggerLevel { NONE }

/** One startup's result, as the tree's cache (manager/StartupCacheManager) keeps it. */
class ResultModel<T>(val result: T?)
