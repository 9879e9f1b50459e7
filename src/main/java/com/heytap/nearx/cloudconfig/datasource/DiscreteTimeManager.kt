/*
 * Decides whether a check-update may run yet and how long to wait before sending it. It uses six
 * comma-separated numbers from the server plus the time of the last check. loadIntervalParams
 * restores both values from SPUtils, and the two save methods update memory and storage together.
 * Every new parameter string is parsed into a fresh IntervalTimeParams that the query methods
 * read.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.text.TextUtils
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.basekit.sp.SPUtils

class DiscreteTimeManager(cloudConfigCtrl: CloudConfigCtrl) {

    private val logger = cloudConfigCtrl.logger

    /**
     * Replaced as a whole on each apply, never edited field by field, so getDelayTime and
     * isRequestIntervalElapsed always see one parsed set.
     */
    private var intervalTimeParams: IntervalTimeParams = IntervalTimeParams()

    /**
     * Epoch milliseconds of the last check; it stays 0 until loaded or saved, so the elapsed time
     * then equals the current epoch time.
     */
    private var lastCheckUpdateTime = 0L

    /**
     * 解析以逗号分隔的 6 个离散参数，格式不正确时返回空参数列表
     */
    private fun parseIntervalParams(intervalParams: String): List<Long> {
        // Field 0 is kept as is, and fields 1 to 5 are minutes turned into milliseconds. Fields 1
        // and 2 are merged into one random value, so success yields five values. For example,
        // "1,1440,2880,10080,3,10" gives switch 1, a random minimum interval of 1440 to 2880
        // minutes, and a 10080-minute threshold. It also gives maximum delays of 3 and 10 minutes.
        return try {
            val intervalParamsList = intervalParams.split(",").takeIf { it.size == discreteTimeParamsSize }
                    ?: run {
                        logger.debug(TAG_DELAY, "服务端设置未配置离散参数或格式不正确")
                        return BLANK_INTERVAL_PARAMETER_LIST
                    }
            val params = LongArray(5).apply {
                this[0] = intervalParamsList[0].toLong()
                // The value is drawn once per apply, so every load or save picks a new minimum
                // interval. If field 1 exceeds field 2, the range is empty, random throws, and the
                // catch below returns zeros.
                this[1] = ((intervalParamsList[1].toLong() * 60 * 1000..intervalParamsList[2].toLong() * 60 * 1000).random())
                this[2] = intervalParamsList[3].toLong() * 60 * 1000
                this[3] = intervalParamsList[4].toLong() * 60 * 1000
                this[4] = intervalParamsList[5].toLong() * 60 * 1000
            }
            params.asList()
        } catch (e: Exception) {
            logger.debug(TAG_DELAY, "服务端设置未配置离散参数或格式不正确")
            return BLANK_INTERVAL_PARAMETER_LIST
        }
    }

    private fun applyIntervalParams(intervalParams: String) {
        intervalTimeParams = IntervalTimeParams().apply {
            // On failure the blank list has six entries, but only the first five are read, so both
            // outcomes fill every field.
            parseIntervalParams(intervalParams).let { v ->
                randomRequestSwitch = v[0]
                minRequestInterval = v[1]
                longIntervalThreshold = v[2]
                longIntervalMaxDelay = v[3]
                shortIntervalMaxDelay = v[4]
            }
        }
    }

    private fun setLastCheckUpdateTime(time: Long) {
        lastCheckUpdateTime = time
    }

    /**
     * Only exactly 1 enables random timing; 0 or any other value disables it.
     */
    fun isRandomTimeRequestEnabled() = intervalTimeParams.randomRequestSwitch == 1L

    /**
     * 根据设置的延迟时间参数来获取最终的延迟时间
     */
    fun getDelayTime(): Long {
        val lastCheckUpdateTime = lastCheckUpdateTime
        val intervalTimeLong = intervalTimeParams
        // If at least longIntervalThreshold has passed since the last check, the long-gap maximum
        // is used; otherwise the short one is. With the default string, more than 7 days since the
        // last check allows up to 3 minutes of delay; less allows up to 10.
        val delayTime = if (System.currentTimeMillis() - lastCheckUpdateTime >= intervalTimeLong.longIntervalThreshold) {
            logger.debug(TAG_DELAY, "离散时间1: ${intervalTimeLong.longIntervalMaxDelay / 1000}seconds")
            intervalTimeLong.longIntervalMaxDelay
        } else {
            logger.debug(TAG_DELAY, "离散时间2: ${intervalTimeLong.shortIntervalMaxDelay / 1000}seconds")
            intervalTimeLong.shortIntervalMaxDelay
        }
        // The result is uniform over 0 to delayTime inclusive, so all-zero parameters always give
        // 0.
        val delayTimeLong = (0..delayTime).random()
        logger.debug(TAG_DELAY, "请求延迟时间: ${delayTimeLong / 1000}seconds")
        return delayTimeLong
    }

    fun loadIntervalParams(enableRandomTimeRequest: Boolean, intervalParamsKey: String, lastCheckUpdateTimeKey: String) {
        val intervalParams = SPUtils.getString(intervalParamsKey)
        setLastCheckUpdateTime(SPUtils.getLong(lastCheckUpdateTimeKey))
        // When nothing is stored, enabled random timing uses the default string. Otherwise zeros
        // are used, which turn the switch off and make the minimum interval and both delays 0.
        if (TextUtils.isEmpty(intervalParams)) {
            if (enableRandomTimeRequest) applyIntervalParams(DEFAULT_INTERVAL_PARAMETER) else applyIntervalParams(BLANK_INTERVAL_PARAMETER)
        } else {
            intervalParams?.let { applyIntervalParams(it) }
        }
        logger.debug(TAG_DELAY, "intervalParameter is $intervalTimeParams")
    }

    //判断是否达到请求最小间隔时间
    fun isRequestIntervalElapsed(): Boolean {
        val minRequestInterval = intervalTimeParams.minRequestInterval
        return if (System.currentTimeMillis() - lastCheckUpdateTime >= minRequestInterval) {
            true
        } else {
            logger.debug(TAG_DELAY, "当前时间不满足请求必须间隔时间:${minRequestInterval / 1000 / 60}minutes")
            false
        }
    }

    fun saveIntervalParams(intervalParamsKey: String, partingProductMinutes: String) {
        // The string is applied first and then stored raw, even if malformed, so later loads parse
        // the same text and get the same fallback.
        applyIntervalParams(partingProductMinutes)
        SPUtils.putString(intervalParamsKey, partingProductMinutes)
    }

    fun saveLastCheckUpdateTime(lastCheckUpdateTimeKey: String, time: Long) {
        // Memory and storage are kept equal, so the next loadIntervalParams restores this time.
        setLastCheckUpdateTime(time)
        SPUtils.putLong(lastCheckUpdateTimeKey, time)
    }

    companion object {
        private const val TAG_DELAY = "Delay"
        private val BLANK_INTERVAL_PARAMETER_LIST = listOf(0L, 0L, 0L, 0L, 0L, 0L)
        private const val DEFAULT_INTERVAL_PARAMETER = "1,1440,2880,10080,3,10"
        private const val BLANK_INTERVAL_PARAMETER = "0,0,0,0,0,0"
        private const val discreteTimeParamsSize = 6
    }
}
