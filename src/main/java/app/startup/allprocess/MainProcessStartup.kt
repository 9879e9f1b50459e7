/*
 * Runs the main-process startup: the shared BaseInit plus the main, explore and toolbox
 * initializers and the main and explore thread variants, through an android-startup StartupManager
 * with logging off, waiting on it through await() before returning.
 */
package app.startup.allprocess

import android.content.Context
import com.oplus.games.appstartup.init.app.task.allprocess.BaseInit
import com.oplus.games.appstartup.init.app.task.mainprocess.ExploreInit
import com.oplus.games.appstartup.init.app.task.mainprocess.ExploreThreadInit
import com.oplus.games.appstartup.init.app.task.mainprocess.MainInit
import com.oplus.games.appstartup.init.app.task.mainprocess.MainThreadInit
import com.oplus.games.appstartup.init.app.task.mainprocess.ToolboxInit
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

/**
 * 代表主进程都执行的任务
 */
object MainProcessStartup {
    fun initMainProcess(applicationContext: Context) {
        val config = StartupConfig.Builder()
            .setLoggerLevel(LoggerLevel.NONE)
            .build()
        // A new Builder and manager are made on every call, and the tasks are registered in this
        // order; BaseInit is the same task the all-process startup adds.
        StartupManager.Builder()
            .setConfig(config)
            .addStartup(BaseInit())
            .addStartup(MainInit())
            .addStartup(MainThreadInit())
            .addStartup(ExploreInit())
            .addStartup(ExploreThreadInit())
            .addStartup(ToolboxInit())
            .build(applicationContext)
            .start()
            .await()
    }
}
