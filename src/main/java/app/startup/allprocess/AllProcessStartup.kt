/*
 * Runs the tasks needed in every process, BaseInit and FloatServiceProcessInit, through an
 * android-startup StartupManager whose logger is set to NONE.
 */
package app.startup.allprocess

import android.content.Context
import com.oplus.games.appstartup.init.app.task.allprocess.BaseInit
import com.oplus.games.appstartup.init.app.task.floatserviceprocess.FloatServiceProcessInit
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

object AllProcessStartup {
    fun initAllProcess(applicationContext: Context) {
        val config = StartupConfig.Builder()
            .setLoggerLevel(LoggerLevel.NONE)
            .build()
        // await() follows start() directly, so the caller waits on the manager before
        // initAllProcess returns instead of returning as soon as tasks are scheduled.
        StartupManager.Builder()
            .setConfig(config)
            .addStartup(BaseInit())
            .addStartup(FloatServiceProcessInit())
            .build(applicationContext)
            .start()
            .await()
    }
}
