package com.oplus.games.core

/**
 * Listener for visibility changes.
 *
 */
interface VisibilityListener {

    /**
     * Called when the visibility changes.
     *
     * @param visiable true: shown,false:hidden
     */
    fun onVisibilityChanged(visiable: Boolean)
}
