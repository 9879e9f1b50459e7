/*
 * A RecyclerView that builds a NativeTangramEngine bound to itself, then starts and loads it,
 * either from a bundled asset template or from a page host. Each load call replaces the held
 * engine with a new one. That engine gets whatever loading-state layout is set at that moment, so
 * setLoadingPageStateLayout has to come before a load to reach it. EntranceTrack is attached only
 * for the local lobby asset or for the standard page URL host.
 */
package com.games.gameslobby.tangram.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.games.gameslobby.tangram.engine.NativeTangramEngine
import com.games.gameslobby.tangram.track.EntranceTrack
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout
import games.lobby.constants.ApiUrls

class RefreshRecyclerView : RecyclerView {

    /**
     * Null until the first load, and overwritten by every later load.
     */
    private var engine: NativeTangramEngine? = null
    private var loadingStateLayout : LoadingPageStateLayout? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Acts only on the engine from the most recent load, and does nothing before the first load.
     */
    fun stopEngine(){
        engine?.setActive(false)
    }

    /** Loads the lobby page that [pageKey] names as the scene it is shown in. */
    fun setPageKey(pageKey: String) = loadFromScenes(pageKey)

    /**
     * Uses the standard page URL host with the fixed page id "1001", no params and no previous
     * page id.
     */
    fun loadFromScenes(fromScenes: String) {
        loadRemoteTemplate(fromScenes, ApiUrls.pageUrl, pageId = "1001")
    }

    fun loadPageWithPrePage(fromScenes: String, pageId: String?, prePageId: String?) {
        loadRemoteTemplate(fromScenes, ApiUrls.pageUrl, pageId = pageId, prePageId = prePageId)
    }

    fun loadLocalTemplate(
        fromScenes: String?,
        localTemplateAssetsFile: String,
        listener: NativeTangramEngine.EngineListener? = null
    ) {
        // The view's context must be an AppCompatActivity, or this cast throws ClassCastException;
        // the loading layout is read here, not later.
        engine = NativeTangramEngine.VafEngineBuilder(context as AppCompatActivity, localTemplateAssetsFile, this)
            .isLocal(true)
            .setFromScenes(fromScenes)
            .setPageId("1001")
            .setListener(listener)
            .setLoadingPageStateLayout(loadingStateLayout)
            .build()
        engine?.let { engine ->
            engine.start()
            engine.load()
            // Tracking is attached only for this one asset name; any other local template loads
            // without it.
            if ("local_games_lobby.json" == localTemplateAssetsFile) {
                EntranceTrack(engine, context as AppCompatActivity)
            }
        }
    }

    fun loadRemoteTemplate(
        fromScenes: String,
        host: String,
        params: Map<String, String>? = null,
        pageId: String? = "",
        prePageId: String? = "",
        listener: NativeTangramEngine.EngineListener? = null
    ) {
        engine = NativeTangramEngine.VafEngineBuilder(context as AppCompatActivity, host, params, this)
            .isLocal(true)
            .setFromScenes(fromScenes)
            .setPageId(pageId)
            .setPrePageId(prePageId)
            .setListener(listener)
            .setLoadingPageStateLayout(loadingStateLayout)
            .build()
        engine?.let { engine ->
            engine.start()
            engine.load()
            // Host equality decides tracking, so loadFromScenes and loadPageWithPrePage are
            // tracked while calls with any other host are not.
            if (ApiUrls.pageUrl == host) {
                EntranceTrack(engine, context as AppCompatActivity)
            }
        }
    }

    /**
     * Only engines built after this call receive the layout; the current engine keeps the value it
     * was built with.
     */
    fun setLoadingPageStateLayout(loadViewStateListener: LoadingPageStateLayout) {
        this.loadingStateLayout = loadViewStateListener
    }
}
