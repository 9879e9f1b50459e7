package com.oplus.games.core.region

import android.annotation.SuppressLint
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import java.util.Locale

/**
 * The device's region: the one engineer mode sets, else the system region property, else the
 * locale's country. Region groups choose the servers and which features and consents apply.
 */
object RegionManager {

    private const val REGION_PROPERTY = "persist.sys.oplus.region"
    const val REGION_CN = "CN"
    const val REGION_IN = "IN"
    const val REGION_US = "US"

    @JvmField
    val instance: RegionManager = this

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, "") as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getRegion(): String = (AppUtil.getAppContext()?.let { SharedPrefUtil.getStringPref(it, SharedPrefUtil.engineerRegion, null) }
        ?: systemProperty(REGION_PROPERTY)).ifEmpty { Locale.getDefault().country }.uppercase(Locale.US)

    @JvmStatic
    fun currentRegion(): String = getRegion()

    @JvmStatic
    fun getRegionCode(): String = getRegion()

    @JvmStatic
    fun getArea(): String = getRegion()

    @JvmStatic
    fun isOverseasRegion(): Boolean = getRegion() != REGION_CN

    @JvmStatic
    fun isOversea(): Boolean = isOverseasRegion()

    /** The test servers' region mark. */
    @JvmStatic
    fun isTestRegion(): Boolean = getRegion() == "TEST"

    @JvmStatic
    fun isAmericaRegion(): Boolean = AppUtil.getAppContext()?.let { RegionCodeUtil.isUsCountry(it, getRegion()) } ?: false

    @JvmStatic
    fun isGDPRRegion(): Boolean = AppUtil.getAppContext()?.let { RegionCodeUtil.isGdprCountryCode(it, getRegion()) } ?: false

    /** Europe (EU/EEA and UK) marked by region, the same set as GDPR. */
    @JvmStatic
    fun isEuexRegionMark(): Boolean = isGDPRRegion()

    /** Regions whose privacy rules keep identifiers hashed (GDPR countries and the US). */
    @JvmStatic
    fun isPrivacyRegion(): Boolean = isGDPRRegion() || isAmericaRegion()

    // Server region groups: A India, B Europe, C America, D Southeast Asia; the rest use the default.
    fun isRegionA(): Boolean = getRegion() == REGION_IN

    fun isRegionB(): Boolean = isGDPRRegion()

    fun isRegionC(): Boolean = isAmericaRegion()

    fun isRegionD(): Boolean =
        AppUtil.getAppContext()?.let { RegionCodeUtil.isSoutheastAsiaCountryCode(it, getRegion()) } ?: false

    // Region tiers of the local switch templates (SwitchTemplateProvider): the core regions are those
    // with a server group of their own, the test servers' region extends them; the rest are standard.
    fun isCoreRegion(): Boolean = isRegionA() || isRegionB() || isRegionC() || isRegionD()

    fun isCoreExtendedRegion(): Boolean = isTestRegion()

    fun isStandardRegion(): Boolean = !isCoreRegion() && !isCoreExtendedRegion()

    fun isStandardExtendedRegion(): Boolean = isStandardRegion()
}
