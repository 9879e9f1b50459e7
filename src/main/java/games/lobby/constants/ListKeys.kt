/*
 * String keys for paging, ranking, images and more-card parameters, grouped so that callers share
 * one spelling.
 */
package games.lobby.constants

/**
 * 列表和分页相关的常量
 */
object ListKeys {

    // 分页相关
    const val PAGE_NO_KEY = "pageNo"

    // 排行相关
    const val RANK_ID_KEY = "rankId"

    // 图片相关
    const val IMAGE_URL_KEY = "imageUrl"

    /**
     * 更多卡片相关的常量
     */
    object MoreCardKeys {
        const val GAMES_LOBBY = "games_lobby"
        /**
         * A path, unlike the other entries here, which are key names.
         */
        const val MORE_CARD_PATH = "/tangram/more_card"
        const val URL_KEY = "url"
        const val INDEX_KEY = "index"
        /**
         * These values match the same-named keys in PageParamKeys.
         */
        const val APP_ID_KEY = "appid"
        const val APP_ICON_KEY = "appIcon"
        const val CARD_TYPE_KEY = "card_type"
        const val PKG_NAME_KEY = "pkgName"
        const val TITLE_KEY = "title"
        const val PRE_PAGE_ID_KEY = "pre_page_id"
        const val FROM_SCENES_KEY = "fromScenes"
    }
}
