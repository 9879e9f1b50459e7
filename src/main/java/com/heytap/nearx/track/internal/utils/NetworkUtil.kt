/*
 * Reads the active network from ConnectivityManager, and from TelephonyManager for mobile links,
 * then reduces it to a coarse type or a generation label. getConnectionType yields a NetworkType
 * value that the mobile, Wi-Fi and usage checks compare against. getNetworkClass first calls
 * isNetworkConnected, then passes a raw type code through toNetworkClass to pick the label.
 */
package com.heytap.nearx.track.internal.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.getLogger
import com.heytap.nearx.track.internal.extension.toStackString

internal object NetworkUtil {

	private const val MOBILE_NAME = "MOBILE"

	private const val LOG_TAG = "NetworkUtil"

	/**
	 * Sentinel set for Wi-Fi in getNetworkClass; toNetworkClass passes it through as
	 * UNKNOWN_CLASS, which is then labelled WIFI.
	 */
	private const val UNKNOWN_TYPE = -101

	private const val UNKNOWN_CLASS = -101

	private const val CLASS_UNKNOWN = 0

	private const val CLASS_2G = 1

	private const val CLASS_3G = 2

	private const val CLASS_4G = 3

	private const val CLASS_5G = 4

	/**
	 * These codes match the TelephonyManager network type values read in getNetworkClass.
	 */
	private const val TYPE_UNKNOWN = 0
	private const val TYPE_GPRS = 1
	private const val TYPE_EDGE = 2
	private const val TYPE_UMTS = 3
	private const val TYPE_CDMA = 4
	private const val TYPE_EVDO_0 = 5
	private const val TYPE_EVDO_A = 6
	private const val TYPE_1XRTT = 7
	private const val TYPE_HSDPA = 8
	private const val TYPE_HSUPA = 9
	private const val TYPE_HSPA = 10
	private const val TYPE_IDEN = 11
	private const val TYPE_EVDO_B = 12
	private const val TYPE_LTE = 13
	private const val TYPE_EHRPD = 14
	private const val TYPE_HSPAP = 15
	private const val TYPE_NR = 20

	private const val WIFI_NAME = "WIFI"

	@SuppressLint("MissingPermission")
	private fun getConnectionType(context: Context?): Int {
		var netType = 0
		if (context == null) {
			return netType
		}
		val connMgr =
			context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
		val networkInfo = connMgr?.activeNetworkInfo

		networkInfo?.run {
			when {
				WIFI_NAME.equals(typeName, true) -> netType =
					NetworkType.typeWifi
				MOBILE_NAME.equals(typeName, true) -> netType =
					NetworkType.typeMobile
			}
		}
		return netType
	}

	/**
	 * 获取网络类型
	 */
	fun getNetworkClass(context: Context): String {
		// Stays UNKNOWN when not connected, and also when networkClass ends as 0 because the
		// lookup failed, info was null or the mobile code is unlisted, since CLASS_UNKNOWN has no
		// branch below.
		var networkType = "UNKNOWN"
		if (isNetworkConnected(context)) {
			var networkClass = 0
			try {
				val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
					as ConnectivityManager
				val info = cm.activeNetworkInfo
				info?.apply {
					var type = info.type
					if (type == ConnectivityManager.TYPE_WIFI) {
						networkClass = UNKNOWN_TYPE
					} else if (type == ConnectivityManager.TYPE_MOBILE) {
						val tm =
							context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
						type = tm.networkType
						networkClass = type
					}
				}
			} catch (e: Exception) {
				getLogger().d(LOG_TAG, "getNetworkType error=[${e.toStackString()}]")
			}

			// Example: Wi-Fi gives -101, mapped to UNKNOWN_CLASS and labelled WIFI; a mobile LTE
			// code 13 maps to CLASS_4G and gives 4G.
			when (toNetworkClass(networkClass)) {
				UNKNOWN_CLASS -> networkType = "WIFI"
				CLASS_2G -> networkType = "2G"
				CLASS_3G -> networkType = "3G"
				CLASS_4G -> networkType = "4G"
				CLASS_5G -> networkType = "5G"
			}
		}
		return networkType
	}

	fun isMobileNetwork(context: Context?): Boolean {
		if (context == null) {
			getLogger().d(LOG_TAG, "isMobileNetwork, context is null, return it.")
			return false
		}
		return (NetworkType.typeMobile == getConnectionType(context))
	}

	@SuppressLint("MissingPermission")
	fun isNetworkConnected(context: Context): Boolean {
		try {
			(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
				?.run {
					activeNetworkInfo?.run {
						// Either flag counts as connected; a null service or no active network
						// gives false.
						return isAvailable || isConnected
					}
					return false
				}
		} catch (e: Exception) {
			getLogger().d(LOG_TAG, "isNetworkConnected exception")
		}
		return false
	}

	fun isNetworkUsageEnable(context: Context?, requiredNetworkType: Int): Boolean {
		if (context == null) {
			getLogger().d(
				LOG_TAG,
				"isNetworkUsageEnable, context is null.return it. requiredNetworkType = $requiredNetworkType"
			)
			return false
		}
		// Relies on the ordering none < mobile < wifi: requiring typeMobile accepts mobile or
		// Wi-Fi, while requiring typeWifi accepts only Wi-Fi.
		return getConnectionType(context) >= requiredNetworkType
	}

	fun isWifiNetwork(context: Context?): Boolean {
		if (context == null) {
			getLogger().d(LOG_TAG, "isWifiNetwork, context is null, return it.")
			return false
		}
		return (NetworkType.typeWifi == getConnectionType(context))
	}

	fun registerNetworkReceiver(receiver: BroadcastReceiver) {
		// Below API level N nothing is registered, so the receiver gets no connectivity broadcasts
		// there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val application = GlobalConfigHelper.application
			val filter = IntentFilter()
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
			application.registerReceiver(receiver, filter)
		}
	}

	/**
	 * Any code not listed, including 0, falls to CLASS_UNKNOWN.
	 */
	private fun toNetworkClass(networkType: Int): Int {
		return when (networkType) {
			TYPE_GPRS, TYPE_EDGE, TYPE_CDMA, TYPE_1XRTT, TYPE_IDEN -> CLASS_2G
			TYPE_UMTS, TYPE_EVDO_0, TYPE_EVDO_A, TYPE_HSDPA, TYPE_HSUPA, TYPE_HSPA, TYPE_EVDO_B, TYPE_EHRPD, TYPE_HSPAP -> CLASS_3G
			TYPE_LTE -> CLASS_4G
			TYPE_NR -> CLASS_5G
			UNKNOWN_TYPE -> UNKNOWN_CLASS
			else -> CLASS_UNKNOWN
		}
	}

	/**
	 * Values rise from none to mobile to Wi-Fi, and isNetworkUsageEnable compares them
	 * numerically.
	 */
	@Retention(AnnotationRetention.SOURCE)
	annotation class NetworkType {
		companion object {
			/**
			 * 不可用的网络
			 */
			const val typeNone = 0
			/**
			 * 移动网络
			 */
			const val typeMobile = 1
			/**
			 * wifi网络
			 */
			const val typeWifi = 2
		}
	}
}
