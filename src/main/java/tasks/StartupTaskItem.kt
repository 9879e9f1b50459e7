package tasks

import com.oplus.games.startup.StartupModule

/**
 * The app's own startup module: its tasks are the must-run list that StartupTasks hands to the
 * manager with it, so it adds none of its own and depends on no other module.
 */
class StartupTaskItem : StartupModule {
    override fun dependencies(): List<String>? = null

    override fun name(): String = "app"

    override fun create(): List<String>? = null
}
