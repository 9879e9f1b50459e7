package com.oplus.games.core.utils

import android.os.Build
import com.oplus.games.mygames.BuildConfig

/**
 * Build and system conditions that switch features: the build flavor (this app is the
 * community flavor, not the game-space, games or light builds) and whether the vendor system
 * services are present.
 */
object ConditionChecker {

    private const val FLAVOR_COMMUNITY = "community"
    private const val FLAVOR_GAME_SPACE = "gamespace"
    private const val FLAVOR_GAMES = "games"
    private const val FLAVOR_HEYTAP = "heytap"
    private const val FLAVOR_LIGHT = "light"

    private fun flavor(): String = BuildConfig.FLAVOR

    /** The vendor's system (feature config, game box, safe mode, permission manager) is present. */
    private val vendorSystem: Boolean by lazy { PackageUtils.isOplusFeatureConfigAvailable() }

    @JvmStatic
    fun hasVendorSystem(): Boolean = vendorSystem

    @JvmStatic
    fun isCommunityChannel(): Boolean = flavor() == FLAVOR_COMMUNITY

    @JvmStatic
    fun isCommunityStyle(): Boolean = isCommunityChannel()

    @JvmStatic
    fun isGameSpace(): Boolean = flavor() == FLAVOR_GAME_SPACE

    @JvmStatic
    fun isGameSpaceBuild(): Boolean = isGameSpace()

    @JvmStatic
    fun useGameSpaceProvider(): Boolean = isGameSpace()

    @JvmStatic
    fun isGames(): Boolean = flavor() == FLAVOR_GAMES

    @JvmStatic
    fun isHeytapBuild(): Boolean = flavor() == FLAVOR_HEYTAP

    @JvmStatic
    fun isLightVersion(): Boolean = flavor() == FLAVOR_LIGHT

    @JvmStatic
    fun isSimplifiedUi(): Boolean = isLightVersion()

    /** Game captures live in the game-space build's album. */
    @JvmStatic
    fun isCapturesHidden(): Boolean = !isGameSpace()

    @JvmStatic
    fun isAlwaysFnaticEnabled(): Boolean = isGameSpace() && hasVendorSystem()

    /** Game info opens game space's game settings (GameApi, which only game space hands in). */
    @JvmStatic
    fun isGameInfoEnabled(): Boolean = isGameSpace()

    @JvmStatic
    fun isFullFeatureEnabled(): Boolean = isGameSpace()

    @JvmStatic
    fun isNotificationPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= 33

    /** No vendor system: the app details page and the stable density stand in for the vendor's. */
    @JvmStatic
    fun lacksVendorSystem(): Boolean = !hasVendorSystem()

    @JvmStatic
    fun isSafeModeCondition(): Boolean = !hasVendorSystem()
}
