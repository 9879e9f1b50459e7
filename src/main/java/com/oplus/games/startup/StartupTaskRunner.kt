/*
 * Executes one named task; the manager ignores the Boolean result.
 */
package com.oplus.games.startup

interface StartupTaskRunner {
    fun runTask(taskName: String): Boolean
}
