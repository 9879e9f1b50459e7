/*
 * Holds the availability checks that the ISwitchFilter classes in this package call, and attaches
 * each of those filters to its module and key. registerSwitches() passes one new filter per module
 * and key pair to GameSwitchManager.applyFilter, with a null key for some modules. At filter time
 * each filter calls back into isSwitchAvailable, isAccountSwitchEnabled or
 * isCommunitySwitchEnabled. These checks read channel, region, package and device state on every
 * call instead of keeping a cached result.
 */
package com.oplus.common.gameswitch

import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.ConditionChecker
import com.oplus.games.core.utils.DeviceUtils
import com.oplus.games.core.utils.PackageUtils
import logging.Logger2

object GameSwitchFilter {
    /**
     * SWITCH_OFF is what a filter returns in place of the configured value when its check fails,
     * and StatisticsSwitchFilter forces SWITCH_ON.
     */
    const val SWITCH_ON = 1
    const val SWITCH_OFF = 0

    /**
     * 社区渠道或账号开关开启时返回true
     */
    fun isSwitchAvailable(): Boolean =
        (ConditionChecker.isCommunityChannel() ||
            GameSwitchManager.isSwitchEnabled("base_components", "account"))

    fun registerSwitches() {
        GameSwitchManager.applyFilter("base_components", "account", AccountSwitchFilter())
        GameSwitchManager.applyFilter("base_components", "push", PushSwitchFilter())

        GameSwitchManager.applyFilter("review", null, ReviewSwitchFilter())
        GameSwitchManager.applyFilter("toolbox", "content_card", ContentCardSwitchFilter())
        GameSwitchManager.applyFilter("base_components", "statistics", StatisticsSwitchFilter())
        GameSwitchManager.applyFilter("mini_game", "rankings", RankingsSwitchFilter())
        GameSwitchManager.applyFilter("mini_game", "mini_game_community", MiniGameCommunitySwitchFilter())
        GameSwitchManager.applyFilter("mygames", "community", MyGamesCommunitySwitchFilter())
        GameSwitchManager.applyFilter("mygames", "post", MyGamesPostSwitchFilter())
        GameSwitchManager.applyFilter("me", null, MeSwitchFilter())
        GameSwitchManager.applyFilter("notification", null, NotificationSwitchFilter())
        GameSwitchManager.applyFilter("favorites", null, FavoritesSwitchFilter())
        GameSwitchManager.applyFilter("share", null, ShareSwitchFilter())
        GameSwitchManager.applyFilter("review_wall", null, ReviewWallSwitchFilter())
    }

    /**
     * The community channel alone is enough. Elsewhere the result needs the community check, an
     * installed account package, and none of the America, GDPR or EUEX region flags. Example: not
     * the community channel, community check true, package installed, GDPR region set gives false.
     */
    fun isAccountSwitchEnabled(): Boolean {
        val isCommunityChannel = ConditionChecker.isCommunityChannel()
        val isExistAccountApk = PackageUtils.isOplusAccountInstalled()
        val isAmericaRegion = RegionManager.isAmericaRegion()
        val isGdprRegion = RegionManager.isGDPRRegion()
        val isEuexRegionMark = RegionManager.isEuexRegionMark()
        val community = isCommunitySwitchEnabled()
        val isEnableSwitchAccount =
            community && !isGdprRegion && !isAmericaRegion && isExistAccountApk && !isEuexRegionMark
        Logger2.log(
            "SwitchFilter",
            "isEnableSwitchAccount=$isEnableSwitchAccount, community:$community, isGDPRRegion:$isGdprRegion, isAmericaRegion:$isAmericaRegion,"
                + " isExistAccountApk:$isExistAccountApk, isEuexRegionMark:$isEuexRegionMark"
        )
        return isCommunityChannel || isEnableSwitchAccount
    }

    fun isCommunitySwitchEnabled(): Boolean {
        val isCommunityChannel: Boolean = ConditionChecker.isCommunityChannel()
        val isTablet = DeviceUtils.isTablet()
        val isDeviceSupportForum = DeviceUtils.isDeviceSupportForum()
        Logger2.log(
            "SwitchFilter",
            "isEnableSwitchCommunity isCommunityChannel=$isCommunityChannel isTablet:$isTablet isDeviceSupportForum:$isDeviceSupportForum"
        )
        // The community channel wins outright. Elsewhere only non-tablet devices that support the
        // forum qualify, so any tablet off that channel gives false.
        return isCommunityChannel || (!isTablet && isDeviceSupportForum)
    }
}
