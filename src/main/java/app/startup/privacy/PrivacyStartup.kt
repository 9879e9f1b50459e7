/*
 * Runs PrivacyBaseInit alone through an android-startup StartupManager with logging off, waiting
 * on it via await() before initPrivacyProcess returns.
 */
package app.startup.privacy

import android.content.Context
import com.oplus.games.appstartup.init.privacy.task.PrivacyBaseInit
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

object PrivacyStartup {
    fun initPrivacyProcess(applicationContext: Context) {
        val config = StartupConfig.Builder().setLoggerLevel(LoggerLevel.NONE).build()
        StartupManager.Builder()
            .setConfig(config)
            .addStartup(PrivacyBaseInit())
            .build(applicationContext)
            .start()
            .await()
    }
}
