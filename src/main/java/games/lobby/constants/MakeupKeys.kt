/*
 * String keys: three plain entry names and three prefixed makeup_ for local, type and version.
 */
package games.lobby.constants

object MakeupKeys {

    const val DATA_KEY = "data"
    const val END_KEY = "end"
    const val RECENT_KEY = "recent"

    const val MAKEUP_LOCAL_KEY = "makeup_local"
    const val MAKEUP_TYPE_KEY = "makeup_type"
    const val MAKEUP_VERSION_KEY = "makeup_version"
}
