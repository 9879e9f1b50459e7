/*
 * Acts as a final formatting step: it shows the collect date as yyyy-MM-dd inside a localized
 * string.
 */
package com.oplus.games.usercenter.collect.thread.utils

import com.nearme.common.util.AppUtil
import com.oplus.games.core.utils.DateUtil
import com.oplus.games.explore.R

class DateTextFormatter : ElapsedTimeFormatter() {
    override fun getTimeUnit(): Int {
        return 0
    }

    override fun getBaseTime(): Int {
        return 0
    }

    override fun nextFormatStep(): TimeFormatStep? {
        return null
    }

    /**
     * The scaled elapsed value passed in is ignored; the text comes from originCollectTime.
     */
    override fun format(time: Long): String {
        return AppUtil.getAppContext()
            .getString(R.string.exp_center_collect_at, DateUtil.formatDate("yyyy-MM-dd", originCollectTime))
    }
}
