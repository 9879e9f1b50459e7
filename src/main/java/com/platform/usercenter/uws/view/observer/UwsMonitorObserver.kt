/*
 * Measures WebView page behaviour for one fragment and reports it as string maps. The observer
 * registers itself with the fragment when constructed, and onCreate records the start time. The
 * two entry points, onPageFinish and onPreDestroy, each build a map: a load-time map when a page
 * finishes, and a page-summary map before teardown. Both maps go through uploadData, which reads
 * the cloud "monitorSample" config, picks a sampling rate and, if the sample passes, adds the log
 * tag and event id before handing the map to AutoTrace.
 */
package com.platform.usercenter.uws.view.observer

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.torlevex.usercenter.api.provider.IPublicServiceProvider
import com.platform.usercenter.tools.algorithm.SampleHelper
import com.platform.usercenter.tools.datastructure.StringUtil
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.uws.util.UwsUrlUtil
import com.platform.usercenter.uws.view.UwsMelvoMexFragment

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * H5监控上报
 *
 */
class UwsMonitorObserver(private val mFragment: UwsMelvoMexFragment) : UwsBaseObserver() {

    /**
     * Set from System.nanoTime() in onCreate. If onCreate never runs, it stays 0 and
     * page_stay_time becomes the raw nanoTime converted to milliseconds.
     */
    private var mCreateTime: Long = 0

    companion object {
        private const val TAG = "UwsMonitorObserver"

        private const val LOG_TAG_106 = "106"
        private const val LOG_EVENT_ID_106 = "10607100001"

        /**
         * Used when the config string is empty or has no "webview" key.
         */
        private const val DEFAULT_SAMPLE_RATE = 0.2

    }

    init {
        // Registering here ties onCreate to the fragment's lifecycle, and onCreate is where
        // mCreateTime is set.
        mFragment.addLifecycleObserver(this)
    }

    /**
     * 采集加载耗时信息
     */
    private fun collectLoadData(url: String): MutableMap<String, String>? {
        // The duration depends on the client's pageStartTime, so without a client there is nothing
        // to report.
        if (mFragment.mWebViewClient == null) {
            return null
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        map["business"] = "h5_time_consume"
        map["url_path"] = url
        val netType: String = UCDeviceInfoUtil.getNetworkName(mFragment.context)
        map["net_type"] = netType
        // 网络运营商
        val operateId: String = UCDeviceInfoUtil.getOperators(mFragment.context)
        map["operate_id"] = operateId
        // 时长
        val time: Long = TimeUnit.NANOSECONDS.toMillis(
                System.nanoTime() - mFragment.mWebViewClient.pageStartTime
        )
        map["time_ms"] = time.toString()
        // Buckets the duration into whole seconds, capped at 5. For example, 900 ms gives "0",
        // 3400 ms gives "3" and 7200 ms gives "5".
        map["time_rank"] = if (time >= 5000L) "5" else (time / 1000).toString()
        // 当前 fragmentName
        val fragmentName: String = mFragment.javaClass.simpleName
        map["fragment_path"] = fragmentName
        return map
    }

    /**
     * 采集所有webView监控信息
     */
    private fun collectMonitorData(): MutableMap<String, String>? {
        if (mFragment.mWebView == null || mFragment.mWebViewClient == null) {
            return null
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        map["business"] = "webview_monitor"
        val isNull = mFragment.mWebView == null
        map["webview_is_null"] = if (isNull) "1" else "0"
        val urlString = getUrlString()
        // "1" when getGrayUrl returns a string that differs from the current URL.
        val isGray = if (isNull) false else urlString != UwsUrlUtil.getGrayUrl(urlString)
        map["url_path"] = urlString
        map["gray"] = if (isGray) "1" else "0"
        // Time since onCreate, in milliseconds.
        val time: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mCreateTime)
        map["page_stay_time"] = time.toString()
        // 当前 FragmentName
        val fragmentName: String = mFragment.javaClass.simpleName
        map["fragment_path"] = fragmentName
        val isStart = mFragment.mWebViewClient == null || mFragment.mWebViewClient.pageStartTime != 0L
        map["page_start"] = isStart.toString()

        return map
    }

    /**
     * 获取当前URL路径
     */
    private fun getUrlString(): String {
        // Falls back to an empty string when there is no WebView or no shown URL.
        return if (mFragment.mWebView == null || mFragment.mWebView!!.curShowUrl == null)
            ""
        else
            mFragment.mWebView!!.curShowUrl
    }

    override fun onCreate(owner: LifecycleOwner) {
        mCreateTime = System.nanoTime()
    }

    fun onPageFinish(url: String) {
        // Finishes for any URL other than the one currently shown are ignored.
        if (getUrlString() == url) {
            val map = collectLoadData(url)
            if (map != null) {
                uploadData(map)
            }
        }
    }

    fun onPreDestroy() {
        val map = collectMonitorData()
        if (map != null) {
            uploadData(map)
        }
    }

    /**
     * 上传数据，根据 cloud 配置进行采样
     * cloud配置 eg："monitorSample": {"webview": 0.3}
     */
    private fun uploadData(map: MutableMap<String, String>) {
        // Any throwable from the router lookup, the cast, reading the config, JSON parsing or
        // sampling is caught and only logged, so a failed report never reaches the caller and
        // nothing is uploaded.
        try {
            val publicServiceProvider = ARouter.getInstance().build("/PublicService/provider")
                    .navigation() as IPublicServiceProvider
            val sampleRateJSON = publicServiceProvider.getCloudConfig("monitorSample")
            // 采样
            if (SampleHelper.isSampled(getSampleRateByConfig(sampleRateJSON))) {
                uploadDataInner(map)
            }
        } catch (throwable: Throwable) {
            UCLogUtil.d(TAG, throwable.message)
        }
    }

    /**
     * H5 页面监控信息上报
     */
    private fun uploadDataInner(map: MutableMap<String, String>) {
        try {
            // Added last, so these values overwrite any same-named keys already in the map.
            map["log_tag"] = LOG_TAG_106
            map["event_id"] = LOG_EVENT_ID_106
            AutoTrace.get().upload(map)
        } catch (throwable: Throwable) {
            UCLogUtil.d(TAG, throwable.message)
        }
    }

    /**
     * 获取采样率
     *
     * @param sampleRateJSON string
     * @return sample
     */
    private fun getSampleRateByConfig(sampleRateJSON: String?): Double {
        // For example, '{"webview": 0.3}' gives 0.3, while '{}' or an empty or null string gives
        // 0.2. Malformed JSON throws here, and uploadData catches it.
        return if (StringUtil.isEmpty(sampleRateJSON)) {
            DEFAULT_SAMPLE_RATE
        } else JSONObject(sampleRateJSON).optDouble("webview", DEFAULT_SAMPLE_RATE)
    }
}
