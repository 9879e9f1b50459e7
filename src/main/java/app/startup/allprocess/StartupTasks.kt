/*
 * Assembles the startup modules and task names, switching some on or off through
 * GameSwitchManager, and hands both to a new StartupTaskManager together with a StartupTaskList
 * that is then returned to the caller. The manager is kept in a field so that stopTask can pass a
 * task name to it later; stopTask therefore reaches only the manager from the latest
 * buildStartupConfig call.
 */
package app.startup.allprocess

import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.task.StartupTaskList
import com.oplus.games.startup.BaseStartupModule
import com.oplus.games.startup.StartupModule
import com.oplus.games.startup.StartupTaskManager
import tasks.StartupTaskItem
import toolbox.startup.ToolBoxStartupModule

object StartupTasks {
    /**
     * Null until buildStartupConfig runs, so stopTask does nothing before the first build; each
     * later build replaces it.
     */
    private var startupManager: StartupTaskManager? = null

    /**
     * task启动，具体task详情查看[com.oplus.games.startup]
     */
    fun buildStartupConfig(): StartupTaskList {
        val startupList = mutableListOf<StartupModule>().apply {
            add(StartupTaskItem())
            add(ToolBoxStartupModule())
            // BaseStartupModule joins the module list only when the community entry is enabled.
            if (GameSwitchManager.isCommunityEntryEnabled()) {
                add(BaseStartupModule())
            }
        }
        val taskList = mutableListOf<String>().apply {
            add("app_switch_cloud_config")
            add("connectivity")
            add("network")
            add("network_callbak")
            add("default_night_mode")
            add("db")
            add("server_proxy")
            add("app_init_proxy")
            add("op_jump_proxy")
            add("logswitch")
            add("mayGarbageClean")
            add("upload_game_list")
            add("oapm")
            add("activity_life")
            add("router")
            add("games_lobby")
            // Both push task names hang on one switch, so they are added together or not at all.
            if (GameSwitchManager.isSwitchEnabled("base_components", "push")) {
                add("push_jump")
                add("push")
            }
            if (GameSwitchManager.isSwitchEnabled("base_components", "statistics")) {
                add("statistic")
            }
        }
        // taskList2 is the instance passed to init and also the return value, so the caller holds
        // the same list the manager was given.
        return StartupTaskList().also { taskList2 ->
            StartupTaskManager().also {
                startupManager = it
                it.init(startupList, taskList, taskList2)
            }
        }
    }

    fun stopTask(taskName: String) {
        startupManager?.startTask(taskName)
    }
}
