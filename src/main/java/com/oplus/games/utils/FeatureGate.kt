package com.oplus.games.utils

import com.oplus.common.gameswitch.GameSwitchManager

/** The screens' feature switches, read from the switch template's modules. */
object FeatureGate {

    /** The community parts (tabs, threads) are on. */
    fun isEnabled(): Boolean = GameSwitchManager.isCommunityEntryEnabled()

    fun isCollectFeatureOn(): Boolean = GameSwitchManager.isSwitchEnabled("favorites", null)

    fun isShareFeatureOn(): Boolean = GameSwitchManager.isSwitchEnabled("share", null)

    /** Without the community the detail keeps its plain layout, buttons always shown. */
    fun isLegacyLayout(): Boolean = !isEnabled()

    /** Users (avatars, profiles) are shown. */
    val isSupportedUserDisplay: Boolean get() = GameSwitchManager.isSwitchEnabled("me", null)
}
