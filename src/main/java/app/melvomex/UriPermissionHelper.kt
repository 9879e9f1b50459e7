package app.melvomex

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * A page may not be handed the app's own files: file URIs inside the app's data folder, or
 * content URIs of the app's own providers.
 */
object UriPermissionHelper {
    fun isForbiddenUri(context: Context, uri: Uri?): Boolean {
        uri ?: return false
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return false
                val dataDir = context.applicationInfo.dataDir ?: return false
                File(path).canonicalPath.startsWith(File(dataDir).canonicalPath)
            }
            ContentResolver.SCHEME_CONTENT -> {
                val authority = uri.authority ?: return false
                val provider = context.packageManager.resolveContentProvider(authority, 0)
                provider != null && provider.packageName == context.packageName
            }
            else -> false
        }
    }
}
