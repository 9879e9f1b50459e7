package com.oplus.common.view

/** A search hint word and the time span (ms) in which it is shown. */
class SearchWordItem(val keyword: String?, val startTime: Long, val endTime: Long) {

    /** Whether the word is to be shown at [now]; a zero end time never expires. */
    fun isShowing(now: Long): Boolean = now >= startTime && (endTime <= 0 || now < endTime)
}
