package games.lobby.constants

/** The versions of the lobby's templates that ship in the app's assets (`<type>.out`, dark ones `<type>_Dark.out`). */
object MemoryVersionCache {
    val versions: Map<String, Long> = mapOf(
        CardTypes.GAMES_LOBBY_SMALL_CARD to 1L,
        CardTypes.LightCardNames.TITLE_CARD to 1L,
        CardTypes.LightCardNames.BIG_CARD to 1L,
        CardTypes.GAMES_LOBBY_SMALL_CARD + "_Dark" to 1L,
        CardTypes.DarkCardNames.TITLE_CARD to 1L,
        CardTypes.DarkCardNames.BIG_CARD to 1L
    )
}
