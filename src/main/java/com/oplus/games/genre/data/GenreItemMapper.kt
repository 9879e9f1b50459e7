/*
 * Adapts a GameItemDto to the GenreGameItem interface through an anonymous object whose members
 * read from the receiving DTO.
 */
package com.oplus.games.genre.data

import com.heytap.global.games.search.dto.res.GameItemDto
import com.heytap.global.games.search.dto.res.GenreDto

fun GameItemDto.toGenreItem(): GenreGameItem {
    // Each member reads the DTO when called, rather than storing values at mapping time.
    return object : GenreGameItem {
        /**
         * The this@toGenreItem label is needed because a bare title inside the object would
         * resolve to this override itself and recurse.
         */
        override val title: String?
            get() = this@toGenreItem.title

        override fun genres(): List<GenreDto>? {
            return this@toGenreItem.genres
        }

        override fun pkgName(): String? {
            return this@toGenreItem.pkgName
        }

        override fun iconUrl(): String? {
            return this@toGenreItem.iconUrl
        }

        override fun downloadJumpType(): Int {
            return this@toGenreItem.downloadJumpType
        }

        override fun reviewNum(): Int {
            return this@toGenreItem.reviewNum
        }

        override fun point(): Int {
            return this@toGenreItem.point
        }

        override fun onelink(): String? {
            return this@toGenreItem.onelink
        }

    }
}
