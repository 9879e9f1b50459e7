package tab

import android.os.Bundle

/**
 * One tab of the explore tab tree that ExploreViewModel builds from the server's structure: a
 * top tab whose [children] are its sub tabs, each carrying the bundle its page is opened with.
 */
class TabEntity(var pageCode: Int) {

    var viewId: Long = 0
    var title: String = ""
    var path: String = ""
    var bgImg: String = ""
    var isDefault: Boolean = false
    var children: MutableList<TabEntity> = mutableListOf()

    private var expBundle: Bundle = Bundle()

    fun setExpBundle(bundle: Bundle) {
        expBundle = bundle
    }

    fun getExpBundle(): Bundle = expBundle
}
