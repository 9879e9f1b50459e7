/*
 * Holds Tangram card type names: two shared ones, plus light and dark sets. Each dark name is the
 * light name with a _Dark suffix, so code can choose a set by theme.
 */
package games.lobby.constants

/**
 * Tangram 卡片类型常量
 * 定义游戏大厅的各种卡片类型
 */
object CardTypes {

    // 卡片类型
    const val GAMES_LOBBY_SMALL_CARD = "GamesLobbySmallCard"
    const val GAMES_LOBBY_BANNER = "GamesLobbyBanner"

    /**
     * 浅色模式卡片类型
     */
    object LightCardNames {
        const val TITLE_CARD = "GamesLobbyTitleCard"
        const val TITLE_MORE = "GamesLobbyTitleMore"
        const val BIG_CARD = "GamesLobbyBigCard"
        const val LIST_ITEM = "GamesLobbyListItem"
        const val BOTTOM_MORE = "GamesLobbyBottomMore"
    }

    /**
     * 深色模式卡片类型
     */
    object DarkCardNames {
        /**
         * Each value equals the matching LightCardNames entry plus _Dark; keep the pairs in step
         * when adding one.
         */
        const val TITLE_CARD = "GamesLobbyTitleCard_Dark"
        const val TITLE_MORE = "GamesLobbyTitleMore_Dark"
        const val BIG_CARD = "GamesLobbyBigCard_Dark"
        const val LIST_ITEM = "GamesLobbyListItem_Dark"
        const val BOTTOM_MORE = "GamesLobbyBottomMore_Dark"
    }
}
