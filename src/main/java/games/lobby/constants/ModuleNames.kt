/*
 * Two module name strings, kept as constants for shared use.
 */
package games.lobby.constants

object ModuleNames {
    const val GAMESLOBBY_MODULE = "gameslobby"
    const val H5_PLAY_MODULE = "h5play"
}
