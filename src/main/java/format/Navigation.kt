package format

import android.app.Activity

/** Page navigation from toolbar buttons. */
object Navigation {
    /** Goes back as the system back key does. */
    fun back(activity: Activity) {
        activity.onBackPressed()
    }
}
