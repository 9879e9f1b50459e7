package com.oplus.games.ext

import com.google.android.material.tabs.TabLayout

/** Gives the tab's view an id, so that taps and track fields can name the tab. */
fun TabLayout.Tab.setTabId(id: Int) {
    view.id = id
}
