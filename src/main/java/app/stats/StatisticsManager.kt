/*
 * Gates analytics events and forwards them to Tracker, and sets up the tracker with an id chosen
 * for the device. setEnabled(true) must come before init and track, because both return early
 * while disabled. track also needs an "sdk" flag set to true through setFlag, and reset wipes
 * every flag, which stops uploads until the flag is set again. Setup ends by working out a device
 * name and handing it to LaunchStats. Failures during setup or upload are caught and logged rather
 * than thrown.
 */
package app.stats

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.stat.LaunchStats
import app.bridge4.SystemProps
import app.track.Tracker
import com.heytap.games.client.module.statis.upload.StatisticsUploader
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.CommonUtils
import com.oplus.games.core.utils.DeviceUtils
import logging.Logger2

object StatisticsManager : StatisticsUploader {
    private const val TAG = "StatisticsManagerImpl"
    /**
     * Written only by setEnabled; while false, both init and track do nothing.
     */
    private var enabled = false

    /**
     * Only the "sdk" entry is read, by track; setting the same key twice keeps the last value.
     */
    private val statFlags = LinkedHashMap<String, Boolean>()

    // Picks a device name from brand-specific properties, then falls back to the Wi-Fi P2P and Bluetooth names
    private fun detectMarketName() {
        val brand = Build.BRAND
        var marketName: String? = ""
        if (brand.equals("", ignoreCase = true) || brand.equals("google", ignoreCase = true)) {
            marketName = getSystemProperty("ro.product.vendor.model", "")
        }
        if (brand.equals("", ignoreCase = true)) {
            marketName = getSystemProperty("ro.config.marketing_name", "")
        }
        if (brand.equals("vivo", ignoreCase = true)) {
            marketName = getSystemProperty("ro.vivo.market.name", "")
        }
        if (brand.equals("oppo", ignoreCase = true) ||
            brand.equals("oneplus", ignoreCase = true) ||
            brand.equals("realme", ignoreCase = true)
        ) {
            marketName = SystemProps.getString("ro.vendor.oplus.market.name", "") ?: ""
        }
        // A null or empty name from the brand checks falls back to the Wi-Fi P2P device name in
        // global settings.
        if (TextUtils.isEmpty(marketName)) {
            marketName = getWifiP2pName()
        }
        // If the P2P name is also empty, the Bluetooth name is used, and that may itself be null.
        LaunchStats.setDeviceName(if (TextUtils.isEmpty(marketName)) getBluetoothName() else marketName)
    }

    private fun getBluetoothName(): String? {
        return Settings.Secure.getString(AppUtil.getAppContext().contentResolver, "bluetooth_name")
    }

    private fun getWifiP2pName(): String? {
        return Settings.Global.getString(AppUtil.getAppContext().contentResolver, "wifi_p2p_device_name")
    }

    // Reads a hidden system property through reflection
    private fun getSystemProperty(key: String, defName: String): String {
        var value = defName
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // Calls the static get method through reflection; on any exception the default passed
            // in is returned unchanged.
            value = get.invoke(c, key, defName) as String
        } catch (e: Exception) {
            e.stackTrace
        }
        return value
    }

    /**
     * On the custom-id path, initAndUpload sets up the tracker and uploads the id in one call, and
     * then the device name is detected.
     */
    private fun initWithCustomId(context: Context) {
        val customId = getCustomId(context)
        Logger2.log(TAG, "initStatisticsWithCustomId customId:$customId}")
        Tracker.initAndUpload(
            AppUtil.getAppContext() as Application,
            RegionManager.currentRegion(),
            false, "", "",
            customId
        )
        detectMarketName()
    }

    /**
     * Exceptions from Tracker.trackEvent are logged and swallowed, so a failed upload never
     * reaches the caller.
     */
    private fun uploadStat(category: String, name: String, statMap: MutableMap<String, String>?) {
        runCatching {
            Tracker.trackEvent(category, name, statMap)
        }.onFailure { e ->
            Logger2.log(TAG, "statis upload error:" + e.message)
            e.printStackTrace()
        }
    }

    override fun track(category: String, name: String, statMap: MutableMap<String, String>?) {
        // An empty flag map blocks every upload, even while enabled.
        if (enabled && statFlags.isNotEmpty()) {
            // Map.getOrDefault needs API 24 (N). Older releases use the null fallback instead,
            // which gives the same result: a missing key counts as false.
            val sdk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                statFlags.getOrDefault("sdk", false)
            } else {
                statFlags["sdk"] ?: false
            }
            // Example: after setEnabled(true) and setFlag("sdk", true), events upload. With
            // setFlag("sdk", false), or no "sdk" entry at all, they are dropped.
            if (!sdk) return
            uploadStat(category, name, statMap)
        }
    }

    override fun setArea(area: String?) {}

    override fun setChannel(channel: String?) {}

    override fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * A null key is ignored and leaves the map unchanged.
     */
    override fun setFlag(key: String?, value: Boolean) {
        key?.let { statFlags[it] = value }
    }

    override fun setRegion(region: String?) {}

    override fun setUserId(userId: String?) {}

    override fun init() {
        if (!enabled) return
        Logger2.log(TAG, "iniStatistics")
        runCatching {
            // Both branches end with detectMarketName. Any exception during setup is printed and
            // swallowed, so init never throws.
            if (DeviceUtils.needsCustomId()) {
                initWithCustomId(AppUtil.getAppContext())
            } else {
                val region = RegionManager.currentRegion()
                Tracker.init(
                    AppUtil.getAppContext() as Application,
                    region,
                    false, "YOUR_APP_ID", ""
                )
                if (DeviceUtils.needsCustomId()) {
                    val customId = getCustomId(AppUtil.getAppContext())
                    Logger2.log(TAG, "iniStatistics customId:$customId")
                    Tracker.upload(customId)
                }
                detectMarketName()
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Clears the flags but not enabled, so track stays silent until setFlag("sdk", true) is called
     * again.
     */
    override fun reset() {
        statFlags.clear()
    }

    override fun setMode(mode: Int) {}

    override fun onError(context: Context?) {}

    fun getCustomId(context: Context): String {
        val googleId = SharedPrefUtil.getGoogleGaid(context)
        // Uses the id from SharedPrefUtil.getGoogleGaid. If that is null or empty,
        // CommonUtils.getDeviceUuid is returned instead.
        return if (googleId.isNullOrEmpty()) CommonUtils.getDeviceUuid(context) else googleId
    }
}
