package com.oplus.games.search.data

/**
 * A prize tag on a search result, shown by its name.
 */
class TagData(
    val prizeTagId: Long,
    val prizeName: String,
    val jumpUrl: String?,
    val tagType: Int
) {
    val tagName: String
        get() = prizeName
}
