package com.oplus.games.gamecenter.detail

/** A detail page hosting tabs: the page number of the tab shown now. */
interface DetailTabHost {
    fun getCurrentPageNum(): String?
}
