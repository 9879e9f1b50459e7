/*
 * Stores a string as plain text in a fixed .newbackup file under a system data directory and reads
 * it back, behind a custom permission check and an off-main-thread check. backUp writes the raw
 * string and clean deletes the file. restore reads the file and passes its text to
 * Transforms.transform2DecryptResult. File and transform errors come back as result objects with a
 * message.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.pm.PackageManager

import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils

import java.io.File

/**
 * 备份数据不加密，直接写入备份文件
 */
private const val CUSTOM_PERMISSION = "oplus.permission.DATA_RESERVE"

private const val DIR = "/data/oplus/os/usercenter"

private const val BACKUP_FILE_NAME = ".newbackup"

private const val TAG = "NewExternalDataSourceForS"

class NewExternalDataSourceForS : IDataSource {
    /**
     * The File is built on first use only, and its path never changes, so backUp, restore and
     * clean all act on the same file.
     */
    private val mBackUpFileName by lazy { File(DIR, BACKUP_FILE_NAME) }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        // Without the permission the write is skipped and a failed result is returned.
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, CUSTOM_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return BackResult(false, "custom permission is not granted")
        }

        return runCatching {
            FileUtils.makeSureFileExist(mBackUpFileName)
            // The string is encoded as UTF-8 and written as is, with none of the encrypt step
            // ExternalDataSourceForS applies.
            FileUtils.saveToFile(mBackUpFileName, src.byteInputStream())
            BackResult(true, TAG)
        }.getOrElse {
            BackResult(false, it.message ?: "encrypt data is exception is null")
        }
    }

    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        FileUtils.makeSureFileDelete(mBackUpFileName)
        return "clean success"
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, CUSTOM_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return RestoreResult("custom permission is not granted")
        }
        FileUtils.makeSureFileExist(mBackUpFileName)
        if (!mBackUpFileName.exists()) return RestoreResult("backup file is not exist")

        val externalData = mBackUpFileName.path
        return runCatching {
            val readStringFromFile = FileUtils.readStringFromFile(externalData)
            // If transformData is null, the return leaves restore itself with the failResult
            // message and no data.
            val transform2DecryptResult = Transforms.transform2DecryptResult(readStringFromFile)
            val transformData = transform2DecryptResult.transformData ?: return RestoreResult(transform2DecryptResult.failResult)
            RestoreResult(TAG, transformData)
        }.getOrElse {
            // Any exception while reading or transforming gives a result that carries only the
            // exception message.
            RestoreResult(it.message ?: "restore fail:")
        }
    }

    override fun name(): String {
        return TAG
    }
}
