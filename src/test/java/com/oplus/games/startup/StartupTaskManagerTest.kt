/*
 * Checks StartupTaskManager's bookkeeping using modules and a runner defined inside the test; the
 * runner records every task name it is asked to run. A module gives its name, its task names from
 * create(), and an optional list of dependencies. init takes the modules, an extra list of task
 * names, and the runner. The tests fix four rules: a task runs once, unknown names are ignored, a
 * later module with the same name wins, and a name started before init is spent.
 */
package com.oplus.games.startup

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTaskManagerTest {

    /**
     * create returns null for a module with no tasks, as the module named none does.
     */
    private class Module(
        private val name: String,
        private val tasks: List<String>?,
        private val deps: List<String>? = null
    ) : StartupModule {
        override fun dependencies() = deps
        override fun name() = name
        override fun create() = tasks
    }

    private val ran = mutableListOf<String>()
    private val runner = object : StartupTaskRunner {
        // add always returns true and keeps the names in call order.
        override fun runTask(taskName: String): Boolean = ran.add(taskName)
    }

    @Test
    fun runsEachKnownTaskOnceWithModuleDependencies() {
        val manager = StartupTaskManager()
        manager.init(
            listOf(
                Module("base", listOf("network", "db"), listOf("lib")),
                Module("lib", listOf("card_api")),
                Module("none", null, listOf("other"))
            ),
            listOf("router"),
            runner
        )
        // network is started twice but runs once. unknown belongs to no module and is not in the
        // extra list, so it is skipped. The expected list follows the order of the calls.
        listOf("network", "network", "card_api", "router", "unknown", "db").forEach(manager::startTask)
        assertEquals(listOf("network", "card_api", "router", "db"), ran)
    }

    @Test
    fun aLaterModuleOfTheSameNameReplacesTheEarlierOne() {
        val manager = StartupTaskManager()
        // Only new runs, so the second base module replaced the first one.
        manager.init(listOf(Module("base", listOf("old")), Module("base", listOf("new"))), null, runner)
        manager.startTask("old")
        manager.startTask("new")
        assertEquals(listOf("new"), ran)
    }

    @Test
    fun startingBeforeInitRunsNothingAndTheNameStaysUsed() {
        val manager = StartupTaskManager()
        // Nothing runs before init. The name is still used up, so the start after init runs
        // nothing.
        manager.startTask("db")
        manager.init(emptyList(), listOf("db"), runner)
        manager.startTask("db")
        assertEquals(emptyList<String>(), ran)
    }
}
