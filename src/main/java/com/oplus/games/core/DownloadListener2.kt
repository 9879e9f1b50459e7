package com.oplus.games.core

import com.oplus.games.core.DownloadInfo

/**
 * Listener for download clicks.
 *
 */
interface DownloadListener2 {

    /**
     * Called when download is clicked for [pkg].
     */
    fun onDownloadClicked(pkg: DownloadInfo)
    fun getMaxSortValue(): Int
}
