/*
 * Supplies region codes: the app region from AppHolder, cached in memory, and the upper-cased SIM
 * country, computed once. The four group checks each pass the app context and the cached region to
 * RegionGroupChecker.
 */
package com.games.gameslobby.tangram.util

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.games.gameslobby.AppHolder
import com.games.gameslobby.AppInfo2
import java.util.Locale

object RegionCodeUtil {
    const val TAG = "RegionCodeUtil"
    /**
     * Null or empty means "not fetched", so an empty region from AppHolder is asked for again on
     * every call.
     */
    private var regionCode: String? = null

    fun getRegionCode(): String {
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = AppHolder.holder.getRegion()
        }
        Log.d(TAG, "region:$regionCode")
        return regionCode ?: ""
    }

    /**
     * lazy runs on first access only, so a SIM changed later is not seen here.
     */
    val regionCodeBySim: String by lazy {
        getSimCountryIso2(AppInfo2.holder.getContext())
    }

    fun getSimRegionCode(): String {
        return regionCodeBySim
    }

    // Country code of the SIM card, upper-cased
    fun getSimCountryIso2(context: Context): String {
        val tel = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is empty when no SIM country is known, and an empty value is returned unchanged.
        // Otherwise "us" becomes "US".
        var result = tel.simCountryIso
        if (!TextUtils.isEmpty(result)) {
            result = result.uppercase(Locale.getDefault())
        }
        Log.d(TAG, "RegionIsoCode code=$result")
        return result
    }

    fun isInRegionGroupOne(): Boolean {
        return RegionGroupChecker.isInGroupOne(AppInfo2.holder.getContext(), getRegionCode())
    }

    fun isInRegionGroupTwo(): Boolean {
        return RegionGroupChecker.isInGroupTwo(AppInfo2.holder.getContext(), getRegionCode())
    }

    fun isInRegionGroupThree(): Boolean {
        return RegionGroupChecker.isInGroupThree(AppInfo2.holder.getContext(), getRegionCode())
    }

    fun isInRegionGroupFour(): Boolean {
        return RegionGroupChecker.isInGroupFour(AppInfo2.holder.getContext(), getRegionCode())
    }
}
