/*
 * Keeps one encrypted text backup as a file in a dedicated Downloads subfolder through MediaStore,
 * on Android 11 and above. A backup finds any existing entry in that folder, deletes it and
 * inserts a fresh entry, then writes the encrypted text through the resolver. A restore reads the
 * first entry back and decrypts it. Cleaning deletes every entry in the folder. The public methods
 * refuse to run on the main thread, and they report failures as result values or strings rather
 * than throwing.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.annotation.TargetApi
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

private const val DISPLAY_NAME = "new_acme_backup"
private const val TITLE = DISPLAY_NAME

private const val QUERY_SUCCESS = "query_success"
private const val QUERY_FAIL = "query_fail"

private const val TAG = "NewPrivateFileDataSource"

/**
 *
 * Data source that keeps the encrypted backup in a file of the shared Downloads collection
 *
 **/
internal class NewPrivateFileDataSource : IDataSource {

    /**
     * backup folder inside Downloads
     */
    private val mRelativePath = "${Environment.DIRECTORY_DOWNLOADS}/com_acme_usercenter_new"
    /**
     * This resolver comes from the app context and is shared by every query, insert, delete and
     * stream in this class.
     */
    private val mBackUpResolver = BaseApp.mContext.contentResolver
    /**
     * The encrypt/decrypt handler is created on first use by backUp or restore.
     */
    private val mDataHandle: NewMyCodeDataHandle by lazy { NewMyCodeDataHandle() }


    /**
     * DATE_TAKEN is written in milliseconds, while DATE_ADDED and DATE_MODIFIED are divided by
     * 1000 to give seconds.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun createFileDescription(): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis())
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, DISPLAY_NAME)
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, mRelativePath)
        contentValues.put(MediaStore.Downloads.TITLE, TITLE)
        contentValues.put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000)
        contentValues.put(MediaStore.Downloads.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        return contentValues
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    private fun cursorByMedia(): Cursor? {
        // The selection is an exact match on the folder path with a trailing slash, so only rows
        // stored directly in that folder are returned.
        val selectionArgs = arrayOf("$mRelativePath/")
        val projection = arrayOf(MediaStore.Downloads._ID)
        return mBackUpResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            projection, "${MediaStore.Downloads.RELATIVE_PATH + " =?"}", selectionArgs, null
        )
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun deleteAll(): String {
        try {
            // If the query returns no cursor, the result is "clean fail:".
            val cursor = cursorByMedia() ?: return "clean fail:"
            cursor.use {
                if (it.count == 0) {
                    return "delete uri is null"
                }
                // Row URIs are collected while the cursor is scanned, and deleted in a second pass
                // afterwards.
                val tempUris = arrayListOf<Uri>()
                while (cursor.moveToNext()) {
                    val fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.Downloads._ID))
                    UCLogUtil.i(TAG, "fileId is $fileId")
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        fileId
                    )
                    tempUris.add(uri)
                }
                tempUris.forEach {
                    mBackUpResolver.delete(it, null, null)
                }
                // This is reported once the loop ends; the counts returned by delete are not
                // checked.
                return "clean success"
            }
        } catch (e: Exception) {
            // Any exception becomes a message string instead of propagating.
            return "delete is exception ${e.message}"
        }
    }

    /***
     *判断是否创建过
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun queryDatumUriByTitle(isCleanUpTooMuch: Boolean): UriResult {
        UCLogUtil.i(TAG, "queryDatumUriByTitle")
        try {
            cursorByMedia().use { cursor ->
                if (cursor != null && cursor.count > 2 && isCleanUpTooMuch) {
                    deleteAll()
                    AutoTrace.get().upload(StorageTechnologyTrace.priClean("file size ${cursor.count}", TAG))
                    return@queryDatumUriByTitle UriResult()
                }
                // Only the first row's ID is turned into a URI; any other row is left untouched.
                if (cursor != null && cursor.moveToFirst()) {
                    val fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.Downloads._ID))
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is not null fileId:$fileId")
                        return@queryDatumUriByTitle ContentUris.withAppendedId(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)
                            .let {
                                UriResult(QUERY_SUCCESS,it)
                            }
                } else {
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                    return UriResult()
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
            // Here the status is an "exception ..." text rather than QUERY_SUCCESS or QUERY_FAIL,
            // so backUp's else branch returns it as the failure message.
            return UriResult("exception ${e.message}")
        }
    }


    /**
     * 备份
     * @param src String
     * @return BackResult
     */
    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        // Versions below R are rejected, even though the MediaStore helpers are marked for Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return BackResult (false, "android version lower R")
        }
        UCLogUtil.i(TAG, "backUp start")
        if (TextUtils.isEmpty(src)) {
            return BackResult (false, "backUp data is null")
        }
        //查询数据库是否创建有
        val result = queryDatumUriByTitle(true)
        // The branch is chosen by the status string. QUERY_SUCCESS deletes the old entry and
        // inserts a new one, and a null insert there falls through to "uri is null". QUERY_FAIL
        // inserts a new entry. Any other status is returned as the failure.
        val uri = try {
            when(result.failResult){
                QUERY_SUCCESS -> {
                    //之前创建过就查询到地址先删除，重新获取一个
                    mBackUpResolver.delete(result.uri!!, null, null)
                    //新建一个存储地址用来写入
                    mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, createFileDescription())
                }
                QUERY_FAIL -> {
                    //说明从没创建过，需要走创建
                    mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, createFileDescription())
                        ?: return BackResult (false, "insert uri is null")
                }
                else -> {
                    return BackResult (false,result.failResult)
                }
            }
                ?: return BackResult (false, "uri is null")
        } catch (e: Exception) {
            // Exceptions from the delete or insert calls become a failure carrying their message.
            return BackResult (false, e.message ?: "query uri exception")
        }

        //加密
        val encryptData = mDataHandle.encrypt(src) ?: return BackResult (false, "encrypt data is null")
        // The encrypted text is written through buffered streams, and both streams are closed by
        // use. On success the result carries TAG; any thrown error becomes a failure with its
        // message.
        return runCatching {
            mBackUpResolver.openOutputStream(uri).use {
                BufferedWriter(OutputStreamWriter(BufferedOutputStream(it))).use { writer ->
                    writer.write(encryptData)
                    // Flushing pushes the buffered text to the resolver stream before the success
                    // result is built.
                    writer.flush()
                    BackResult(true, TAG)
                }
            }
        }.getOrElse { BackResult(false, it.message ?: "backup fail:") }
    }


    /**
     * 清除所有备份数据
     *
     * @return String
     */
    @WorkerThread
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return "restore android version lower R"
        }
        // Cleaning has no size limit and removes every entry in the folder.
        return deleteAll()
    }

    /**
     * 读取数据
     */
    @WorkerThread
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return RestoreResult ("restore android version lower R")
        }
        // False means that reading never triggers the too-many-files cleanup.
        val result = queryDatumUriByTitle(false)
        // If no URI was found, the query's status string becomes the restore message.
        return result.uri?.run {
            runCatching {
                mBackUpResolver.openInputStream(this).use {
                    BufferedReader(InputStreamReader(BufferedInputStream(it))).use { reader ->
                        val builder = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                        // An empty file returns early, so decrypt is never called on empty text.
                        if (builder.isEmpty()) {
                            return RestoreResult ("input stream date is empty")
                        }
                        val decryptResult = mDataHandle.decrypt(builder.toString())
                        // Success depends on transformData being non-null; otherwise the decrypt
                        // failure text is returned.
                        return decryptResult.transformData?.run {
                            RestoreResult("restore success",this)
                        } ?: RestoreResult(decryptResult.failResult)
                    }
                }
            }.getOrElse {
                // Errors from opening or reading the stream are reported as "exception msg is
                // ...".
                RestoreResult(it.message?.run {
                    "exception msg is $it"
                } ?: "exception msg is null")
            }
        } ?: RestoreResult(result.failResult)
    }


    /**
     * This is the same string that a successful backUp returns as its message.
     */
    override fun name(): String {
        return TAG
    }
}
