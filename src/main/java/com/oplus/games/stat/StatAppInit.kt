/*
 * Registered as a router service under the key STAT_APP_INIT so that app startup can initialize
 * statistics. The main process and other processes run the same four steps: initialize stats,
 * register a delegate wrapping the application, register the app info provider, and install a
 * global stat listener as the proxy delegate.
 */
package com.oplus.games.stat

import android.app.Application
import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.oplus.games.core.comp.AppInitializer
import com.oplus.games.stat.global.GlobalStatListener
import com.oplus.games.stat.global.StatProxy
import registry.AppDelegateRegistry
import registry.AppInfoProvider

@Keep
@RouterService(interfaces = [AppInitializer::class], key = "STAT_APP_INIT")
class StatAppInit : AppInitializer {

    @Keep
    override fun initMainProcess(app: Application, flavor: String, vararg args: String) {
        StatInitializer.init(app)
        StatManager.register(StatAppInitDelegate(app))
        AppDelegateRegistry.register(AppInfoProvider.get())
        StatProxy.setDelegate(GlobalStatListener())
    }

    override fun initOtherProcess(app: Application, flavor: String, vararg args: String) {
        StatInitializer.init(app)
        StatManager.register(StatAppInitDelegate(app))
        AppDelegateRegistry.register(AppInfoProvider.get())
        StatProxy.setDelegate(GlobalStatListener())
    }
}
