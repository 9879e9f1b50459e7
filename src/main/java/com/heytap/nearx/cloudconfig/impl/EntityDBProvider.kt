/*
 * Answers queries on a database config by opening its SQLite file read-only for each query. The
 * path comes from the config's trace and is reread when updateConfig names the same config. query
 * picks the first user table and turns the equality and LIKE maps into a WHERE clause.
 */
package com.heytap.nearx.cloudconfig.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import java.io.File
import java.io.IOException

/**
 * A database config (type 1): an SQLite file whose first table holds the rows; a query selects
 * the rows whose columns equal the query's conditions and match its LIKE conditions.
 */
class EntityDBProvider(private val context: Context, private val configTrace: ConfigTrace) : EntityProvider<CoreEntity> {

    /**
     * Volatile so that a path set by updateConfig is seen by a query running on another thread.
     */
    @Volatile
    private var dbPath: String = configTrace.configPath

    override fun isAvailable(): Boolean = File(dbPath).isFile

    override fun updateConfig(configId: String, version: Int, moduleName: String) {
        if (configTrace.configId == configId) dbPath = configTrace.configPath
    }

    @Throws(IOException::class)
    override fun query(queryParams: EntityQueryParams): List<CoreEntity> {
        if (!isAvailable()) return emptyList()
        val db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
        try {
            // Takes the first table sqlite_master lists that is neither internal nor
            // android_metadata; with no such table the result is empty.
            val table = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'",
                null
            ).use { if (it.moveToFirst()) it.getString(0) else null } ?: return emptyList()
            // Keys and values come from the same maps in the same order, so each ? meets its own
            // value. For example, queryMap {a=1} and queryLike {b=x} give "a" = ? AND "b" LIKE ?
            // with args 1 and %x%.
            val where = queryParams.queryMap.keys.map { "\"$it\" = ?" } + queryParams.queryLike.keys.map { "\"$it\" LIKE ?" }
            val args = queryParams.queryMap.values + queryParams.queryLike.values.map { "%$it%" }
            // With no conditions the selection is null, which returns every row.
            return db.query("\"$table\"", null, where.joinToString(" AND ").ifEmpty { null },
                args.toTypedArray().ifEmpty { null }, null, null, null).use { cursor ->
                val rows = mutableListOf<CoreEntity>()
                while (cursor.moveToNext()) {
                    rows.add(CoreEntity(cursor.columnNames.associateWith { cursor.getString(cursor.getColumnIndex(it)) }))
                }
                rows
            }
        } finally {
            db.close()
        }
    }
}
