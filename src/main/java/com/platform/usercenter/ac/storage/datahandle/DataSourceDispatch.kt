/*
 * Holds the result strings and log tags that the data sources share, and the dispatcher that
 * spreads backup, clean and restore over a list of IDataSource. Each call hands its work to the
 * executor and returns at once. Backup serialises all stored accounts with Gson and offers the
 * same string to every source. Clean asks every source, and restore reports through LiveData.
 */
package com.platform.usercenter.ac.storage.datahandle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.tools.log.UCLogUtil
import java.util.concurrent.Executor

private const val TAG = "DataSourceDispatch"
const val DO_NOT_BACK_UP = "do not backup"
const val BACK_UP_SUCCESS = "backup success:"
const val BACK_UP_FAIL = "backup fail:"
const val DO_NOT_CLEAN = "do not clean"
const val CLEAN_SUCCESS = "clean success"
const val CLEAN_FAIL = "clean fail:"
const val RESTORE_SUCCESS = "restore success"
const val RESTORE_FAIL = "restore fail:"
const val DECRYPT_FAIL = "decrypt fail:"
const val BACK_UP_TAG = "dispatch_backup"
const val RESTORE_TAG = "dispatch_restore"
const val CLEAN_TAG = "dispatch_clean"
const val DEFAULT_SSOID = "DEFAULT_SSOID"

/**
 * Copies the token store to the backup places and back. Backup and clean are the system account
 * app's: an account centre embedded in another app (isOpen) leaves them. Restore asks each place in
 * turn and takes the first that has data. The work runs on the disk executor.
 */
class DataSourceDispatch(
    private val isDebug: Boolean,
    private val isOpen: Boolean,
    private val mSources: List<IDataSource> = listOf(NewExternalDataSourceForS()),
    private val mExecutor: Executor = AppExecutors.getInstance().diskIO()
) {

    /**
     * syncQueryAll runs on the executor thread; a null entity from Transforms.outEntity stops the
     * backup before any source is called.
     */
    fun backUp(storage: IStorageRepository) {
        if (isOpen) {
            UCLogUtil.i(BACK_UP_TAG, DO_NOT_BACK_UP)
            return
        }
        mExecutor.execute {
            val entity = Transforms.outEntity(storage.syncQueryAll().toMutableList())
            if (entity == null) {
                UCLogUtil.i(BACK_UP_TAG, "$BACK_UP_FAIL no account")
                return@execute
            }
            val src = Gson().toJson(entity)
            mSources.forEach {
                // runCatching keeps one source's exception from stopping the loop; each outcome is
                // only logged and nothing is returned to the caller.
                val result = runCatching { it.backUp(src) }
                    .getOrElse { e -> BackResult(false, e.message ?: BACK_UP_FAIL) }
                UCLogUtil.i(BACK_UP_TAG, (if (result.result) BACK_UP_SUCCESS else BACK_UP_FAIL) + it.name() + " " + result.resultMsg)
            }
        }
    }

    fun clean() {
        if (isOpen) {
            UCLogUtil.i(CLEAN_TAG, DO_NOT_CLEAN)
            return
        }
        mExecutor.execute {
            mSources.forEach {
                // A thrown error becomes CLEAN_FAIL plus its message, so the next source is still
                // cleaned.
                val msg = runCatching { it.clean() }.getOrElse { e -> CLEAN_FAIL + e.message }
                UCLogUtil.i(CLEAN_TAG, it.name() + " " + msg)
            }
        }
    }

    /** Null when no place holds a backup; [type] is why the restore was asked for. */
    fun restore(type: String): LiveData<TransformData?> {
        // Each call gets a fresh LiveData that is posted one value: the first usable data, or
        // null.
        val result = MutableLiveData<TransformData?>()
        mExecutor.execute {
            UCLogUtil.i(RESTORE_TAG, "restore for $type")
            for (source in mSources) {
                val restored = runCatching { source.restore() }
                    .getOrElse { e -> RestoreResult(RESTORE_FAIL + e.message) }
                val data = restored.transformData
                // Data that lists no accounts counts as a miss. With sources A (no accounts) and B
                // (two accounts), B's data is posted and no later source's restore is called.
                if (data != null && data.accountInfoList.isNotEmpty()) {
                    UCLogUtil.i(RESTORE_TAG, RESTORE_SUCCESS + " " + source.name())
                    result.postValue(data)
                    return@execute
                }
                // failResult here is the source's own message, or RESTORE_FAIL plus the exception
                // text.
                UCLogUtil.i(RESTORE_TAG, source.name() + " " + restored.failResult)
            }
            result.postValue(null)
        }
        return result
    }
}
