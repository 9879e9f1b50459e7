/*
 * Serves web-view requests for two custom hosts and attaches the games bridge object to web views.
 * resolveRequest answers the localres host from files inside the app cache folder and the
 * games-global host from MediaStore images or videos, and returns null for anything else. The two
 * view callbacks are independent: one hands a PlusWebView to H5GamesModel, and the other adds a
 * GamesJS bridge built around that same view.
 */
package com.oplus.games.explore.webview

import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.webview.WebViewCallback
import com.heytap.jsbridge.Interceptor2
import com.nearme.common.util.AppUtil
import com.nearme.webplus.webview.PlusWebView
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import java.io.File
import java.io.FileInputStream
import logging.Logger2

/**
 * Manages global web view callback related works.
 *
 */
object JsBridgeManager: WebViewCallback {
    const val TAG = "JSBridgeManager"

    const val LOCAL_FILE_HOST = "localres"
    const val LOCAL_TEMP_HOST = "games-global"

    /**
     * Proceeds with the chain's request, logs the request together with its result, and returns
     * the result unchanged.
     */
    private fun interceptAndLog(chain: Interceptor2.Chain): Any? {
        val result = chain.proceed(chain.request())
        Log.i(TAG, "request=${chain.request()}, result=$result")
        return result
    }

    override fun onWebViewReady(view: PlusWebView) {
        H5GamesModel.uploadScoreOnInterrupt(view)
    }

    /**
     * A view that isn't a PlusWebView gets no bridge object.
     */
    override fun onViewReady(view: View) {
        (view as? PlusWebView)?.let {
            view.addBridgeObject(GamesJS(it))
        }
    }

    fun resolveRequest(request: WebResourceRequest): WebResourceResponse? {
        val host = request.url?.host.orEmpty()
        var response: WebResourceResponse? = null
        // Host matching ignores case, and a request whose host matches neither constant gets a
        // null response.
        if (LOCAL_FILE_HOST.equals(request.url?.host, true)) {
            val url = request.url?.path.orEmpty()
            val file = File(url)
            // Only files under the app's cache folder are served to the page.
            if (file.exists() && file.canonicalPath.startsWith(AppUtil.getAppContext().cacheDir.canonicalPath + File.separator)) {
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(request.url.toString())) ?: "*/*"
                logging.Logger2.debug(TAG, "read local file mimeType--->$mimeType" + "    local path--->" + file.getAbsolutePath())
                response =  WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
            }
        } else if (LOCAL_TEMP_HOST.equals(request.url?.host, true)) {
            // Any path that contains 'video' is served as video, and every other path as an image.
            val isVideo =  request.url?.path.orEmpty().contains("video")
            val mimeType = if (isVideo) "video/*" else "image/*"
            val contentResolver = AppUtil.getAppContext().contentResolver
            // The id is the last segment of the URL, so .../video/42 gives 42 and the video
            // content URI ending in /42. A segment that isn't a number throws
            // NumberFormatException.
            val fileId = request.url.toString().split("/").last().toLong()
            response = WebResourceResponse(
                mimeType,
                "UTF-8",
                contentResolver.openInputStream(
                    if (isVideo) fileId.videoContentUri() else fileId.imageContentUri()
                )
            )
        }
        return response
    }
}
