/*
 * Wraps a GenreGameItem as a paging card with a fixed card code.
 */
package com.oplus.games.genre.data

import com.oplus.common.card.PagingCard

class GenreCardItem(val data: GenreGameItem) : PagingCard {

    override fun getCardCode(): Int {
        return 3143
    }

}
