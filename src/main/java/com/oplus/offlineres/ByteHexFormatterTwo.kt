/*
 * Formats a byte as two lowercase hex digits, so 10 gives "0a".
 */
package com.oplus.offlineres

object ByteHexFormatterTwo : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
