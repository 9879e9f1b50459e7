/*
 * Wraps one SupportSQLiteOpenHelper so that entity-mapped inserts, updates, deletes, queries and
 * raw SQL run against one SQLite file, with SqlExecutor building the SQL and mapping rows through
 * the shared EntityParser. The constructor parses the configured entity classes first, and the
 * helper's Callback later runs the parser's create or upgrade statements. Most public operations
 * first refuse to run on the main thread when the config asks for it, then log any exception and
 * return 0, null or nothing instead of throwing. executeAsync queues tasks on one background
 * thread, and doTransaction hands its callback a TransactionDatabase bound to the open
 * transaction.
 */
package com.oplus.nearx.database

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import logging.Logger
import parser.EntityParser
import parser.EntityParserImpl
import query.QueryParam
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Desc  数据库操作实现类
 *
 */
class TapDatabase(context: Context, dbConfig: DatabaseConfig) : DatabaseOperations {

    private var dbConfig = dbConfig

    /**
     * Filled by parse in init; Callback reads its create and upgrade statements later, and every
     * SqlExecutor call reads its entity mappings.
     */
    private val entityParser: EntityParser = EntityParserImpl()

    val dbHelper: SupportSQLiteOpenHelper

    init {
        // The application context is used instead of an Activity, so the helper does not keep a
        // reference to the Activity.
        val appContext = if (context is Activity) context.applicationContext else context
        // Parsing happens before the helper exists, so the statement lists are ready whenever
        // Callback first runs.
        entityParser.parse(this.dbConfig.entityClasses)
        dbHelper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(appContext)
                .name(this.dbConfig.dbName)
                .callback(Callback(this.dbConfig.dbVersion))
                .build()
        )
    }


    inner class Callback(version: Int) : SupportSQLiteOpenHelper.Callback(version) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // A null list from the parser runs nothing and leaves an empty database.
            entityParser.getCreateSqls()?.forEach { sql ->
                db.execSQL(sql)
            }
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Returns without running anything unless the stored version is lower than the
            // configured one.
            if (oldVersion >= newVersion) return
            // The parser gets the stored version; for example, a file at version 2 opened with
            // dbVersion 4 asks for the statements from version 2 onward.
            entityParser.getUpgradeSqls(oldVersion)?.forEach { sql ->
                db.execSQL(sql)
            }
        }

    }

    /**
     * 检查线程控制，不允许在主线程执行sql(可通过配置不受控制)
     */
    private fun checkMainThread() {
        dbConfig.isCheckMainThread.let {
            // On the main thread myLooper equals the main looper. On a worker thread without a
            // looper it is null, so the check passes.
            if (it && Looper.getMainLooper() == Looper.myLooper()) {
                throw RuntimeException("should not run sqlite on main thread")
            }
        }
    }

    override fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int {
        checkMainThread()
        try {
            return dbHelper.writableDatabase.run {
                SqlExecutor.update(
                    entityParser,
                    this,
                    values,
                    classType,
                    whereClause
                )
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
        }
        // A failure returns 0, the same value as an update that matched no rows.
        return 0
    }

    override fun queryRawValues(sql: String): List<ContentValues>? {
        checkMainThread()
        return try {
            dbHelper.readableDatabase.run {
                SqlExecutor.rawQueryValues(this, sql)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
            // Null means the query failed, so callers can tell a failure from an empty result
            // list.
            null
        }
    }

    /**
     * 执行单条sql语言，请注意sql的安全 防止注入警告
     */
    override fun execSql(sql: String) {
        checkMainThread()
        try {
            dbHelper.writableDatabase.run {
                execSQL(sql)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
        }
    }

    override fun close() {
        dbHelper.close()
    }

    override fun delete(whereClause: String?, classType: Class<*>): Int {
        checkMainThread()
        try {
            return dbHelper.writableDatabase.run {
                SqlExecutor.delete(
                    entityParser,
                    classType,
                    this,
                    whereClause
                )
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
        }
        // As with update, 0 covers both a failure and a delete that matched nothing.
        return 0
    }

    override fun <T> queryRaw(sql: String, classType: Class<T>): List<T>? {
        checkMainThread()
        return try {
            dbHelper.readableDatabase.run {
                SqlExecutor.rawQuery(entityParser, classType, this, sql)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
            null
        }
    }

    override fun insert(entityList: List<Any>, insertType: DatabaseOperations.InsertType): Array<Long>? {
        checkMainThread()
        return try {
            dbHelper.writableDatabase.run {
                SqlExecutor.insert(entityParser, this, entityList, insertType)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
            null
        }
    }

    override fun executeAsync(queueExecutor: DatabaseTask) {
        // The executor has a single thread, so tasks run one at a time in submission order. Each
        // task gets this TapDatabase, whose main-thread checks pass on that thread.
        sExecutor.submit(Runnable {
            try {
                queueExecutor.execute(this)
            } catch (e: Exception) {
                Logger.error(throwable = e)
            }
        })
    }

    override fun <T> query(queryParam: QueryParam, classType: Class<T>): List<T>? {
        checkMainThread()
        return try {
            dbHelper.readableDatabase.run {
                SqlExecutor.query(entityParser, classType, this, queryParam)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
            null
        }
    }

    override fun doTransaction(callback: TransactionCallback) {
        // No main-thread check is made here. writableDatabase is read outside the try, so a
        // failure to open the database reaches the caller.
        val db: SupportSQLiteDatabase? = dbHelper.writableDatabase
        try {
            db!!.beginTransaction()
            TransactionDatabase(
                db,
                entityParser
            ).let {
                // The transaction is marked successful only when the callback returns true. On
                // false or an exception it ends unmarked, and SQLite rolls it back.
                if (callback.onTransaction(it)) {
                    db.setTransactionSuccessful()
                }
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
        } finally {
            // Runs whether the callback returned or threw, so the transaction begun above is
            // always ended.
            db?.let { endTransactionSafely(it) }
        }
    }

    override fun queryValues(queryParam: QueryParam, classType: Class<*>): List<ContentValues>? {
        checkMainThread()
        return try {
            dbHelper.readableDatabase.run {
                SqlExecutor.queryValues(entityParser, classType, this, queryParam)
            }
        } catch (e: Exception) {
            Logger.error(throwable = e)
            null
        }
    }

    /**
     * Calls go straight to SqlExecutor on the transaction's database, with no main-thread check
     * and no catch. An exception therefore reaches the callback, or doTransaction's catch, which
     * skips setTransactionSuccessful.
     */
    inner class TransactionDatabase(private val mDb: SupportSQLiteDatabase, private val mParser: EntityParser) : DatabaseOperations {


        override fun update(
            values: ContentValues,
            whereClause: String?,
            classType: Class<*>
        ): Int {
            return SqlExecutor.update(mParser, mDb, values, classType, whereClause)
        }

        override fun queryRawValues(sql: String): List<ContentValues>? {
            return SqlExecutor.rawQueryValues(mDb, sql)
        }

        override fun execSql(sql: String) {
            mDb.execSQL(sql)
        }

        override fun close() {
            // Closing the helper, queuing async work, or nesting another transaction is refused
            // inside a transaction by throwing.
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun delete(
            whereClause: String?,
            classType: Class<*>
        ): Int {
            return SqlExecutor.delete(mParser, classType, mDb, whereClause)
        }

        override fun <T> queryRaw(sql: String, classType: Class<T>): List<T>? {
            return SqlExecutor.rawQuery(mParser, classType, mDb, sql)
        }

        override fun insert(entityList: List<Any>, insertType: DatabaseOperations.InsertType): Array<Long>? {
            return SqlExecutor.insert(mParser, mDb, entityList, insertType)
        }

        override fun <T> query(queryParam: QueryParam, classType: Class<T>): List<T>? {
            return SqlExecutor.query(mParser, classType, mDb, queryParam)
        }

        override fun executeAsync(queueExecutor: DatabaseTask) {
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun doTransaction(callback: TransactionCallback) {
            throw UnsupportedOperationException("Do not call this method in transaction!")
        }

        override fun queryValues(queryParam: QueryParam, classType: Class<*>): List<ContentValues>? {
            return SqlExecutor.queryValues(mParser, classType, mDb, queryParam)
        }
    }

    companion object {
        /**
         * Created on the first executeAsync call and shared by every TapDatabase instance. Tasks
         * from different databases therefore also wait for each other.
         */
        val sExecutor: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newSingleThreadExecutor()
        }
    }
}
