package com.platform.usercenter.ac.storage.algorithm

import java.security.MessageDigest

/**
 * How the account store writes a lookup value (a config key): with encrypt, as its SHA-256 in hex,
 * so that equal values still meet and none is stored as given; without, unchanged.
 */
object AlgorithmFactory {

    class SourceAlgorithm internal constructor(private val encrypt: Boolean) {
        fun encryptSource(source: String): String {
            if (!encrypt) return source
            return MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }

    private val ENCRYPT = SourceAlgorithm(true)
    private val PLAIN = SourceAlgorithm(false)

    @JvmStatic
    fun get(encrypt: Boolean): SourceAlgorithm = if (encrypt) ENCRYPT else PLAIN
}
