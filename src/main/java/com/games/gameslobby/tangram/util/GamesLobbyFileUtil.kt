/*
 * Reads whole files, either from the root of the APK assets or from a filesystem path, into byte
 * arrays or text, returning null instead of throwing when the file is missing or I/O fails.
 * readAssetText decodes what readAssetBytes returns, and readAssetBytes checks assetExists before
 * opening, so a missing asset ends quietly with null. readFileBytes does the same with fileExists.
 * Both byte readers size one buffer from available() and fill it with a single read.
 */
package com.games.gameslobby.tangram.util

import android.content.Context
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object GamesLobbyFileUtil {
    /**
     * The tag is the class's toString, so it is "class " followed by the fully qualified name.
     */
    private val tag = GamesLobbyFileUtil::class.java.toString()

    // Checks whether the root of the asset directory contains the given file name
    private fun assetExists(context: Context, fileName: String): Boolean {
        val assetManager = context.assets
        try {
            // Only top-level entries are listed, so a name holding a subdirectory path never
            // matches. Only the requested name is trimmed: " a.json " matches an entry "a.json".
            val assetList = assetManager.list("")
            for (asset in assetList!!) {
                if (asset == fileName.trim()) {
                    Log.d(tag, "assets exits " + fileName)
                    return true
                }
            }
        } catch (e: IOException) {
            e.message?.let { Log.e(tag, it) }
            return false
        }
        Log.d(tag, "assets not exits " + fileName)
        return false
    }

    fun readAssetBytes(context: Context, fileName: String): ByteArray? {
        try {
            if (!assetExists(context, fileName)) {
                return null
            }
            val stream = context.assets.open(fileName) ?: return null
            var buffered: BufferedInputStream? = null
            try {
                buffered = BufferedInputStream(stream)
                // The array length comes from available() at this moment, and one read call fills
                // it.
                val bytes = ByteArray(buffered.available())
                buffered.read(bytes)
                return bytes
            } catch (e: IOException) {
                e.message?.let { Log.e(tag, it) }
            } finally {
                try {
                    buffered?.close()
                } catch (e: Exception) {
                    e.message?.let { Log.e(tag, it) }
                }
            }
        } catch (e: IOException) {
            e.message?.let { Log.e(tag, it) }
        }
        return null
    }

    /**
     * A null name or an unreadable asset gives null. The bytes are decoded with the platform
     * default charset, which is UTF-8 on Android.
     */
    fun readAssetText(context: Context, fileName: String?): String? {
        fileName?.let { name ->
            readAssetBytes(context, name)?.let { bytes ->
                return String(bytes)
            }
        }
        return null
    }

    fun readFileBytes(context: Context, fileName: String): ByteArray? {
        // The existence check comes first, so a missing path is logged and returns null without
        // the FileInputStream constructor throwing.
        if (!fileExists(fileName)) {
            Log.d(tag, "file not exits " + fileName)
            return null
        }
        try {
            // The name is used as a plain filesystem path and is not resolved against the
            // context's directories.
            val stream = FileInputStream(fileName)
            var buffered: BufferedInputStream? = null
            try {
                buffered = BufferedInputStream(stream)
                val bytes = ByteArray(buffered.available())
                buffered.read(bytes)
                return bytes
            } catch (e: IOException) {
                e.message?.let { Log.e(tag, it) }
            } finally {
                try {
                    buffered?.close()
                } catch (e: Exception) {
                    e.message?.let { Log.e(tag, it) }
                }
            }
        } catch (e: IOException) {
            e.message?.let { Log.e(tag, it) }
        }
        return null
    }

    /**
     * File.exists is also true for directories, and the result is logged for every call.
     */
    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        val exists = file.exists()
        Log.d(tag, "file exits " + exists + " " + filePath)
        return exists
    }

}
