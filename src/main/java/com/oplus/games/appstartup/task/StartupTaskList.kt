/*
 * Maps task names to the app's init calls in a single when. runTask takes the application from
 * AppUtil's context and runs the matching init on the caller's thread. Its Boolean reports whether
 * the name was known. Two private objects are handed out by two of the tasks: one logs the outcome
 * of the game-list upload, and the other listens for activity stops. Nothing here remembers which
 * tasks have run, so running a task twice runs its init twice.
 */
package com.oplus.games.appstartup.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.startup.SdkInitializer
import com.heytap.cdo.component.service.ServiceRegistry
import com.nearme.common.util.AppUtil
import com.oplus.games.core.sdkinit.GameSdkInitializer
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.mygames.api.impl.GameListUploader
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.module.opap.IntentRouter
import com.oplus.games.mygames.impl.community.AddedGamesFileHelper
import com.oplus.games.startup.ExploreBizInit
import com.oplus.games.startup.StartupTaskRunner
import com.oplus.games.utils.GarbageCleanManager
import logging.Logger2

/**
 * Runs each startup task by name with the init that the app has for it; a name with none here
 * does nothing and returns false.
 */
class StartupTaskList : StartupTaskRunner {

    override fun runTask(taskName: String): Boolean {
        // The cast runs before the name is matched, so a context whose applicationContext is not
        // an Application throws for every name, including unknown ones.
        val app = AppUtil.getAppContext().applicationContext as Application
        when (taskName) {
            "card_api" -> ExploreBizInit.initCardApi()
            "uuid" -> ExploreBizInit.initDeviceIdIfNeeded(app)
            "network" -> {
                ExploreBizInit.initCoreContext()
                // Both calls belong to the one network task and always run in this order.
                ExploreBizInit.initExploreNet()
            }
            "jump_proxy" -> ExploreBizInit.initCdoRouter()
            "op_jump_proxy" -> JumpProxy.addJumpHandler(IntentRouter.getInstance())
            "webview" -> ExploreBizInit.initWebView(app)
            "video_proxy" -> ExploreBizInit.initVideoProxy(app)
            "image" -> ExploreBizInit.initCropAndRouter()
            "pkgs_to_install_file_helper" -> ExploreBizInit.initCoreModule(app)
            "firebase" -> ExploreBizInit.initFirebase(app)
            "emoji" -> ExploreBizInit.initEmoji(app)
            "db" -> ExploreBizInit.initDatabase()
            // the account that the SDK keeps (one signed in at an earlier start) is known from the start
            "account" -> AccountModuleImpl.run { init(app); onLoginSuccess() }
            "push" -> SdkInitializer.init(app)
            "mayGarbageClean" -> GarbageCleanManager.startCleanupIfDue(app)
            "activity_life" -> app.registerActivityLifecycleCallbacks(ActivityStopCallbacks)
            "router" -> ServiceRegistry.ensureLoaded()
            "statistic" -> GameSdkInitializer().init(app)
            "upload_game_list" -> GameListUploader.uploadGameList(
                AddedGamesFileHelper.mapAddedGames(app) { AppModel().apply { pkgName = it.packageName } },
                GameListUploadLog
            )
            else -> return false
        }
        // True only means the name matched. An init that throws leaves runTask by its exception
        // instead of returning.
        return true
    }

    /** The start's game-list upload has no one waiting on it: its outcome is logged. */
    private object GameListUploadLog : GameListUploader.UploadCallback {
        /**
         * A failure is only logged as a warning; this callback starts no retry.
         */
        override fun onFailure() {
            Logger2.w("StartupTaskList", "game list upload failed")
        }
        override fun onSuccess() {
            Logger2.i("StartupTaskList", "game list uploaded")
        }
    }

    /** Flushes what ActivityStopFlush holds each time an activity stops. */
    private object ActivityStopCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        /**
         * The flush runs once for every stop of any activity. Registering these callbacks twice
         * through activity_life would flush twice per stop.
         */
        override fun onActivityStopped(activity: Activity) = ActivityStopFlush.flush()
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
