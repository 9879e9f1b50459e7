package com.oplus.games.core

import android.content.Context
import android.net.Uri
import com.oplus.games.core.utils.FileUtils2
import java.io.InputStream
import java.io.OutputStream

/** Reads and copies picture files. */
object ImageFiles {

    /** The bytes behind a content or file Uri; null when it can't be read. */
    fun readBytesFromUri(context: Context, uri: Uri): ByteArray? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun copyStream(src: InputStream, dst: OutputStream): Boolean = FileUtils2.copyStream(src, dst)
}
