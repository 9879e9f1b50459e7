/*
 * Gathers task names from registered modules into one set, then runs each listed task through a
 * runner at most once. init stores the runner, seeds the set with the mandatory tasks, and walks
 * every module and its dependencies. startTask then checks the started list and the set before
 * delegating. init must come first: a name passed to startTask earlier is marked started but not
 * run, and is skipped on every later call.
 */
package com.oplus.games.startup

import android.util.Log

class StartupTaskManager {

    private val tag = StartupTaskManager::class.java.toString()

    private val moduleMap = mutableMapOf<String, StartupModule>()

    private val taskSet = mutableSetOf<String>()
    private val startedTasks = mutableListOf<String>()

    private lateinit var startupTask: StartupTaskRunner

    /**
     * Returns true if the task was already started; otherwise records it and returns false.
     */
    @Synchronized
    private fun markStarted(task: String):Boolean {
        // any is inline, so the return true exits markStarted itself. Otherwise any yields false
        // and the task is added to the started list.
        return startedTasks.any {
            if (task == it) {
                return true
            }
            return@any false
        }.also {
            if (!it) {
                startedTasks.add(task)
            }
        }
    }

    /**
     * Adds the tasks of the given module and, recursively, of its dependencies to [set].
     */
    private fun collectTasks(moduleName: String, set: MutableSet<String>) {
        moduleMap[moduleName]?.create()?.run {
            forEach {
                Log.d(tag, "=====taskName= $it")
            }
            set.addAll(this)
            // Dependencies are followed only when create() returned a list, so a module with a
            // null task list contributes none of its dependencies.
            moduleMap[moduleName]?.dependencies()?.forEach {
                Log.d(tag, it)
                collectTasks(it, set)
            }
        }
    }

    fun init(moduleList: List<StartupModule>, mustInitTask: List<String>?, iAppStartupTask: StartupTaskRunner) {
        Log.d(tag, "============================initStart=============================")
        startupTask = iAppStartupTask
        mustInitTask?.apply {
            taskSet.addAll(this)
        }
        val map = mutableMapOf<String, StartupModule>()
        moduleList.forEach {
            // The map is keyed by name(), so a later module with a duplicate name replaces the
            // earlier one.
            map[it.name()] = it
        }
        moduleMap.putAll(map)
        moduleMap.forEach {
            Log.d(tag, "==================== moduleName= ${it.key} ====================")
            collectTasks(it.key, taskSet)
        }
        Log.d(tag, "==============result==============")
        taskSet.forEach {
            Log.d(tag, "result task= $it")
        }
        Log.d(tag, "===============================initEnd================================")
    }

    fun startTask(taskName: String) {
        if (markStarted(taskName)) {
            return
        }
        if (taskSet.contains(taskName)) {
            startupTask.runTask(taskName)
        }
    }
}
