package com.oplus.games.search.data

/**
 * One game in the search results (card type 10001): what its card shows and where its buttons go.
 */
class SearchGameData : BaseSearchData() {
    var id: Long = 0
    override var type: Int = 0
    var iconUrl: String? = null
    var title: String? = null
    var pkgName: String? = null
    var point: Int = 0
    var reviewNum: Int = 0
    var tags: List<TagData>? = null
    var detailUrl: String? = null
    var oneLink: String = ""
    var downloadJumpType: Int = 0
    var isInstalled: Boolean = false
    var gameShowThread: GameShowThread? = null

    val gameId: Long
        get() = id
    val name: String?
        get() = title
    var desc: String? = null
    var status: Int = 0
    var source: Int = 0
}
