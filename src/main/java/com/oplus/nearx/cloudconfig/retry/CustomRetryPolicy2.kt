/*
 * Schedules delayed config update retries on a single-thread scheduler and sends a tracking event
 * once the retry count is used up. init must run first to supply the context, the CloudConfig
 * controller and the base report data; without it no update check or report happens. Each new tag
 * given to setTag calls restartRetry, which schedules a fixed-rate task that performs one
 * checkUpdate and then cancels itself. The remaining count is read and changed both by setTag
 * callers and by the scheduler thread. After release, later tags schedule nothing.
 */
package com.oplus.nearx.cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.nearx.cloudconfig.util.ConfigUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CustomRetryPolicy2(private var retryNum: Int = 3, private var retryTime: Long = 30) : RetryPolicy {

    private var calculationNum: Int = 0
    private var mScheduleService: ScheduledExecutorService? = null
    private var mConfigCtrl: CloudConfig? = null
    private var mScheduledFuture: ScheduledFuture<*>? = null
    private var mNetState = false
    private var currTime: String = ""
    private var mContext: Context? = null
    private val netDownStateErrorMsg = "网络处于关闭状态....重试失败"
    private val netConnectStateErrorMsg = "网络处于连接状态....重试失败"
    /** 总的上报数据  */
    private var mStatisticsData: MutableMap<String, String>? = null

    /**
     * Non-positive arguments fall back to 3 retries and 30 seconds, so CustomRetryPolicy2(0, -5)
     * behaves like the defaults.
     */
    init {
        if (retryNum <= 0) {
            retryNum = 3
        }
        if (retryTime <= 0) {
            retryTime = 30
        }
        calculationNum = retryNum
        mScheduleService = Executors.newScheduledThreadPool(1)
    }

    private fun cancelTask() {
        mScheduledFuture?.let {
            mConfigCtrl?.getLogger()?.log(
                "CustomPolicyTAG",
                "custom retry policy cancel Task"
            )
            // The reference is cleared only when cancellation succeeds; if cancel fails, the old
            // future is kept.
            if (it.cancel(true)) {
                mScheduledFuture = null
            }
        }
    }

    private fun reportStatistics() {
        mContext?.let {
            mConfigCtrl?.trackEvent(
                it,
                "10010",
                "10013",
                buildStatisticsMap(
                    if (mNetState) -10 else -9,
                    "false",
                    if (mNetState) netConnectStateErrorMsg else netDownStateErrorMsg
                )
            )
        }
    }

    /** 定时任务 对象  */
    private fun scheduleRetryTask(): ScheduledFuture<*>? {
        return mScheduleService?.scheduleAtFixedRate(
            Runnable {
                if (mScheduleService == null || !mScheduleService!!.isShutdown) {
                    mNetState = mContext?.let { ConfigUtils.isNetworkAvailable(it) } ?: false
                    if (!Thread.currentThread().isInterrupted) {
                        // With no network a retry runs regardless of the remaining count. With
                        // network it runs only while the count is positive; otherwise the count is
                        // refilled.
                        if (!mNetState) {
                            performRetry()
                        } else {
                            if (mNetState && calculationNum > 0) {
                                performRetry()
                            } else {
                                calculationNum = retryNum
                            }
                        }
                    } else {
                        mConfigCtrl?.getLogger()?.log(
                            "CustomPolicyTAG",
                            "custom retry policy exception"
                        )
                    }
                }
            },
            retryTime,
            retryTime,
            TimeUnit.SECONDS
        )
    }

    private fun restartRetry() {
        // With retryNum 3, three distinct tags each schedule one retry, taking the count from 3 to
        // 2, 1 and 0. A fourth tag refills the count to 3 and reports the event instead of
        // scheduling.
        if (calculationNum > 0) {
            if (mScheduledFuture != null) {
                cancelTask()
            }
            mScheduledFuture = scheduleRetryTask()
        } else {
            calculationNum = retryNum
            reportStatistics()
        }
    }

    /** 执行一次重试  */
    private fun performRetry() {
        mConfigCtrl?.getLogger()?.log(
            "CustomPolicyTAG",
            "custom retry policy netState:$mNetState start"
        )
        mConfigCtrl?.checkUpdate(true)
        // Cancelling right after the decrement ends the fixed-rate schedule, so a scheduled task
        // normally issues a single update check.
        calculationNum--
        cancelTask()
    }

    /**
     * 封装 重试时的上报数据
     */
    private fun buildStatisticsMap(
        state: Int,
        success: String,
        errorMessage: String
    ): Map<String, String> {
        mStatisticsData?.put("time_stamp", System.currentTimeMillis().toString() + "")
        mStatisticsData?.put("step", state.toString() + "")
        mStatisticsData?.put("is_success", success)
        mStatisticsData?.put("is_success", errorMessage)
        // toMap returns a copy, so later puts do not change maps already handed to trackEvent.
        // Before init, an empty map is returned.
        return mStatisticsData?.toMap() ?: ConcurrentHashMap()
    }

    override fun release() {
        cancelTask()
        mScheduleService?.shutdownNow()
        mScheduleService = null
    }

    override fun reset() {
        calculationNum = retryNum
    }

    /**
     * Converts seconds to milliseconds, so 30 becomes 30000.
     */
    override fun getRetryInterval() = retryTime * 1000

    override fun setTag(tag: String) {
        // Repeating the same tag does nothing; only a changed tag restarts retrying.
        if (currTime != tag) {
            currTime = tag
            restartRetry()
        }
    }

    override fun init(cloudConfigCtrl: CloudConfig, context: Context, map: Map<String, String>) {
        mContext = context
        mConfigCtrl = cloudConfigCtrl
        mStatisticsData = map.toMutableMap()
        mStatisticsData?.put("net_type", DeviceInfo.getNetworkType(context))
        mStatisticsData?.put("client_version", "3.3.0")
    }
}
