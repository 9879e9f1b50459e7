package com.oplus.games.explore.card

import com.heytap.cdo.card.domain.dto.CardDto
import com.oplus.common.card.interfaces.CardData

/**
 * One explore card as the card list shows it, filled from the server's card by
 * ExploreCardConverter; a list card keeps its items in [children]. The index is the card code, or a
 * local code such as the list footer's.
 */
class ExpCard(private var index: Int = 0) : CardData {

    var card: CardDto? = null
    val ext: MutableMap<String, String> = HashMap()
    val children: MutableList<ExpCard> = ArrayList()

    // title card
    var title: String = ""
    var iconType: Int = 0
    var actionParam: String = ""
    var icon: String = ""

    // thread and banner cards
    var username: String = ""
    var avatar: String = ""
    var threadTitle: String = ""
    var ups: Int = 0
    var isUped: Boolean = false
    var leafCount: Int = 0
    var hits: Long = 0
    var thumb: String = ""
    var detailUrl: String = ""
    var threadType: Int = 0
    var videoLink: String = ""
    var ratio: String = ""

    // review cards
    var selected: Boolean = false
    val pics: MutableList<String> = ArrayList()
    var resourceTitle: String = ""
    var resourceBgImageUrl: String = ""
    var resourceIconUrl: String = ""
    var pkgName: String = ""
    var content: String = ""
    var createTime: Long = 0
    var resourcePoint: Int = 0
    var userPoint: Int = 0
    var userId: String = ""
    var rid: Long = 0
    var parentId: Long = 0
    var rootId: Long = 0
    var downs: Int = 0
    var isDowned: Boolean = false
    var pageIndex: Int = 0
    var isLiked: Boolean = false
    var isFollowed: Boolean = false

    /** 0 none, 1 liked, 2 followed. */
    var status: Int = 0

    /** For the list footer: 2 once the list has no more pages. */
    var footerType: Int = 0

    override fun getIndex(): Int = index

    override fun setIndex(index: Int) {
        this.index = index
    }
}
