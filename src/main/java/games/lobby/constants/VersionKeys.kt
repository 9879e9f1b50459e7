/*
 * Two keys whose values match the same-named keys in PageParamKeys.
 */
package games.lobby.constants

/**
 * 版本相关的常量
 */
object VersionKeys {

    const val TYPE_KEY = "type"
    const val VERSION_KEY = "version"
}
