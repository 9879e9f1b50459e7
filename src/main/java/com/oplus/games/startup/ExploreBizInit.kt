/*
 * Gathers the startup steps of the explore module as separate public functions on one singleton,
 * each wiring a library or registry: database, emoji, Firebase, the crop and picker hooks, card
 * factories, networking, router, web view and video proxy. The caller chooses the order, and
 * nothing here enforces one. initExploreNet sets AppInitHolder.commonApp and then hands off to
 * initForumExp, whose coroutine runs the network, log, gateway, cloud config and service setup in
 * sequence before starting the advertising ID task. The one piece of shared state is mDeviceID,
 * which only initDeviceId assigns.
 */
package com.oplus.games.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import android.view.View
import android.view.ViewGroup
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.heytap.cdo.component.core.ComponentDebugger
import com.heytap.video.proxycache.VideoProxyClient
import com.nearme.AppGateway
import com.nearme.IComponent
import com.nearme.cache.ICacheManager
import com.nearme.common.util.AppUtil
import com.nearme.common.util.NetworkUtil
import com.nearme.log.ComponentLogAdapter
import com.nearme.log.ILogService
import com.nearme.network.INetRequestEngine
import com.nearme.network.util.NetAppUtil
import com.oplus.common.card.BaseCard
import com.oplus.common.card.CardApi
import com.oplus.common.card.UnsupportedCardFactory
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.paging.PagingGlobals
import com.oplus.common.paging.ViewHolderFactory
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.common.view.EmptyContentView
import com.oplus.common.view.ErrorPageView
import com.oplus.common.view.LoadingBarView
import com.oplus.common.view.LoadingView
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.utils.AppInitHolder
import com.oplus.games.core.utils.CommonUtils
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.db.DBInstance
import com.oplus.games.emoji.AppEmojiProvider
import com.oplus.games.explore.card.ArticleRepliesCardFactory
import com.oplus.games.explore.card.FavDeletedItemFactory
import com.oplus.games.explore.card.FavPostItemFactory
import com.oplus.games.explore.card.GameAutoRecommendCardFactory
import com.oplus.games.explore.card.GameRankCardFactory
import com.oplus.games.explore.card.GameRecommendCardFactory
import com.oplus.games.explore.card.GameRepliesCardFactory
import com.oplus.games.explore.card.GameReviewsCard
import com.oplus.games.explore.card.GameThemeCardFactory
import com.oplus.games.explore.card.GameThemeDetailCardFactory
import com.oplus.games.explore.card.GameThreadCardFactory
import com.oplus.games.explore.card.PostsCard
import com.oplus.games.explore.card.ReviewCard
import com.oplus.games.explore.card.SearchGameCard
import com.oplus.games.explore.card.TitleCardFactory
import com.oplus.games.explore.card.VideoCard
import com.oplus.games.explore.cloudconfig.CloudConfigManager
import com.oplus.games.explore.impl.CommunityUploader
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.net.AdvertisingIdTask
import com.oplus.games.explore.remote.net.ExploreModuleInitializer
import com.oplus.games.explore.remote.net.interceptor.InterceptorChain
import com.oplus.games.explore.webview.WebPlusConfig
import com.oplus.games.genre.GenreCardFactory
import com.vanniktech.emoji.EmojiManager
import com.yalantis.ucrop.f_2
import imagepicker.PickerState
import logging.Logger
import paging.EmptyContentPage
import paging.ErrorPage
import paging.LoadingBar
import paging.LoadingPage
import app.bridge4.IntentBridge
import app.bridge4.UserHandles
import services.ComponentRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ExploreBizInit {

    /**
     * Class.toString() yields "class " followed by the qualified name, so log lines are tagged
     * with that whole string.
     */
    private val TAG = ExploreBizInit::class.java.toString()

    /**
     * Acts only on a component whose componentName is "netengine"; anything else, including null,
     * is ignored. It is reached from the gateway callback and from both service callbacks in
     * initForumExp, so the same engine can be configured more than once, and each pass applies the
     * same settings again.
     */
    private fun configureNetEngine(component: IComponent?) {
        if (component != null && "netengine" == component.componentName) {
            // Release mode and debug mode are always set as opposites of each other, both taken
            // from Logger.debug.
            NetAppUtil.setReleaseMode(!Logger.debug)
            NetAppUtil.setDebugMode(Logger.debug)
            // Equivalent to a safe cast, so a "netengine" component that does not implement
            // INetRequestEngine gets the mode flags but no interceptor chain or MIME type.
            val requestEngine = if (component is INetRequestEngine) component else null
            if (requestEngine != null) {
                requestEngine.setInterceptor(InterceptorChain.createDefaultChain().build())
                requestEngine.setDefaultMimeType("application/x2-protostuff; charset=UTF-8")
            }
        }
    }

    /**
     * Returns at once; the body runs on GlobalScope with the IO dispatcher, so it is bound to no
     * lifecycle and its steps run one after another on a background thread.
     */
    private fun initForumExp(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            NetworkUtil.init(context)
            // A missing log service is skipped, but an exception thrown by initial() is not caught
            // here and would end the coroutine before any later step runs.
            val iLogService = ComponentRegistry.getService(ILogService::class.java)
            if (iLogService != null) {
                iLogService.initial(context)
                iLogService.i("DomainApiProxy", "Fire log service internal initialization.")
            }
            // Gateway failures are caught and printed so that the debugger settings, cloud config,
            // service requests and advertising ID task below still run.
            try {
                val gateway = AppGateway.getInstance()
                if (gateway != null) {
                    // Every component the gateway reports goes through configureNetEngine, which
                    // filters by name itself.
                    gateway.register { component ->
                        configureNetEngine(component)
                    }
                    gateway.init()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The log adapter is attached while debugging and the debugger itself are both
            // switched off.
            ComponentDebugger.setLogger(ComponentLogAdapter())
            ComponentDebugger.setDebug(false)
            ComponentDebugger.setEnabled(false)

            CloudConfigManager.init(context)

            // When the provided cache service is also an IComponent, it is initialized with the
            // context and then passed on. The cast returns the same object that apply returned, so
            // configureNetEngine sees the already-initialized instance and does nothing unless its
            // name is "netengine".
            ComponentRegistry.requestService(
                ICacheManager::class.java
            ) {
                if (it is IComponent) {
                    IComponent::class.java.cast(it.apply { initial(context) })?.let { c -> configureNetEngine(c) }
                }
            }

            // Same pattern as the cache service, but the request is made together with the
            // context, and the result is the component configureNetEngine is built for.
            ComponentRegistry.requestServiceWithContext(
                INetRequestEngine::class.java, context
            ) {
                if (it is IComponent) {
                    IComponent::class.java.cast(it.apply { initial(context) })?.let { c -> configureNetEngine(c) }
                }
            }

            AdvertisingIdTask.start()
        }
    }

    /**
     * Stays an empty string unless initDeviceIdIfNeeded runs while ConditionChecker.isCommunityChannel() is
     * true.
     */
    var mDeviceID: String = ""
        private set

    private fun initDeviceId(cxt: Context) {
        mDeviceID = CommonUtils.getDeviceUuid(cxt)
        Logger.d(TAG, "Device uuid:$mDeviceID")
    }

    /**
     * open() runs before prepare() on the same DBInstance object.
     */
    fun initDatabase() {
        val dbInstance = DBInstance
        dbInstance.open()
        dbInstance.prepare()
    }

    fun initEmoji(context: Context) {
        // The cast throws ClassCastException unless the caller passes the Application itself
        // rather than another Context.
        EmojiManager.install(AppEmojiProvider(context as Application))
    }

    fun initFirebase(context: Context) {
        // show is the inverse of shouldShowFirstStatement. While the first statement is still
        // pending, data collection, analytics, Crashlytics and messaging auto-init are all set to
        // false; once it is no longer pending, all four are set to true.
        val show = !SharedPrefUtil.shouldShowFirstStatement(context)

        // The default FirebaseApp must be initialized before getInstance(), which otherwise throws
        // IllegalStateException.
        FirebaseApp.initializeApp(context)
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(show)

        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(show)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(show)
        FirebaseMessaging.getInstance().setAutoInitEnabled(show)

    }

    fun initCropAndRouter() {
        f_2.a = CommunityUploader
        // ConditionChecker.isCommunityChannel() is read once here; a later change does not reach the
        // picker.
        PickerState.setCallback(ConditionChecker.isCommunityChannel(), object : PickerState.PickerCallback {
            override fun getUserHandle(): UserHandle? {
                return UserHandles.getUser()
            }

            override fun onIntent(intent: Intent) {
                IntentBridge.dispatchIntent(intent)
            }
        })
    }


    /**
     * CardApi is initialized before any factory is registered. Each numeric card code maps to one
     * factory class, and a factory may serve several codes: 3111 and 3112 share TitleCardFactory,
     * while 3128 and 3116 share GameThreadCardFactory.
     */
    fun initCardApi() {
        val instance = CardApi.Companion
        instance.initialize()
        instance.registerCardChecked(2000, GameRankCardFactory::class.java, false)
        instance.registerCardChecked(3127, GameRecommendCardFactory::class.java, false)
        instance.registerCardChecked(3145, GameAutoRecommendCardFactory::class.java, false)
        instance.registerCardChecked(3111, TitleCardFactory::class.java, false)
        instance.registerCardChecked(3112, TitleCardFactory::class.java, false)
        // The "review" switch is read once, at the time of this call. When it is off, codes 3126,
        // 3128 and 3116 are left unregistered by this method.
        if (GameSwitchManager.isSwitchEnabled("review", null)) {
            instance.registerCardChecked(3126, ReviewCard::class.java, false)
            instance.registerCardChecked(3128, GameThreadCardFactory::class.java, false)
            instance.registerCardChecked(3116, GameThreadCardFactory::class.java, false)
        }
        instance.registerCardChecked(10001, SearchGameCard::class.java, false)
        instance.registerCardChecked(10002, GameReviewsCard::class.java, false)
        instance.registerCardChecked(10003, PostsCard::class.java, false)
        instance.registerCardChecked(
            10004, GameRepliesCardFactory::class.java, false
        )
        instance.registerCardChecked(
            10005,
            ArticleRepliesCardFactory::class.java,
            false
        )
        instance.registerCardChecked(3140, GameThemeCardFactory::class.java, false)
        instance.registerCardChecked(3141, GameThemeDetailCardFactory::class.java, false)
        instance.registerCardChecked(3142, VideoCard::class.java, false)
        instance.registerCardChecked(3143, GenreCardFactory::class.java, false)
        instance.registerCardChecked(4000, FavPostItemFactory::class.java, false)
        instance.registerCardChecked(4001, FavDeletedItemFactory::class.java, false)
        // Unknown card codes are rendered as an empty zero-size view.
        instance.unsupportedCardFactory = (object : UnsupportedCardFactory {
            override fun createUnsupportedCard(unsupportedCode: Int): BaseCard {
                return object : BaseCard() {
                    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
                        val view = View(parent.context)
                        // Zero width and height let such a card occupy no space in the list while
                        // still giving the adapter a valid holder.
                        view.layoutParams = ViewGroup.LayoutParams(0, 0)
                        return object : AbstractViewHolder<T>(view) {}
                    }
                }
            }
        })
        // Sets the process-wide paging factory. Each holder is a shared view (EmptyContentView,
        // LoadingView, ErrorPageView, LoadingBarView) created from the parent's context.
        PagingGlobals.globalComponentFactory = (object : ViewHolderFactory {
            override fun createPageHolder(parent: ViewGroup): EmptyContentPage {
                return EmptyContentView(parent.context)
            }

            override fun createLoadingHolder(parent: ViewGroup): LoadingPage {
                return LoadingView(parent.context)
            }

            override fun createEmptyHolder(parent: ViewGroup): ErrorPage {
                return ErrorPageView(parent.context)
            }

            override fun createErrorHolder(parent: ViewGroup): LoadingBar {
                return LoadingBarView(parent.context)
            }
        })
    }

    fun initExploreNet() {
        // commonApp is assigned before the background setup is launched. That setup uses the
        // application context from AppUtil rather than a caller-supplied one.
        AppInitHolder.commonApp = ExploreModuleInitializer
        val context = AppUtil.getAppContext()
        initForumExp(context)
    }

    fun initDeviceIdIfNeeded(context: Context) {
        // Outside the community channel this does nothing, and mDeviceID keeps its initial empty
        // value.
        if (ConditionChecker.isCommunityChannel()) {
            initDeviceId(context)
        }
    }

    fun initWebView(context: Context) {
        WebPlusConfig.init(context)
    }

    fun initCdoRouter() {
        // Registers ExploreJumpImpl with JumpProxy as an additional jump handler.
        JumpProxy.addJumpHandler(ExploreJumpImpl)
    }

    fun initCoreModule(context: Context) {
        // Loads the package list from PkgsToInstallFileHelper using the given context.
        PkgsToInstallFileHelper.loadPkgs(context)
    }

    fun initCoreContext() {
        // Passes the application context from AppUtil to AppInitHolder.initCommonApp.
        AppInitHolder.initCommonApp(AppUtil.getAppContext())
    }
    fun initVideoProxy(context: Context) {
        // Initializes the video proxy client with the given context.
        VideoProxyClient.init(context)
    }
}
