/*
 * Turns the rows of a query cursor into a JSONArray with one object per row, keyed by column name,
 * with each value read as a string. migrate checks the cursor, runs migrateExt over the remaining
 * rows and closes the cursor. A failure part way through is logged and uploaded as a trace, and
 * the rows already read are kept.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.Cursor
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.tools.io.Cursors
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts the rows of a cursor into a JSONArray, skipping the columns in NO_SAVE_FIELD.
 */
object CursorMigrateHelper {
    private fun migrateExt(cursor: Cursor, array: JSONArray) {
        // Reading starts from the cursor's current position, so rows the cursor has already passed
        // are not included.
        while (cursor.moveToNext()) {
            JSONObject().apply {
                cursor.columnCount.let {
                    repeat(it) { index ->
                        cursor.getColumnName(index).let { columnName ->
                            if (NO_SAVE_FIELD.all { filter ->
                                        filter != columnName
                                    })
                                // Columns named in NO_SAVE_FIELD are dropped, and the rest are
                                // read as text; a null value leaves the key out, because
                                // JSONObject.put with null removes the name.
                                put(columnName, cursor.getString(index))
                        }
                    }
                }
            }.also { jsonObject -> array.put(jsonObject) }
        }
    }

    fun migrate(cursor: Cursor): JSONArray? {
        // A null or empty cursor gives null.
        return if (Cursors.isNullOrEmpty(cursor)) {
            null
        } else {
            // An array left empty, for example when the first row throws, becomes null through
            // takeIf, so callers only ever get a non-empty array.
            JSONArray().apply {
                try {
                    migrateExt(cursor,this)
                } catch (e: Exception) {
                    "readSqlData ${e.message}"
                            .apply {
                                UCLogUtil.e("CursorMigrateHelper", this)
                                AutoTrace.get()
                                        .upload(StorageTechnologyTrace.migrate(this, "CursorMigrateHelper"))
                            }
                } finally {
                    Cursors.close(cursor)
                }

            }.takeIf { it.length() > 0 }
        }
    }
}
