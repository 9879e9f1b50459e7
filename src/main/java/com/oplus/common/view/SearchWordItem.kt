package com.oplus.common.view

import com.heytap.global.games.search.dto.res.cond.SearchWordDto

/** A search hint word and the time span (ms) in which it is shown. */
class SearchWordItem(val keyword: String?, val startTime: Long, val endTime: Long) {

    constructor(dto: SearchWordDto) : this(dto.keyword, dto.startTime, dto.endTime)

    /** Whether the word is to be shown at [now]; a zero end time never expires. */
    fun isShowing(now: Long): Boolean = now >= startTime && (endTime <= 0 || now < endTime)
}
