package games.lobby.constants

/** The versions of the lobby's templates that ship in the app's assets (`<type>.out`). */
object MemoryVersionCache {
    val versions: Map<String, Long> = mapOf(
        CardTypes.GAMES_LOBBY_SMALL_CARD to 1L,
        CardTypes.LightCardNames.TITLE_CARD to 1L,
        CardTypes.LightCardNames.BIG_CARD to 1L
    )
}
