/*
 * Reads OpenableColumns metadata of a content Uri through the context's ContentResolver: the
 * display name gives a file suffix, and the size decides whether the file is available. Both read
 * only the first row and close the cursor. A missing query, row, column or value gives null or
 * false.
 */
package com.oplus.common.ktx

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

fun Uri.getFileSuffix(context: Context): String? {
    var suffix: String? = null
    context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.apply {
        if (moveToFirst()) {
            takeIf { it.columnCount > 0 }
                ?.let { if (it.isNull(0)) null else it.getString(0) }
                ?.let { fn ->
                    Log.d("Uri", "${this@getFileSuffix} :DISPLAY_NAME=$fn")
                    // Takes the text after the last dot; a name with no dot comes back whole, e.g.
                    // "README" gives "README".
                    suffix = fn.substringAfterLast(".")
                    suffix?.let {
                        Log.d("Uri", "${this@getFileSuffix} :suffix=$it")
                    }
                }
        } else {
            Log.w("Uri", "getFileSuffix: Uri was ok but no entry found.")
        }
        runCatching { close() }
    }
    if (suffix == null) {
        Log.w("Uri", "getFileSuffix: content Uri was invalid or some other error occurred")
    }
    return suffix
}

fun Uri.isFileAvailable(context: Context): Boolean {
    var available = false
    context.contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.apply {
        if (moveToFirst()) {
            takeIf { it.columnCount > 0 }
                ?.let { if (it.isNull(0)) null else it.getLong(0) }
                ?.let { size ->
                    Log.d("Uri", "${this@isFileAvailable} :size=$size")
                    // A size of zero counts as unavailable, and so does a null size, because
                    // available then stays false.
                    available = size > 0
                }
        } else {
            Log.w("Uri", "isFileAvailable: Uri was ok but no entry found.")
        }
        runCatching { close() }
    } ?: Log.w("Uri", "isFileAvailable: content Uri was invalid or some other error occurred")
    return available
}
