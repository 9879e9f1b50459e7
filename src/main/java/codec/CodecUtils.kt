package codec

import java.net.URLDecoder
import java.net.URLEncoder

/** UTF-8 url encoding of the source-stat text that a deep link carries. */
object CodecUtils {

    @JvmStatic
    fun utf8Encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    @JvmStatic
    fun utf8Decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
