package com.oplus.games.gamecenter.detail

/** A page that tells its children its page number, for their pre_page_num. */
interface PageNumProvider {
    fun getPageNum(): String?
}
