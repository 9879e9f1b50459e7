/*
 * Handles a version-check result. When a newer version exists, it posts the update prompt onto the
 * presenter's handler; otherwise it saves 0 as the last check value. A failure is only logged
 * under the "MyGamesPresenter" tag.
 */
package com.oplus.games.mygames.impl.community

import com.oplus.games.mygames.api.impl.VersionCheckApi
import com.oplus.games.mygames.utils.GameUtils
import logging.Logger2

/**
 * Callback for version check results.
 */

internal class VersionCheckCallback(
    private val presenter: CommunityMyGamesPresenter
) : VersionCheckApi.VersionCheckListener {

    override fun onVersionChecked(
        hasNewVersion: Boolean,
        frequency: Long,
        forceUpdate: Int,
        popupStyle: Int,
        versionName: String,
        versionDescriptor: String,
        jumpUrlStore: String,
        jumpUrlGp: String
    ) {
        if (hasNewVersion) {
            // Posting means the prompt runs later on the handler's thread, not inside this
            // callback.
            presenter.handler.post {
                // The presenter takes the popup style before the force-update flag
                showVersionUpdate(presenter, frequency, popupStyle, forceUpdate, versionName, versionDescriptor, jumpUrlStore, jumpUrlGp)
            }
        } else {
            GameUtils.saveLastCheck(presenter.context, 0L)
        }
    }

    /**
     * A failure leaves the saved last-check value untouched and shows no prompt.
     */
    override fun onFailure(msg: String) {
        Logger2.log("MyGamesPresenter", "checkNewVersion onFailure:$msg")
    }

    /**
     * This takes popupStyle before forceUpdate, the reverse of onVersionChecked's order, so the
     * call site swaps them.
     */
    private fun showVersionUpdate(
        presenter: CommunityMyGamesPresenter,
        frequency: Long,
        popupStyle: Int,
        forceUpdate: Int,
        versionName: String,
        versionDescriptor: String,
        jumpUrlStore: String,
        jumpUrlGp: String
    ) {
        presenter.showUpdate(frequency, popupStyle, forceUpdate, versionName, versionDescriptor, jumpUrlStore, jumpUrlGp)
    }
}
