package com.heytap.nearx.cloudconfig.stat

/**
 * Constants of the client's statistics, and the URL check of area hosts.
 */
class Const private constructor() {

    fun isValidUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://")) && url.length > 8

    companion object {
        const val CATEGORY = "10010"
        const val EVENT_TASK = "10011"

        private val INSTANCE = Const()

        fun getInstance(): Const = INSTANCE
    }
}
