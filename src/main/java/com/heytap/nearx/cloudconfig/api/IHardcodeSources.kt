package com.heytap.nearx.cloudconfig.api

/**
 * A bundled config file (signed, in the download format) copied in before the first update.
 */
interface IHardcodeSources {
    fun configBytes(): ByteArray
}
