/*
 * Helpers for a web cache that hex-encode bytes, pull a charset out of a Content-Type value,
 * filter live response headers, and parse a stored header file back into a map. They also guess a
 * MIME type from a URL path, compute a file's SHA-1, and read a file into a string. The object
 * holds no mutable state apart from the public digit array. getContentCharset delegates to
 * parseCharset, and parseHeaderFile reads its input through readFileToString.
 */
package com.heytap.webview.extension.cache

import android.net.Uri
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

object CacheUtils {

    /**
     * Maps a nibble value 0–15 to its lowercase hex character.
     */
    val hexDigits = "0123456789abcdef".toCharArray()
    private const val tag = "CacheUtils"

    fun bytesToHex(bytes: ByteArray): String {
        // An empty array gives end -1, so the loop never runs and the result is "".
        return bytesToHex(bytes, 0, bytes.size - 1)
    }

    /**
     * Hex-encodes bytes from [start] to [end], both inclusive.
     */
    fun bytesToHex(bytes: ByteArray, start: Int, end: Int): String {
        // Capacity is two characters per byte, and coerceAtLeast(0) keeps it valid when end is
        // less than start.
        val stringBuffer = StringBuffer(((end - start + 1) * 2).coerceAtLeast(0))
        var _start = start
        while (_start <= end) {
            // The byte is sign-extended, so the mask is required: 0xAB becomes Int 0xFFFFFFAB, shr
            // 4 then and 0x0F gives 0xA ('a'), and the low nibble gives 'b'.
            val char1 = hexDigits[(bytes[_start].toInt() shr 4) and 0x0F]
            val char2 = hexDigits[bytes[_start].toInt() and 0x0F]
            stringBuffer.append(char1)
            stringBuffer.append(char2)
            _start += 1
        }
        return stringBuffer.toString()
    }

    /**
     * Falls back to the platform default charset when contentType is null, empty or lacks
     * "charset". For example, "text/html; Charset = \"UTF-8\"" is lowercased, cut from "charset",
     * and stripped of spaces to give "charset=\"utf-8\"". Dropping the first eight characters and
     * the quotes then yields "utf-8", so the result is always lowercase.
     */
    fun parseCharset(contentType: String?): String? {
        var defaultCharset: String? = Charset.defaultCharset().name()
        if (!TextUtils.isEmpty(contentType)) {
            val contentTypeLower = (contentType ?: "").lowercase(Locale.getDefault())
            val indexOfCharset = contentTypeLower.indexOf("charset")
            if (indexOfCharset != -1) {
                val charsetStr = contentTypeLower.substring(indexOfCharset)
                val charsetStrNoSpace = charsetStr.replace(" ", "")
                val indexOfSemicolon = charsetStrNoSpace.indexOf(";")
                // skip the leading "charset="
                defaultCharset = charsetStrNoSpace.substring(8,
                    if (indexOfSemicolon == -1) charsetStrNoSpace.length else indexOfSemicolon).replace("\"", "")
                // A value that is empty after stripping, as in "charset=;", also falls back to the
                // default.
                if (TextUtils.isEmpty(defaultCharset)) {
                    defaultCharset = Charset.defaultCharset().name()
                }
            }
        }
        return defaultCharset
    }


    /**
     * 从响应头中获取字符编码
     */
    fun getContentCharset(headers: HashMap<String, String>?): String? {
        // Only the all-lowercase key "content-type" is looked up, so a key spelled in any other
        // case leaves the default charset.
        val rspContentType = "Content-Type".lowercase(Locale.getDefault())
        var charset: String? = Charset.defaultCharset().name()
        if (headers != null && headers.containsKey(rspContentType)) {
            val contentType = headers[rspContentType]
            if (!TextUtils.isEmpty(contentType)) {
                charset = parseCharset(contentType)
            }
        }
        return charset
    }

    /**
     * Drops Set-Cookie, Cache-Control, Expires and Etag in any letter case, and keeps only headers
     * with exactly one value. Null, empty or multi-valued lists are omitted, and the original key
     * case is kept. A null input yields an empty map rather than null.
     */
    fun filterHeaders(headers: Map<String, List<String>?>?):HashMap<String, String>? {
        val map = HashMap<String, String>()
        try {
            if (headers != null) {
                for ((key, valueList) in headers.entries) {
                    if ("Set-Cookie".equals(key, ignoreCase = true) || "Cache-Control".equals(key,
                            ignoreCase = true)
                        || "Expires".equals(key, ignoreCase = true) || "Etag".equals(key,
                            ignoreCase = true)
                    ) {
                        continue
                    }
                    if (valueList != null && 1 == valueList.size) {
                        map[key] = valueList[0]
                    }
                }
            }
        } catch (e: Throwable) {
           // Any error is logged, and the entries copied so far are still returned.
           com.oplus.nearx.cloudconfig.util.c_2.e(tag, "getFilteredHeaders error! ${e.message}")
        }
        return map
    }

    /**
     * Expects CRLF-separated lines of the form "name : value". Names are trimmed and lowercased,
     * and repeated names collect their values in file order; "Content-Type : text/html" becomes
     * "content-type" → ["text/html"]. Lines without exactly one " : " separator are skipped, and a
     * missing or empty file yields an empty map.
     */
    fun parseHeaderFile(fullPath: String?): Map<String, List<String>>? {
        val map: MutableMap<String, MutableList<String>> = HashMap()
        val file = File(fullPath)
        if (file.exists()) {
            val contentSb = readFileToString(file)
            if (!TextUtils.isEmpty(contentSb)) {
                val lines = contentSb!!.split("\r\n")
                if (lines.isNotEmpty()) {
                    for (line in lines) {
                        val segment = line.split(" : ")
                        if (segment.size == 2) {
                            // Trimming with it <= ' ' strips control characters as well as spaces.
                            var list = map[segment[0].trim { it <= ' ' }.lowercase(Locale.getDefault())]
                            if (list == null) {
                                list = ArrayList(1)
                                map[segment[0].trim { it <= ' ' }.lowercase(Locale.getDefault())] = list
                            }
                            list.add(segment[1].trim { it <= ' ' })
                        }
                    }
                }
            }
        }
        return map
    }


    /**
     * Matches on the URI path only and is case-sensitive. "/static/app.js?v=2" has path
     * "/static/app.js" and gives text/javascript, while "app.JS" falls through to text/plain. A
     * URL with no path gives text/html.
     */
    fun getMimeType(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.path

        var mimeType = "text/html"
        if (path != null) {
            mimeType = when {
                path.endsWith(".css") -> {
                    "text/css"
                }
                path.endsWith(".js") -> {
                    "text/javascript"
                }
                path.endsWith(".jpg") || path.endsWith(".gif") || path.endsWith(".png") ||
                        path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".bmp") ||
                        path.endsWith(".ico") -> {
                    "image/*"
                }
                path.endsWith(".html") -> {
                    "text/html"
                }
                path.endsWith(".svg") -> {
                    "image/svg+xml"
                }
                else -> {
                    "text/plain"
                }
            }
        }
        return mimeType
    }


    /**
     * Returns "" when the file cannot be opened or when reading or hashing fails. The file is
     * hashed in 10 MiB chunks.
     */
    fun computeFileSha1(file: File): String {
        val fis = try {
            FileInputStream(file)
        } catch (e: Throwable) {
            return ""
        }
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-1")
            val buffer = ByteArray(10 * 1024 * 1024)
            var len = 0
            while (true) {
                len = fis.read(buffer)
                if (len <= 0) {
                    break
                }
                messageDigest.update(buffer, 0, len)
            }
            // With signum 1 the digest is read as a positive number, and toString(16) drops
            // leading zeros. A digest starting 0x00 0x3f prints only 38 digits, so two zeros are
            // prepended.
            val sha = BigInteger(1, messageDigest.digest()).toString(16)
            // left-pad to the 40 hex digits of a SHA-1 digest
            val buildBuffer = StringBuilder()
            for (i in 0 until 40 - sha.length) {
                buildBuffer.append('0')
            }
            buildBuffer.append(sha)
            fis.close()
            buildBuffer.toString()
        } catch (e: Throwable) {
            try {
                fis.close()
            } catch (_: Throwable) {
            }
            ""
        }
    }

    /**
     * Returns the text after the last '/', query included: "a/y.js?v=1" gives "y.js?v=1". It
     * returns "" when there is no slash or the string ends with one.
     */
    fun getFileName(url: String): String {
        val slashIndex = url.lastIndexOf("/")
        return if (slashIndex == -1 || slashIndex == url.length - 1) {
            ""
        } else {
            url.substring(slashIndex + 1)
        }
    }


    /**
     * Returns null for a null, missing or unreadable file, or after a logged read error. Bytes are
     * decoded with the reader's default charset.
     */
    fun readFileToString(file: File?): String? {
        if (file != null && file.exists() && file.canRead()) {
            var inputStream: BufferedInputStream? = null
            var reader: InputStreamReader? = null
            try {
                inputStream = BufferedInputStream(FileInputStream(file))
                reader = InputStreamReader(inputStream)
                val length = file.length().toInt()
                // Files over 12 KiB are read in 4K-char chunks until -1. Smaller files use a
                // single read into an array sized by the byte length.
                return if (length > 12 * 1024) {
                    val chars = CharArray(4 * 1024)
                    var len = 0
                    val builder = StringBuilder(12 * 1024)
                    while (reader.read(chars).also { len = it } != -1) {
                        builder.append(chars, 0, len)
                    }
                    builder.toString()
                } else {
                    val chars = CharArray(length)
                    val len = reader.read(chars)
                    String(chars, 0, len)
                }
            } catch (e: Throwable) {
                com.oplus.nearx.cloudconfig.util.c_2.e(tag, "readFile error:(\" + file.name + \")  " + e.message)
            } finally {
                // Each close is attempted separately, so a failure closing the stream still lets
                // the reader close.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    com.oplus.nearx.cloudconfig.util.c_2.e(tag, "readFile close error:(\" + file.name + \") " + e.message)
                }
                try {
                    reader?.close()
                } catch (e: Exception) {
                    com.oplus.nearx.cloudconfig.util.c_2.e(tag, "readFile close error:(\" + file.name + \") " + e.message)
                }
            }
        }
        return null
    }

}
