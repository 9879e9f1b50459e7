/*
 * Runs TapDatabase's operations as SQL on a SupportSQLiteDatabase, with EntityParser giving each
 * entity class's table name and columns. insert reads each entity's column fields by reflection
 * into ContentValues. The queries either build a SupportSQLiteQueryBuilder query from a QueryParam
 * or run raw SQL. They then map each cursor row onto a new instance made with the class's
 * no-argument constructor, or copy it into ContentValues by the cursor's own column types. Every
 * cursor is closed by use once read, and endTransactionSafely ends a transaction, logging rather
 * than throwing when that fails.
 */
package com.oplus.nearx.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import parser.EntityParser
import query.QueryParam

/**
 * The SQL of TapDatabase's operations on an entity class's table; rows become instances of the
 * class (made with its no-argument constructor) and instances become rows field by field.
 */
object SqlExecutor {

    fun insert(parser: EntityParser, db: SupportSQLiteDatabase, entityList: List<Any>,
               insertType: DatabaseOperations.InsertType): Array<Long> {
        // The same conflict rule applies to every entity in the list.
        val conflict = if (insertType == DatabaseOperations.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
            SQLiteDatabase.CONFLICT_REPLACE else SQLiteDatabase.CONFLICT_IGNORE
        return entityList.map { entity ->
            val values = ContentValues()
            parser.columns(entity.javaClass).forEach { column ->
                val value = column.field.get(entity)
                // A null or zero _id is left out so the database assigns the row id: a new event
                // with _id 0 gets the next id, while _id 5 is written as given and, under REPLACE,
                // replaces row 5.
                if (column.name == "_id" && (value == null || value == 0L || value == 0)) return@forEach
                // Booleans are stored as 1 or 0, and toEntities reads any nonzero value back as
                // true; every other type, String included, is stored as its toString().
                when (value) {
                    null -> values.putNull(column.name)
                    is Long -> values.put(column.name, value)
                    is Int -> values.put(column.name, value)
                    is Boolean -> values.put(column.name, if (value) 1 else 0)
                    is Float -> values.put(column.name, value)
                    is Double -> values.put(column.name, value)
                    else -> values.put(column.name, value.toString())
                }
            }
            // Each entity is inserted on its own into the table of its own runtime class, so a
            // mixed list goes to several tables, and the ids keep the list's order.
            db.insert(parser.tableName(entity.javaClass), conflict, values)
        }.toTypedArray()
    }

    /**
     * whereClause takes no bind arguments, so its values must be written into the clause itself; a
     * null clause updates every row of the table.
     */
    fun update(parser: EntityParser, db: SupportSQLiteDatabase, values: ContentValues, classType: Class<*>,
               whereClause: String?): Int =
        db.update(parser.tableName(classType), SQLiteDatabase.CONFLICT_NONE, values, whereClause, null)

    fun delete(parser: EntityParser, classType: Class<*>, db: SupportSQLiteDatabase, whereClause: String?): Int =
        db.delete(parser.tableName(classType), whereClause, null)

    fun <T> query(parser: EntityParser, classType: Class<T>, db: SupportSQLiteDatabase, queryParam: QueryParam): List<T> =
        db.query(build(parser, classType, queryParam)).use { toEntities(parser, classType, it) }

    fun queryValues(parser: EntityParser, classType: Class<*>, db: SupportSQLiteDatabase,
                    queryParam: QueryParam): List<ContentValues> =
        db.query(build(parser, classType, queryParam)).use { toValues(it) }

    /**
     * The raw result's columns are matched to the class's fields by name; a field with no matching
     * column keeps its constructor value.
     */
    fun <T> rawQuery(parser: EntityParser, classType: Class<T>, db: SupportSQLiteDatabase, sql: String): List<T> =
        db.query(sql).use { toEntities(parser, classType, it) }

    fun rawQueryValues(db: SupportSQLiteDatabase, sql: String): List<ContentValues> = db.query(sql).use { toValues(it) }

    /**
     * Only the parts QueryParam sets are added; the where clause and its arguments are always
     * passed, and a null clause means no filter.
     */
    private fun build(parser: EntityParser, classType: Class<*>, param: QueryParam) =
        SupportSQLiteQueryBuilder.builder(parser.tableName(classType)).apply {
            if (param.distinct) distinct()
            param.columns?.let { columns(it) }
            selection(param.whereStr, param.whereArgs)
            param.groupBy?.let { groupBy(it) }
            param.having?.let { having(it) }
            param.orderBy?.let { orderBy(it) }
            param.limit?.let { limit(it) }
        }.create()

    private fun <T> toEntities(parser: EntityParser, classType: Class<T>, cursor: Cursor): List<T> {
        val columns = parser.columns(classType)
        val list = ArrayList<T>(cursor.count)
        // The constructor is made accessible once per query, so an entity class may keep it
        // private; a class without a no-argument constructor makes this call throw.
        val constructor = classType.getDeclaredConstructor().apply { isAccessible = true }
        while (cursor.moveToNext()) {
            val entity = constructor.newInstance()
            columns.forEach { column ->
                val index = cursor.getColumnIndex(column.name)
                // A missing or NULL column leaves the field as the constructor set it, such as 0
                // for _id.
                if (index < 0 || cursor.isNull(index)) return@forEach
                // The cursor getter is chosen by the field's declared type, boxed or primitive;
                // every other field gets a String, so it must be able to hold one.
                column.field.set(entity, when (column.field.type) {
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                    Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
                    Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
                    else -> cursor.getString(index)
                })
            }
            list.add(entity)
        }
        return list
    }

    private fun toValues(cursor: Cursor): List<ContentValues> {
        val list = ArrayList<ContentValues>(cursor.count)
        while (cursor.moveToNext()) {
            list.add(ContentValues().also { values ->
                cursor.columnNames.forEachIndexed { i, name ->
                    when (cursor.getType(i)) {
                        Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(i))
                        Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(i))
                        Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                        else -> values.put(name, cursor.getString(i))
                    }
                }
            })
        }
        return list
    }
}

/**
 * Ends a transaction; a failure to end it (the database already closed) is only logged.
 */
internal fun endTransactionSafely(db: SupportSQLiteDatabase) {
    try {
        db.endTransaction()
    } catch (e: Exception) {
        logging.Logger.error(throwable = e)
    }
}
