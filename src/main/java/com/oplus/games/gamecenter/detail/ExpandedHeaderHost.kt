package com.oplus.games.gamecenter.detail

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/** A detail page's expanded header: the page hands it the hook that joins its tabs to the pager. */
interface ExpandedHeaderHost {
    var tabHook: ((ViewGroup, TabLayout) -> Unit)?

    /** Called with true when the header has slid up so that the tabs stand at the top. */
    val slideAction: (slideToTop: Boolean) -> Unit
}
