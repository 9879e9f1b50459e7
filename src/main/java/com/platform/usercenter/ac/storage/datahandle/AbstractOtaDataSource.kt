/*
 * Restores account data by copying a shared usercenter.db into a temporary directory, turning it
 * into JSON with the subclass's transJson, and passing that JSON to the subclass's data handle to
 * decrypt. restore drives the whole path: it must run off the main thread, copies the database
 * through the content resolver, then calls restoreTmpDb and decrypt. Once the copy step is
 * reached, it ends with the same two shared-data calls that clean makes and deletes the temp
 * directory. Subclasses use readSql inside transJson to read each table into a JSONArray. This
 * source refuses every backup.
 */
package com.platform.usercenter.ac.storage.datahandle

import com.heytap.browser.datamigration.sdk.b
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils
import com.platform.usercenter.tools.log.UCLogUtil
import java.io.File
import android.database.sqlite.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject

/**
 * One name is used for the shared-data checks, the uri lookup and the temp copy.
 */
private const val DB_NAME = "usercenter.db"

/**
 * Restores account data from the database shared through the OTA data migration SDK.
 */
abstract class AbstractOtaDataSource(private val isDebug: Boolean, private val mTempDb: String) :
    IDataSource {
    /**
     * The subclass reads the opened temp copy into JSON; an empty object makes restoreTmpDb report
     * failure.
     */
    internal abstract fun transJson(dataBase: SQLiteDatabase): JSONObject

    private val mDataShared: b = b.l()

    internal abstract fun getDataHandle(): IDataHandle

    /**
     * Always fails with DO_NOT_BACK_UP, so the dispatcher logs this source as a backup failure.
     */
    override fun backUp(src: String): BackResult {
        return BackResult(result = false, resultMsg = DO_NOT_BACK_UP)
    }

    override fun clean(): String {
        return try {
            // The two shared-data calls run only when this check on DB_NAME passes; otherwise, or
            // on any exception, a message other than CLEAN_SUCCESS is returned.
            if (mDataShared.f(BaseApp.mContext, DB_NAME)) {
                mDataShared.c(BaseApp.mContext)
                mDataShared.e(BaseApp.mContext)
                CLEAN_SUCCESS
            } else {
                "ota file is not exist"
            }
        } catch (e: Exception) {
            "clean exception " + e.message
        }

    }

    /**
     * The callback gets the rows only when CursorMigrateHelper yields a non-empty array; a query
     * error is logged and swallowed, so the callback is simply not called.
     */
    internal fun readSql(dataBase: SQLiteDatabase, sql: String, jsonArray: (JSONArray) -> Unit) {
        try {
            dataBase.rawQuery(sql, null).use { cursor ->
                val jsonArray2 = CursorMigrateHelper.migrate(cursor)
                if (jsonArray2 != null) {
                    jsonArray.invoke(jsonArray2)
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e(RESTORE_TAG, name() + " exception " + e.message)
        }
    }

    override fun restore(): RestoreResult {
        // Copying and opening a database is disk work, so a call from the main thread is rejected.
        Preconditions.checkNotOnMainThread()
        try {
            mDataShared.j(isDebug)
            mDataShared.d(BaseApp.mContext, isDebug)
            if (!mDataShared.f(BaseApp.mContext, DB_NAME)) {
                return RestoreResult(result = "ota file is not exist")
            }
            val contentResolver = BaseApp.mContext.contentResolver
            val uri = mDataShared.b(BaseApp.mContext, DB_NAME)
                    ?: return RestoreResult(result = "uri is null")
            val directoryExists = FileUtils.makeSureDirectoryExists(mTempDb)
            UCLogUtil.i(RESTORE_TAG, name() + " directoryExists is exist " + directoryExists)
            // The copy lands in mTempDb/usercenter.db, and that file is created before the stream
            // is written into it.
            val tempTarget = File(mTempDb, DB_NAME).path
            FileUtils.makeSureFileExist(tempTarget)
            return try {
                contentResolver.openInputStream(uri).use {
                    val result = FileUtils.writeToFile(it, tempTarget)
                    // The copy result is only logged; restoreTmpDb still runs if the write failed.
                    UCLogUtil.i(RESTORE_TAG, name() + " fileName copy result " + DB_NAME + (if (result) "success" else "fail"))
                    val restoreTmpDb = restoreTmpDb(tempTarget)
                    if (restoreTmpDb.result) {
                        val restoreInfo = getDataHandle().decrypt(restoreTmpDb.restoreData)
                        // A null transformData returns decrypt's failResult early, and the finally
                        // block still runs.
                        val data = restoreInfo.transformData ?: return RestoreResult(restoreInfo.failResult)
                        RestoreResult(RESTORE_SUCCESS, data)
                    } else {
                        RestoreResult(restoreTmpDb.resultMsg)
                    }
                }
            } catch (e: Exception) {
                RestoreResult("ota file exist, but restore exception ${e.message}")
            } finally {
                // This runs after success, failure or exception alike, so the temp directory is
                // removed whatever the copy and decrypt did.
                mDataShared.c(BaseApp.mContext)
                mDataShared.e(BaseApp.mContext)
                FileUtils.deleteDir(File(mTempDb))
            }
        } catch (e: Exception) {
            // Errors before the copy step, such as in the setup calls, end here and skip the
            // cleanup in the finally block.
            return RestoreResult(result = "ota restore is fail ${e.message}")
        }

    }

    fun restoreTmpDb(tmpDbPath: String): OtaRestoreResult {
        // The database is closed by use after transJson, and the JSON string it yields is what
        // decrypt receives.
        val dataBase = SQLiteDatabase.openOrCreateDatabase(tmpDbPath, null)
                ?: return OtaRestoreResult(result = false, resultMsg = "old db open fail")
        return dataBase.use {
            val jsonObject = transJson(dataBase)
            if (jsonObject.length() > 0) {
                OtaRestoreResult(restoreData = jsonObject.toString())
            } else {
                // The failure message carries the database's version number.
                OtaRestoreResult(result = false, resultMsg = "${dataBase.version}, restore old db by sql fail")
            }
        }
    }
}
