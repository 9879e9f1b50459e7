package com.oplus.games.genre.data

import com.heytap.global.games.search.dto.res.GenreDto

/**
 * One game of a genre list, read from its search result: the card shows its icon, title, score,
 * review count and genre tags, and its buttons play it or open its store page.
 */
interface GenreGameItem {
    val title: String?

    fun genres(): List<GenreDto>?

    fun pkgName(): String?

    fun iconUrl(): String?

    fun downloadJumpType(): Int

    fun reviewNum(): Int

    fun point(): Int

    fun onelink(): String?

    val genres: List<GenreDto>?
        get() = genres()
    val pkgName: String?
        get() = pkgName()
    val iconUrl: String?
        get() = iconUrl()
    val point: Int
        get() = point()
    val reviewCount: Int
        get() = reviewNum()

    /** The store jump type. */
    val downloadId: Int
        get() = downloadJumpType()

    /** The store link. */
    val downloadUrl: String?
        get() = onelink()
}
