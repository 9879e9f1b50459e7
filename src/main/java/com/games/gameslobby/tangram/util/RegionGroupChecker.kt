package com.games.gameslobby.tangram.util

import android.content.Context
import com.oplus.games.core.region.RegionCodeUtil

/**
 * The lobby's region groups, the app's server region groups (RegionManager): one India, two
 * Europe (the GDPR countries), three America, four Southeast Asia.
 */
object RegionGroupChecker {
    fun isInGroupOne(context: Context, region: String): Boolean = RegionCodeUtil.isIndiaCountry(context, region)
    fun isInGroupTwo(context: Context, region: String): Boolean = RegionCodeUtil.isGdprCountryCode(context, region)
    fun isInGroupThree(context: Context, region: String): Boolean = RegionCodeUtil.isUsCountry(context, region)
    fun isInGroupFour(context: Context, region: String): Boolean = RegionCodeUtil.isSoutheastAsiaCountryCode(context, region)
}
