package com.games.gameslobby.tangram.base

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.games.gameslobby.tangram.bean.RecentPlayGameBean
import com.games.gameslobby.tangram.sp.LobbyPreferences
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingPageStateLayout
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState

/**
 * A lobby game played in a web view: the game's URL comes in the intent ("url"), the page shows
 * its loading state, back goes back in the game's pages first, and the game is kept as recently
 * played (its "appid", "appIcon" and "pkgName" extras).
 */
abstract class GameslobbyBaseH5Activity : AppCompatActivity() {

    abstract fun getH5Webview(): WebView

    abstract fun getLoadingPageStateLayout(): LoadingPageStateLayout

    /** The page id the game screen reports under. */
    abstract fun getGameId(): String

    fun getUrl(): String? = intent?.getStringExtra("url")

    fun initWebView() {
        val loading = getLoadingPageStateLayout()
        getH5Webview().webChromeClient = WebChromeClient()
        getH5Webview().webViewClient = object : WebViewClient() {
            private var failed = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                failed = false
                loading.setState(LoadingState.LOADING)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!failed) {
                    loading.setState(LoadingState.NORMAL)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) {
                    failed = true
                    loading.setState(LoadingState.NET_ERROR)
                }
            }
        }
        val appId = intent?.getStringExtra("appid")
        if (!appId.isNullOrEmpty()) {
            LobbyPreferences.addRecentPlayGame(
                RecentPlayGameBean(appId, intent.getStringExtra("appIcon"), getUrl(),
                    intent.getStringExtra("pkgName"), System.currentTimeMillis())
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (getH5Webview().canGoBack()) {
            getH5Webview().goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        getH5Webview().destroy()
        super.onDestroy()
    }
}
