package com.oplus.games.gamecenter.detail

/** A detail page that hosts tab fragments: its page number, for their pre_page_num. */
interface GameDetailPageHost : PageNumProvider {
    fun pageNumber(): String? = getPageNum()
}
