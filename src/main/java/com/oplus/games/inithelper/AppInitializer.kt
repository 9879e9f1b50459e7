/*
 * Runs every AppInitializer service found by ServiceLookup at startup, and passes configuration
 * changes to them only in the main process. Both callbacks share one lazily loaded list of
 * services. After initializing, initAll compares the stored version code with the installed one.
 * When the version divided by VERSION_MASK grows, it calls migrate on each initializer in the main
 * process, then stores the new version code.
 */
package com.oplus.games.inithelper

import android.app.Application
import android.content.res.Configuration
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.comp.AppInitializer as IAppInit
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.TagProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import services.ServiceLookup

internal class AppInitializer : AppCallbacks, TagProvider {

    val scope: CoroutineScope = MainScope()

    /**
     * The list is looked up on first use and kept, so both callbacks work on the same initializer
     * instances.
     */
    val appInitList: List<IAppInit> by lazy {
        ServiceLookup.getAllServices(IAppInit::class.java).toList()
    }

    override fun onConfigurationChanged(
        app: Application,
        isMainProcess: Boolean,
        newConfig: Configuration
    ) {
        if (isMainProcess) {
            appInitList.forEach { init ->
                kotlin.runCatching {
                    init.onConfigurationChanged(app, newConfig)
                }
            }
        }
    }

    override fun initAll(app: Application, isMainProcess: Boolean) {
        val serviceTag = "communityForumSign"
        appInitList.forEach { appInit ->
            kotlin.runCatching {
                Logger2.d(TAG, "onCreate: init ${appInit.javaClass.simpleName}")
                if (isMainProcess) {
                    appInit.initMainProcess(app, serviceTag)
                } else {
                    appInit.initOtherProcess(app, serviceTag)
                }
            }.onFailure {
                it.printStackTrace()
                Logger2.error(TAG, "onCreate:find crash when init $appInit", it)
            }
        }
        val preVersion = SharedPrefUtil.getCurrentVersion(app)
        val curVersion = PackageUtils.getVersionCode(app)
        // Example: a stored 12003 and an installed 13001 give 12 and 13, so migrate(12, 13) runs.
        // If the version did not rise, both values are 0 and nothing migrates.
        val preVersionSecond: Long =
            if (preVersion < curVersion) preVersion / VERSION_MASK else 0
        val curVersionSecond: Long =
            if (preVersion < curVersion) curVersion / VERSION_MASK else 0
        if (isMainProcess && preVersionSecond < curVersionSecond) {
            appInitList.forEach { appInit ->
                appInit.migrate(preVersionSecond, curVersionSecond)
            }
        }
        if (preVersion < curVersion) {
            SharedPrefUtil.setCurrentVersion(app, curVersion)
        }
    }

    companion object {
        private const val VERSION_MASK = 1000
    }

}
