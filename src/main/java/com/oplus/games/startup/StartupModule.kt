/*
 * Contract for a named module that lists its tasks and the modules it depends on.
 */
package com.oplus.games.startup

interface StartupModule {
    fun dependencies(): List<String>?
    fun name(): String
    fun create(): List<String>?
}
