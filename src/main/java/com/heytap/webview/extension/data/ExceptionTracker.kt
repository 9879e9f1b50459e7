/*
 * When an Application is available, register hands a new ExtensionExceptionFilter to the object
 * returned by TrackExceptionCollector.a; that filter looks for this library's package name in a
 * throwable's description.
 */
package com.heytap.webview.extension.data

import android.app.Application
import app.melvomex.UriPermissionHelper
import com.heytap.nearx.track.IExceptionProcess
import com.heytap.nearx.track.TrackExceptionCollector
import com.heytap.nearx.visulization_assist.TrackSerializable
import web.events.WebConsoleLogger

object ExceptionTracker {

    fun register() {
        val application: Application? = WebConsoleLogger.application()
        // With no Application, register does nothing and no filter is attached.
        application?.let {
            TrackExceptionCollector.a(it, 30390L).e(ExtensionExceptionFilter())
        }
    }

    // Accepts only exceptions whose description mentions this library's package.
    private class ExtensionExceptionFilter : IExceptionProcess {
        override fun c(thread: Thread, throwable: Throwable): Boolean {
            // The match is case-sensitive, and a null description yields false, so such throwables
            // never match.
            return UriPermissionHelper.describe(throwable)?.contains("com.heytap.webview.extension", false)
                ?: false
        }

        override fun a(): TrackSerializable? = null

        override fun b(): String = "1.1.9.23"
    }

}
