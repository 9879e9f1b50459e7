/*
 * Hosts a web game page in a WebView. onCreate inflates the layout, then initView binds the
 * WebView and the loading-state layout to their lateinit fields. Next, init configures the WebView
 * settings, calls the base class's initWebView and loads the address that getUrl returns. The
 * overridden getters hand both views and a fixed game id to GameslobbyBaseH5Activity.
 */
package com.games.gameslobby.tangram.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import com.games.gameslobby.R
import com.games.gameslobby.tangram.base.GameslobbyBaseH5Activity
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout

class GamePlayActivity : GameslobbyBaseH5Activity() {
    private val TAG = "GamePlayActivity"
    private lateinit var h5Webview: WebView;
    private lateinit var loadingPageStateLayout: LoadingPageStateLayout

    private fun init() {
        val settings: WebSettings = h5Webview.getSettings()
        settings.setSupportZoom(true)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true) // 允许js自行打开新窗口
        settings.setAllowFileAccess(false) // 禁止文件访问
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAllowContentAccess(false)
        settings.setAllowUniversalAccessFromFileURLs(false)
        // Compatibility mode lets a secure page load some insecure sub-resources, as the WebView
        // itself decides.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setLoadsImagesAutomatically(true)

        initWebView()

        var url = getUrl()
        // A null address is turned into an empty string, so loadUrl is still called.
        h5Webview.loadUrl(url ?: "")
    }

    private fun initView() {
        h5Webview = findViewById(R.id.h5_play)
        loadingPageStateLayout = findViewById(R.id.loading_state_layout)
        // Tapping the loading-state layout reloads whatever page the WebView currently holds;
        // getUrl is not asked again.
        loadingPageStateLayout.setClickStateListener {  reloadWebView(this@GamePlayActivity) }
    }

    private fun reloadWebView(activity: GamePlayActivity) {
        activity.h5Webview.reload()
    }

    override fun getH5Webview(): WebView {
        return h5Webview
    }

    override fun getLoadingPageStateLayout(): LoadingPageStateLayout {
        return loadingPageStateLayout
    }


    override fun getGameId(): String {
        // A constant id is returned no matter which page is loaded.
        return "1003"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gameslobby_play)
        // initView must run before init, because init reads the lateinit h5Webview; in the reverse
        // order, an UninitializedPropertyAccessException is thrown.
        initView()
        init()
    }

}
