/*
 * Keeps one encrypted backup text as a file in the shared Downloads collection through MediaStore,
 * on Android R and above only. Every entry sits under one relative folder, and cursorByMedia lists
 * their ids. backUp finds the current entry, deletes it and inserts a new row, then writes the
 * encrypted text through the resolver. If more than two entries exist, it first removes all of
 * them. hasBackUpData reads the first entry back, and clean removes every entry. backUp, clean and
 * hasBackUpData check that they are not on the main thread.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread

import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter

private const val DISPLAY_NAME = "examplecorp_backup"
private const val TITLE = "examplecorp_backup"

private const val TAG = "PrivateFileDataSource"

//query 操作结果
private const val QUERY_SUCCESS = "query_success"
private const val QUERY_FAIL = "query_fail"

class PrivateFileDataSource : IDataSource {

    /**
     * cursorByMedia matches this folder with a trailing slash appended, so the two must change
     * together.
     */
    private val mRelativePath = Environment.DIRECTORY_DOWNLOADS + "/com_examplecorp_usercenter"
    private val mBackUpResolver: ContentResolver = BaseApp.mContext.contentResolver
    /**
     * Created on the first encrypt call, so restore, clean and hasBackUpData never build it.
     */
    private val mDataHandle: MyCodeDataHandle by lazy { MyCodeDataHandle() }

    /**
     * DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds. For
     * example, 12,345 ms is stored as 12 s.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun createFileDescription(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.DownloadColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.DownloadColumns.DISPLAY_NAME, DISPLAY_NAME)
            put(MediaStore.DownloadColumns.RELATIVE_PATH, mRelativePath)
            put(MediaStore.DownloadColumns.TITLE, TITLE)
            put(MediaStore.DownloadColumns.DATE_ADDED,System.currentTimeMillis()/ 1000)
            put(MediaStore.DownloadColumns.DATE_MODIFIED,System.currentTimeMillis()/ 1000)
        }
    }

    /**
     * Projects only _ID and may return null, which callers treat as a failed lookup.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun cursorByMedia(): Cursor? {
        return mBackUpResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.DownloadColumns._ID),
            MediaStore.Files.FileColumns.RELATIVE_PATH + " =?",
            arrayOf("$mRelativePath/"),
            null
        )
    }

    /**
     * Ids are gathered in full before any delete, so rows are not removed while the cursor is
     * still being read. A null cursor gives "clean fail:", and an empty one gives "delete uri is
     * null". The delete counts are not checked.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun deleteAll(): String {
        try {
            cursorByMedia()?.use { cursor ->
                if (cursor.count == 0) return "delete uri is null"
                val uris = ArrayList<Uri>()
                while (cursor.moveToNext()) {
                    val fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.DownloadColumns._ID))
                    UCLogUtil.i(TAG, "fileId is $fileId")
                    val uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)
                    uris.add(uri)
                }
                for (uri in uris) {
                    mBackUpResolver.delete(uri, null, null)
                }
                return "clean success"
            }
            return "clean fail:"
        } catch (e: Exception) {
            return "delete is exception " + e.message
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun queryDatumUriByTitle(delete: Boolean): UriResult {
        UCLogUtil.i(TAG, "queryDatumUriByTitle")
        try {
            // The returns inside use leave the whole method, and use still closes the cursor.
            return cursorByMedia()?.use { cursor ->
                if (cursor.count > 2 && delete) {//备份文件多于2个时全部删除
                    deleteAll()
                    AutoTrace.get().upload(StorageTechnologyTrace.priClean("file size " + cursor.count, TAG))
                    return UriResult()
                }
                if (cursor.moveToFirst()) {
                    val fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.DownloadColumns._ID))
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is not null fileId:$fileId")
                    return UriResult(QUERY_SUCCESS, ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId))
                } else {
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                    return UriResult()
                }
            } ?: let {
                UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                return UriResult()
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
            // The message becomes failResult, and backUp's else branch passes it through as the
            // failure text.
            return UriResult("exception " + e.message)
        }
    }

    /**
     * Gets a target uri first, then encrypts, then writes. A QUERY_SUCCESS result replaces the
     * existing entry, and QUERY_FAIL creates one. Any other failResult is returned as the failure
     * reason.
     */
    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return BackResult(false, "android version lower R")
        UCLogUtil.i(TAG, "backUp start")
        if (TextUtils.isEmpty(src)) return BackResult(false, "backUp data is null")
        val result = queryDatumUriByTitle(true)
        val uri: Uri
        try {
            uri = when (result.failResult) {
                QUERY_SUCCESS -> {// update
                    // The old entry is deleted and a new row inserted, so the backup gets fresh
                    // dates rather than being overwritten in place.
                    mBackUpResolver.delete(result.uri!!, null, null)//先删除URI再新建
                    mBackUpResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, createFileDescription())
                        ?: return BackResult(false, "uri is null")
                }
                QUERY_FAIL -> {// create
                    mBackUpResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, createFileDescription())
                        ?: return BackResult(false, "insert uri is null")
                }
                else -> {
                    return BackResult(false, result.failResult)
                }
            }
        } catch (e: Exception) {
            return BackResult(false, e.message ?: "query uri exception")
        }

        val encrypt: String = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        try {
            // The writer chain is flushed before use closes it, so the buffered text reaches the
            // file. On success, the message is this source's name.
            return mBackUpResolver.openOutputStream(uri).use { outputStream ->
                val bufferedWriter = BufferedWriter(OutputStreamWriter(BufferedOutputStream(outputStream)))
                bufferedWriter.use { bufferedWriter1 ->
                    bufferedWriter1.write(encrypt)
                    bufferedWriter1.flush()
                    BackResult(true, "PrivateFileDataSource")
                }
            }
        } catch (e: Throwable) {
            return BackResult(false, e.message ?: "backup fail:")
        }
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        // Reads nothing and only reports a message.
        return RestoreResult("PrivateFileDataSource use new way restore ")
    }


    @WorkerThread
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        // Below R, the message is returned and nothing is deleted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return "restore android version lower R"
        return deleteAll()
    }

    /**
     * Returns the same tag used in the log lines.
     */
    override fun name(): String {
        return TAG
    }

    fun hasBackUpData(): Boolean {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        // Passing false means this check never triggers the cleanup of surplus entries.
        val uri = queryDatumUriByTitle(false).uri ?: return false
        //读取文件内容，非空即视为已有备份
        return try {
            mBackUpResolver.openInputStream(uri).use { inputStream ->
                BufferedReader(InputStreamReader(BufferedInputStream(inputStream))).use { bufferedReader ->
                    val sb = StringBuilder("")
                    // Lines are joined without separators, so a file holding only "\n\n" gives two
                    // empty lines, an empty builder and false.
                    var line = bufferedReader.readLine()
                    while (line != null) {
                        sb.append(line)
                        line = bufferedReader.readLine()
                    }
                    sb.isNotEmpty()
                }
            }
        } catch (e: Throwable) {
            // Any failure to open or read the entry counts as no backup.
            false
        }
    }
}
