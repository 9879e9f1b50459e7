/*
 * Picks the cloud-config CDN host for the device's country and registers a bundled hardcoded
 * config. onAttach must run first: it stores the CloudConfigCtrl and registers the resource named
 * "hardcode_" plus the default host, if one exists, as the hardcode source. getHost re-resolves
 * the host only when network use is allowed and connected, and the country changed, the cached
 * host is not a valid URL, or the last check found it unreachable. The volatile fields cache the
 * country, host and reachability between calls, so getHost can return a stale or empty host.
 */
package com.heytap.nearx.cloudconfig

import android.net.Uri
import com.heytap.env.TestEnv
import com.heytap.nearx.cloudconfig.api.AreaCode
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.env.AreaEnv
import com.heytap.nearx.cloudconfig.impl.CountryCodeHandler
import com.heytap.nearx.cloudconfig.stat.Const
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.heytap.nearx.cloudconfig.util.isNetworkConnected
import com.heytap.nearx.cloudconfig.util.Logger
import java.io.InputStream
import java.net.InetAddress

class DynamicAreaHost : AreaHost {

    companion object {
        /** System property of the region the user confirmed. */
        const val UserRegionCodeConfirm = "persist.sys.oplus.region.confirm"

        /** System property of the region the tracking pipeline reports. */
        const val TrackRegionCode = "ro.oplus.track.region"

        private const val hardcodePrefix = "hardcode_"

        private val defaultEntityCn: AreaHostEntity = AreaHostEntity(
            "CN",
            AreaCode.CN.host()
        )

        private val defaultEntitySea: AreaHostEntity = AreaHostEntity(
            "SEA",
            AreaCode.SEA.host()
        )

        /**
         * Read from AreaEnv on every access; an empty string when the URL has no host part.
         */
        private val configHost: String get() = Uri.parse(AreaEnv.configUrl("")).host ?: ""
        private val cnHost: String get() = Uri.parse(AreaEnv.cnUrl()).host ?: defaultEntityCn.host
    }

    /**
     * Captured once at construction, so later AreaEnv changes do not affect the hardcode file name
     * or the non-CN base host.
     */
    private val defaultHost: String = configHost

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    // 当前 countryCode
    @Volatile
    private var currentCountryCode: String = ""

    // 当前 host
    @Volatile
    private var currentHost: String = ""

    // 当前CDN域名是否不可达
    @Volatile
    private var hostUnreachable: Boolean = false

    /**
     * "CN" (exact case) and "OC" (any case) use the CN base host, and every other country uses the
     * default config host. An empty base host or country returns "". If an exception is thrown
     * before the first assignment, the result is "". If it is thrown after that, the result is the
     * unchecked host without a scheme.
     */
    private fun resolveHost(countryCode: String, cloudConfig: CloudConfigCtrl): String {
        var tempHost = if (countryCode != defaultEntityCn.countryCode && countryCode.uppercase() != "OC") {
            defaultHost
        } else {
            cnHost
        }
        if (tempHost.isNullOrEmpty() || countryCode.isEmpty()) {
            return ""
        }

        var finalHost = ""
        //host 前缀以点分割
        try {
            // The first dot-separated label, or the whole string when there is no dot.
            val prefixHost = tempHost.split('.')[0]
            tempHost = if (cloudConfig.debuggable()) {
                TestEnv.cloudConfigUrl()
            } else {
                // "CN".lowercase() is "cn". A first label without "cn" gets the lowercased
                // country appended, e.g. "conf.x.com" with "IN" becomes "conf-in.x.com".
                if (!prefixHost.contains("CN".lowercase()))
                    tempHost.replace(prefixHost, prefixHost + "-" + countryCode.lowercase())
                else
                    tempHost
            }
            // 后续步骤出错时沿用此域名
            finalHost = tempHost
            cloudConfig.logger.info("DynamicAreaHost", "根据国家，当前使用的域名是  $tempHost   ")

            //域名不可达时根据国家切换到默认域名
            hostUnreachable = !isHostReachable(tempHost)
            finalHost = if (hostUnreachable) {
                // The fallback hosts are returned as they are, without withHttpsScheme.
                if (countryCode != defaultEntityCn.countryCode && countryCode.uppercase() != "OC") {
                    defaultEntitySea.host
                } else if (cloudConfig.debuggable()) {
                    TestEnv.cloudConfigUrl()
                } else {
                    defaultEntityCn.host
                }
            } else {
                withHttpsScheme(tempHost)
            }
        }catch (e:Exception){
            cloudConfig.logger.info("DynamicAreaHost", "获取CDN域名出现错误  ${e.message}")
        }
        cloudConfig.logger.info("DynamicAreaHost", "域名连通性判断完成，最终使用域名为  $finalHost")
        return finalHost
    }

    /**
     * Returns null when no resource exists, or when the test lookup throws, which is logged as a
     * warning. The caller owns and closes the stream.
     */
    private fun loadHardcodeStream(isTest: Boolean, logger: Logger): InputStream? {
        val fileName = "$hardcodePrefix$defaultHost"
        var stream: InputStream? = null
        if (!isTest) {
            val classLoader: ClassLoader? = DynamicAreaHost::class.java.classLoader
            classLoader?.let {
                stream = it.getResourceAsStream(fileName)
            }
        } else {
            try {
                stream = TestEnv.cloudConfigResource(fileName)
            } catch (e: Exception) {
                logger.warn("DynamicAreaHost", "无可用hardcode 配置:$fileName, $e")
            }
        }
        return stream
    }

    private fun withHttpsScheme(host: String): String {
        return if (!host.startsWith("http")) {
            "https://$host"
        } else {
            host
        }
    }

    /**
     * Checks only DNS resolution and opens no connection. Any lookup exception counts as
     * unreachable. The lookup can block the calling thread.
     */
    private fun isHostReachable(host: String): Boolean {
        LogUtils.debug("DynamicAreaHost", " 当前正在检查的host is  $host ")
        return try {
            InetAddress.getAllByName(host)
        } catch (e: Exception) {
            arrayOf<InetAddress>()
        }.isNotEmpty()
    }

    override fun getHost(): String {
        cloudConfigCtrl?.let {
            var countryCode = it.countryCode()
            // A missing country code from the controller falls back to CountryCodeHandler's
            // resolution.
            if (countryCode.isNullOrEmpty()) {
                countryCode = CountryCodeHandler.resolveCountryCode(it.getContext(), it.logger)
            }

            val networkConnect = isNetworkConnected(it.getContext())

            //联网开关是否打开
            val connectedOpen = it.isNetworkAllowed()
            if (connectedOpen && networkConnect) {
                // Example: a cached valid host for "IN" with an unchanged country and a reachable
                // host is reused without a new DNS check.
                if (countryCode != currentCountryCode || !Const.getInstance().isValidUrl(currentHost) || hostUnreachable) {
                    currentCountryCode = countryCode
                    currentHost = resolveHost(countryCode, it)
                }
            }
            cloudConfigCtrl?.logger?.run {
                info(
                    "DynamicAreaHost",
                    " 获取当前CDN域名为" + currentHost +
                            "  当前国家为" + countryCode +
                            "    联网开关为" + connectedOpen + "  网络状况为 " +
                            networkConnect
                )
            }
        }

        // Also returned when offline, network is disallowed, or onAttach has not run. It is ""
        // until the first resolution.
        return currentHost
    }

    override fun onAttach(cloudConfig: CloudConfigCtrl) {
        val logger = cloudConfig.logger
        cloudConfigCtrl = cloudConfig
        val countryCode = cloudConfig.countryCode()
        val isTest = cloudConfig.debuggable()
        val hardcodeStream = loadHardcodeStream(isTest, logger)
        if (null != hardcodeStream) {
            // The whole resource is read once. configBytes returns this same array on every call.
            val bytes = hardcodeStream.readBytes()
            cloudConfig.setHardcodeSources(object : IHardcodeSources {
                override fun configBytes(): ByteArray {
                    logger.debug(
                        "DynamicAreaHost",
                        ">>>>> 复制内置域名服务[$defaultHost] <<<<<<"
                    )
                    return bytes
                }
            })
            // Closed only after the bytes are copied, since the registered source uses the copy.
            hardcodeStream.close()
        }

        logger.debug(
            "DynamicAreaHost",
            ">>>>> 初始化域名服务，默认国家码为： $countryCode" + "<"
        )
    }
}
