/*
 * Writes an encrypted copy of a string to a fixed .backup file under a system data directory,
 * behind a custom permission check and an off-main-thread check. backUp runs the input through
 * MyCodeDataHandle.encrypt before saving it. clean deletes the file, and hasBackUpData reports
 * whether a non-empty file is there. restore reads nothing here and only returns a message, so
 * reading data back goes through another data source.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.pm.PackageManager

import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils

import java.io.File

private const val CUSTOM_PERMISSION = "oplus.permission.DATA_RESERVE"
private const val TAG = "ExternalDataSourceForS"

private const val DIR = "/data/oplus/os/usercenter"
private const val BACKUP_FILE_NAME = ".backup"

/**
 * 先加密再写入备份文件
 */
class ExternalDataSourceForS : IDataSource {
    private val mBackUpFileName by lazy { File(DIR, BACKUP_FILE_NAME) }
    private val mDataHandle by lazy { MyCodeDataHandle() }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        // Without the custom permission nothing is encrypted or written, and a failed result is
        // returned.
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, CUSTOM_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return BackResult(false, "custom permission is not granted")
        }
        // A null from encrypt stops the backup before the file is touched.
        val encrypt = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        // Errors from creating or writing the file come back as a failed result with the exception
        // message instead of being thrown to the caller.
        return runCatching {
            FileUtils.makeSureFileExist(mBackUpFileName)
            FileUtils.saveToFile(mBackUpFileName, encrypt.byteInputStream())
            BackResult(true, TAG)
        }.getOrElse {
            BackResult(false, it.message ?: "encrypt data is exception is null")
        }
    }

    /**
     * use new way restore
     */
    @WorkerThread
    override fun restore(): RestoreResult {
        return RestoreResult("${TAG} use new way restore ")
    }

    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        FileUtils.makeSureFileDelete(mBackUpFileName)
        return "clean success"
    }

    fun hasBackUpData(): Boolean {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, CUSTOM_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        FileUtils.makeSureFileExist(mBackUpFileName)
        // A zero-length file counts as having no backup.
        return mBackUpFileName.exists() && mBackUpFileName.length() > 0
    }

    override fun name(): String {
        return TAG
    }
}
