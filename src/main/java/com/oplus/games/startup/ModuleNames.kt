package com.oplus.games.startup

/**
 * Names of the startup modules that StartupTaskManager keys them by; distinct, so that no module
 * replaces another.
 */
object ModuleNames {
    fun moduleName(): String = "base"

    fun defaultName(): String = "toolbox"
}
