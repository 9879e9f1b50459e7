/*
 * Page parameter keys; TYPE_KEY and VERSION_KEY have the same values as VersionKeys.
 */
package games.lobby.constants

/**
 * 参数key常量
 */
object PageParamKeys {
    const val TYPE_KEY = "type"
    const val VERSION_KEY = "version"
    const val APP_ICON_KEY = "appIcon"
    const val H5_URL_KEY = "h5Url"
    const val APP_ID_KEY = "appid"
    const val PKG_NAME_KEY = "pkgName"
}
