/*
 * Builds a fixed module list and a task-name list partly gated by GameSwitchManager switches,
 * initializes a new StartupTaskManager with them, and keeps that manager so stopTask can pass a
 * task name to it.
 */
package app.startup.privacy

import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.startup.BaseStartupModule
import com.oplus.games.startup.StartupModule
import com.oplus.games.startup.StartupTaskManager
import tasks.StartupTaskItem
import toolbox.startup.ToolBoxStartupModule

object PrivacyTaskRegistry {
    private var startupManager: StartupTaskManager? = null

    fun buildPrivacyConfig() {
        // BaseStartupModule is included here unconditionally, unlike the community-entry check in
        // StartupTasks.
        val list = listOf<StartupModule>(BaseStartupModule(), StartupTaskItem(), ToolBoxStartupModule())
        val taskList = mutableListOf<String>().apply {
            add("refresh_header")
            add("upgrade")
            add("privacy_sp")
            add("upload_game_list")
            if (GameSwitchManager.isSwitchEnabled("base_components", "push")) {
                add("push_jump")
                add("push")
            }
            if (GameSwitchManager.isSwitchEnabled("base_components", "statistics")) {
                add("statistic")
            }
        }

        StartupTaskManager().also {
            startupManager = it
            // The StartupTaskList given to init is neither kept nor returned, so nothing outside
            // the manager can read it.
            it.init(list, taskList, StartupTaskList())
        }
    }

    fun stopTask(taskName: String) {
        startupManager?.startTask(taskName)
    }
}
