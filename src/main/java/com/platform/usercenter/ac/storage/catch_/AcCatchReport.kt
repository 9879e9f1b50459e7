/*
 * Installs itself as the process default uncaught-exception handler and keeps the handler that was
 * set before. SQLite full, disk-IO and cannot-open errors, thrown directly or as the cause of a
 * RuntimeException, are reported through AutoTrace with total internal storage and the stack
 * trace, then swallowed, but only when their message matches a known fragment. A RuntimeException
 * whose message starts with the LiveData computation text is always reported and swallowed.
 * Everything else goes to the previous handler.
 */
package com.platform.usercenter.ac.storage.catch_

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.trace.rumtime.AutoTrace
import java.lang.Thread.UncaughtExceptionHandler

private const val TAG = "AcCatchReport"
private const val ERR_MSG_FULL = "disk is full"
private const val ERR_MSG_JOURNAL = "while compiling: PRAGMA journal_mode"
private const val ERR_MSG_OPEN_FAIL = "Could not open database"
private const val ERR_MSG = "Exception while computing database live data."


class AcCatchReport : UncaughtExceptionHandler {

    /**
     * This is captured when the instance is constructed, so it chains to whatever handler was the
     * default at that moment.
     */
    private val mDefaultHandler: UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    fun initCrash() {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e is SQLiteFullException || e is SQLiteDiskIOException || e is SQLiteCantOpenDatabaseException) {
            // If the message matches none of the known fragments, upload returns false and the
            // crash falls through to the previous handler.
            if (upload(e)) {
                return
            }
        } else if (e is RuntimeException && e.message?.startsWith(ERR_MSG) == true) {
            val storage = getTotalBytesOfInternalStorage()
            AutoTrace.get().upload(StorageTechnologyTrace.sqlException(e.message
                    + " storage $storage, exception " + Log.getStackTraceString(e), TAG))
            return
        } else if (e is RuntimeException) {
            // Only the direct cause is checked, not deeper causes.
            if (upload(e.cause)) {
                return
            }
        }
        mDefaultHandler?.uncaughtException(t, e)
    }

    private fun upload(e: Throwable?): Boolean {
        if (e is SQLiteFullException || e is SQLiteDiskIOException || e is SQLiteCantOpenDatabaseException) {
            val msg = e.message
            if (msg == null || !(msg.contains(ERR_MSG_FULL) || msg.contains(ERR_MSG_JOURNAL) || msg.contains(ERR_MSG_OPEN_FAIL))) {
                return false
            }
            val storage = getTotalBytesOfInternalStorage()
            AutoTrace.get().upload(StorageTechnologyTrace.sqlException(e.message + " storage $storage, exception " + Log.getStackTraceString(e), TAG))
            return true
        }
        return false
    }

    companion object {
        @Volatile
        private var INSTANCE: AcCatchReport? = null

        fun get(): AcCatchReport {
            return INSTANCE
                    ?: synchronized(AcCatchReport) {
                        INSTANCE ?: AcCatchReport().also { INSTANCE = it }
                    }
        }
    }

    /**
     * 获取内存详细信息
     */
    private fun getTotalBytesOfInternalStorage(): Long {
        // Returns -100 if StatFs cannot be created or read, so the report still carries a value
        // and building it does not throw.
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            getTotalBytesOfInternalStorageWithStatFs(stat)
        } catch (e: Exception) {
            -100 //默认表示异常
        }
    }

    private fun getTotalBytesOfInternalStorageWithStatFs(stat: StatFs): Long {
        return stat.totalBytes
    }

}
