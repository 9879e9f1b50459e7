/*
 * Formats a byte as two lowercase hex digits, so -1 gives "ff".
 */
package com.oplus.offlineres

object ByteHexFormatterThree : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
