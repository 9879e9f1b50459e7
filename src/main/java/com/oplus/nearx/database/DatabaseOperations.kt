package com.oplus.nearx.database

import android.content.ContentValues
import query.QueryParam

/**
 * What can be done on a TapDatabase (and inside one of its transactions). classType names the
 * entity class, whose table is used.
 */
interface DatabaseOperations {

    enum class InsertType {
        TYPE_INSERT_IGNORE_ON_CONFLICT,
        TYPE_INSERT_REPLACE_ON_CONFLICT
    }

    fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int

    fun queryRawValues(sql: String): List<ContentValues>?

    fun execSql(sql: String)

    fun close()

    fun delete(whereClause: String?, classType: Class<*>): Int

    fun <T> queryRaw(sql: String, classType: Class<T>): List<T>?

    /** The row ids, -1 for a row not inserted. */
    fun insert(entityList: List<Any>, insertType: InsertType): Array<Long>?

    fun <T> query(queryParam: QueryParam, classType: Class<T>): List<T>?

    fun executeAsync(queueExecutor: DatabaseTask)

    fun doTransaction(callback: TransactionCallback)

    fun queryValues(queryParam: QueryParam, classType: Class<*>): List<ContentValues>?
}

/** Work in one transaction: committed when it returns true. */
interface TransactionCallback {
    fun onTransaction(db: DatabaseOperations): Boolean
}

/** Work run on the databases' background thread. */
interface DatabaseTask {
    fun execute(db: DatabaseOperations)
}
