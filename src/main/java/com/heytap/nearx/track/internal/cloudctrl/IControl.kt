/*
 * Declares the contract for a cloud-controlled feature: setting a version, an enabled check,
 * version info and typed service lookup.
 */
package com.heytap.nearx.track.internal.cloudctrl

interface IControl {

    fun setVersion(version: Int)

    fun isEnabled(): Boolean

    fun getVersionInfo(): Pair<String, Int>

    fun <T> getService(clazz: Class<T>): T?

    companion object {

        // Fallback that ignores setVersion, reports disabled, returns version info ("", -1) and
        // null for every service.
        val default: IControl = object : IControl {

            override fun setVersion(version: Int) {
            }

            override fun isEnabled(): Boolean {
                return false
            }

            override fun getVersionInfo(): Pair<String, Int> = Pair("", -1)

            override fun <T> getService(clazz: Class<T>): T? {
                return null
            }
        }
    }
}
