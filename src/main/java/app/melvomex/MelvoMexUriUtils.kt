package app.melvomex

import android.net.Uri

/**
 * Web pages (http and https) open in the web extension; other URIs go to the apps that handle
 * them.
 */
object MelvoMexUriUtils {
    fun isMelvoMexUri(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return "http".equals(scheme, true) || "https".equals(scheme, true)
    }
}
