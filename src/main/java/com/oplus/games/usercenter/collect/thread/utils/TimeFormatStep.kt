package com.oplus.games.usercenter.collect.thread.utils

/** One step of the collect time's text: an elapsed value in its unit, or the date it was collected. */
interface TimeFormatStep {
    var originCollectTime: Long

    fun format(time: Long): String
}
