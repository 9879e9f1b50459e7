package jump

import android.content.Context
import android.net.Uri

/** Whether a deep link's target is a link the app can route: a scheme, a host and a path. */
object JumpChecker {

    @JvmStatic
    fun isSupported(context: Context, uri: Uri): Boolean =
        !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty() && !uri.path.isNullOrEmpty()
}
