/*
 * Constant key names and page/event codes for analytics reporting; EventReporter writes several of
 * these keys into its parameter maps. The nested objects group event codes by page.
 */
package analytics

object EventKeys {
    const val CHANNEL_ID = "channel_id"
    const val CARD_TYPE = "card_type"
    const val CARD_POS = "card_pos"
    const val POS = "pos"
    const val PRE_CARD_POS = "pre_card_pos"
    const val PRE_POS = "pre_pos"
    const val FROM_ID = "from_id"
    const val PAGE_ID = "page_id"
    const val PRE_PAGE_ID = "pre_page_id"
    const val URL = "url"
    const val APP_ID = "app_id"
    const val EXPO_DUR = "expo_dur"
    const val PLAY_TIME = "play_time"
    const val SSOID = "ssoid"
    const val GAID = "gaid"

    /**
     * Each event code here starts with its object's PAGE_CODE followed by a numeric suffix.
     */
    object PageEventIds01 {
        const val PAGE_CODE = "11_01"
        const val EVENT_CODE = "11_01_001"
    }
    object PageEventIds02 {
        const val PAGE_CODE = "11_02"
        const val EVENT_003 = "11_02_003"
        const val EVENT_001 = "11_02_001"
        const val EVENT_002 = "11_02_002"
    }
    object PageEventIds03 {
        const val PAGE_CODE = "11_03"
        const val EVENT_001 = "11_03_001"
        const val EVENT_002 = "11_03_002"
    }
}
