/*
 * Reads a text file into a buffer with CRLF line endings, and writes or appends text to a file
 * after creating any missing parent directories. The writer reports an IOException as false
 * instead of throwing it.
 */
package com.heytap.nearx.cloudconfig.device

import java.io.File
import java.io.IOException

/**
 * Keeps everything before the last separator, so "a/b/c.txt" gives "a/b" and a bare name gives "".
 */
private fun parentDirectory(filePath: String): String {
    if (filePath.isEmpty()) return filePath
    val index = filePath.lastIndexOf(File.separator)
    return if (index == -1) "" else filePath.substring(0, index)
}

private fun createParentDirectories(filePath: String): Boolean {
    val parent = parentDirectory(filePath)
    // A path with no directory part yields false, and writeFile ignores this result.
    if (parent.isEmpty()) return false
    val path = File(parent)
    return if (!path.exists()) {
        path.mkdirs()
    } else {
        true
    }
}

fun readFileLines(filePath: String, charsetName: String): StringBuilder? {
    val file = File(filePath)
    val result = StringBuilder("")
    return if (file.isFile) {
        // Every line, the last included, gets a trailing "\r\n", whatever line endings the file
        // had.
        file.readLines(charset(charsetName)).forEach {
            result.append(it)
            result.append("\r\n")
        }
        result
    } else {
        null
    }
}

fun writeFile(filePath: String, content: String, append: Boolean): Boolean {
    // Empty content returns false without creating the file.
    if (content.isEmpty()) return false
    try {
        createParentDirectories(filePath)
        val file = File(filePath)
        if (!file.exists()) file.createNewFile()
        if (append) file.appendText(content) else file.writeText(content)
    } catch (e: IOException) {
        return false
    }
    return true
}
