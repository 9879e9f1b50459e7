package com.games.gameslobby.tangram.engine

import rxhttp.wrapper.param.RxHttp
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.tangram.CardClickHandler
import app.tangram.ExposureTracker
import com.games.gameslobby.tangram.network.download.UITemplateDownload
import com.games.gameslobby.tangram.util.GamesLobbyFileUtil
import com.games.gameslobby.tangram.view.common.GamesLobbyMainView
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState
import com.tmall.wireless.tangram.TangramEngine
import games.lobby.constants.ListKeys
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import rxhttp.toFlow
import java.io.FileNotFoundException

/**
 * One lobby page in a list: asks the lobby server (or an asset file) for the page's cards page by
 * page (`pageNo` from 1), has [DataCollector] parse each page into the Tangram engine, shows the
 * loading state and network errors, and loads the next page when the list reaches its end.
 */
class NativeTangramEngine private constructor(builder: VafEngineBuilder) {

    interface EngineListener {
        fun onDataUpdated(pages: Int, end: Boolean)
    }

    val logTag = "NativeTangramEngine"
    val activity: AppCompatActivity = builder.activity
    private val recyclerView = builder.recyclerView
    private val assetFile = builder.assetFile
    private val host = builder.host
    private val params = builder.params
    val pageId = builder.pageId ?: ""
    val prePageId = builder.prePageId ?: ""
    val fromScenes = builder.fromScenes ?: ""
    val listener = builder.listener
    val loadingLayout = builder.loadingLayout
    var refreshLayout: GamesLobbyMainView? = null

    val baseEngine = TangramEngine()
    val uiTemplateDownload = UITemplateDownload(activity, baseEngine)
    /** Fills the page's recently played card from this device's games, for a local page. */
    val recentPlayEngine = RecentPlayCardHelper(baseEngine, builder.local)

    var data: JSONArray? = null
    var pages = 1
    var end = false
    var loading = false
    private var active = true
    private var loadingFinished = false

    fun start() {
        baseEngine.bindView(recyclerView)
        baseEngine.register(ExposureTracker(baseEngine, pageId, prePageId, fromScenes))
        baseEngine.setClickProcessor(CardClickHandler(activity, pageId, prePageId, fromScenes))
        refreshLayout = recyclerView.parent as? GamesLobbyMainView
        refreshLayout?.setOnLoadMoreListener { load() }
        loadingLayout?.setClickStateListener { load() }
        // Back on the page, a game played meanwhile shows in the recently played card.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && loadingFinished) {
                recentPlayEngine.refresh()
            }
        })
    }

    /** Asks for the next page, unless one is on its way, the last one came, or the engine stopped. */
    fun load() {
        if (!active || loading || end) {
            return
        }
        loading = true
        if (pages == 1) {
            loadingLayout?.setState(LoadingState.LOADING)
        }
        val page = pages
        activity.lifecycleScope.launch {
            flow {
                if (assetFile != null) {
                    emit(GamesLobbyFileUtil.readAssetText(activity, assetFile) ?: throw FileNotFoundException(assetFile))
                } else {
                    val request = RxHttp.get(host!!).add(ListKeys.PAGE_NO_KEY, page).add("pageId", pageId)
                    params?.forEach { (key, value) -> request.add(key, value) }
                    emitAll(request.toFlow<String>())
                }
            }.catch { NetworkErrorHandler(this@NativeTangramEngine).handle(it) }
                .collect(DataCollector(this@NativeTangramEngine))
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /** Parses a page into the list; true when it is the last one. */
    fun dealwithNetwork(value: String): Boolean = ParseDataResponse(value, this)()

    /** The last page came: the list stops asking for more. */
    fun finishLoading() {
        Log.d(logTag, "last page $pages")
        refreshLayout?.setOnLoadMoreListener(null)
    }

    /** Set once a page's cards are in the list. */
    fun setLoadingFinished(finished: Boolean) {
        loadingFinished = finished
    }

    class VafEngineBuilder private constructor(
        val activity: AppCompatActivity,
        val assetFile: String?,
        val host: String?,
        val params: Map<String, String>?,
        val recyclerView: RecyclerView
    ) {
        /** A page from an asset file. */
        constructor(activity: AppCompatActivity, assetFile: String, recyclerView: RecyclerView) :
            this(activity, assetFile, null, null, recyclerView)

        /** A page from the lobby server at [host], with these query parameters. */
        constructor(activity: AppCompatActivity, host: String, params: Map<String, String>?, recyclerView: RecyclerView) :
            this(activity, null, host, params, recyclerView)

        @JvmField var local = false
        @JvmField var fromScenes: String? = null
        @JvmField var pageId: String? = null
        @JvmField var prePageId: String? = null
        @JvmField var listener: EngineListener? = null
        @JvmField var loadingLayout: LoadingPageStateLayout? = null

        fun isLocal(local: Boolean) = apply { this.local = local }
        fun setFromScenes(fromScenes: String?) = apply { this.fromScenes = fromScenes }
        fun setPageId(pageId: String?) = apply { this.pageId = pageId }
        fun setPrePageId(prePageId: String?) = apply { this.prePageId = prePageId }
        fun setListener(listener: EngineListener?) = apply { this.listener = listener }
        fun setLoadingPageStateLayout(layout: LoadingPageStateLayout?) = apply { this.loadingLayout = layout }
        fun build() = NativeTangramEngine(this)
    }
}
