package com.oplus.offlineres

/**
 * Byte 转十六进制字符串（小写两位，如 "0a", "ff"）。
 */
object ByteHexFormatter : (Byte) -> CharSequence {
    /**
     * Negative bytes print unsigned, so -1 gives "ff" and 10 gives "0a".
     */
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
