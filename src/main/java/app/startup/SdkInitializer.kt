/*
 * Configures the push client and the statistics reporter at startup, setting credentials, logging,
 * enabling and a jump handler before init2 receives the application context.
 */
package app.startup

import android.content.Context
import app.stat4.StatReporter
import com.heytap.games.client.module.statis.upload.StatUploadManager
import com.oplus.common.app.Initializer
import com.oplus.games.core.AppConstants
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.gams.push.OPushManager

object SdkInitializer : Initializer {

    override fun init(context: Context?) {
        // All steps share one try, so a throw skips every later step, init2 included, and is only
        // printed.
        try {
            OPushManager.setCredentials(AppConstants.getPushAppKey(), AppConstants.getPushAppSecret())
            OPushManager.setLogEnabled(true)
            OPushManager.setEnabled(true)
            OPushManager.setHandler(JumpProxy)
            // Each event StatReporter reports is passed unchanged to StatUploadManager through
            // reportEvent.
            StatReporter.setReporter { eventName, pkg, map ->
                reportEvent(eventName, pkg, map)
            }
            // 初始化，传入ApplicationContext
            OPushManager.init2(context?.applicationContext)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun reportEvent(eventName: String, pkg: String, map: Map<String?, String?>?) {
        StatUploadManager.getInstance()
            .uploadEvent(eventName, pkg, map)
    }
}
