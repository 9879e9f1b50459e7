package dalranex

/**
 * Keys used for the game settings
 */
object GameSettingKeys {

    /**
     * notification ways key
     */
    const val NOTIFICATION_WAYS = "notification_ways"

    /**
     * suspension notice key
     */
    const val SUSPENSION_NOTICE = "suspension_notice"

    /**
     * weak text key
     */
    const val WEAK_TEXT_REMINDING = "weak_text_reminding"

    /**
     * barrage notification key
     */
    const val BARRAGE_NOTICE = "barrage_notice"


    /**
     * block notification key
     */
    const val SHIELDING_NOTIFICATION = "shielding_notification"

    /**
     * Key for the game mode blocking notification.
     */
    const val GAME_MODE_BLOCK_NOTIFICATION = "game_mode_block_notification"

    /**
     * notify instructions key
     */
    const val NOTIFY_INSTRUCTIONS = "notify_instrucitons"

    /**
     * OPTION_0 to OPTION_3 are plain integers 0 through 3. Nothing in this object ties them to any
     * key above, so callers decide which key they apply to.
     */
    const val OPTION_0 = 0

    const val OPTION_1 = 1

    const val OPTION_2 = 2

    const val OPTION_3 = 3
}
