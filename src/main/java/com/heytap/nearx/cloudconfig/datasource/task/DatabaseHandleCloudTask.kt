/*
 * Turns a downloaded, gzip-compressed config file into a database file at the path built from the
 * config's id, version and type, then checks that SQLite can open it read-only. process
 * decompresses first and verifies only when decompression returned a file, pairing that success
 * flag with the target path. Execution goes through a RealExecutor wrapping this task, either
 * queued with a callback or run synchronously. An AtomicBoolean marks decompression in progress:
 * it is claimed by compareAndSet before writing and cleared once openDatabase returns.
 */
package com.heytap.nearx.cloudconfig.datasource.task

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.ICloudStepTask
import com.heytap.nearx.cloudconfig.bean.fileToSink
import com.heytap.nearx.cloudconfig.bean.fileToSource
import com.heytap.nearx.cloudconfig.bean.toBufferedSink
import com.heytap.nearx.cloudconfig.bean.toGzipSource
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.stat.TaskStat
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 初始化首先复制文件
 * 两个任务融合
 */
internal class DatabaseHandleCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat? = null,
) :
    ICloudStepTask<SourceDownRet, Pair<Boolean, String>> {
    private val isInitializing = AtomicBoolean(false)

    /**
     * Lazily taken from the download result; the !! makes configId() and every path build throw if
     * that result carries no config data.
     */
    private val configItem by lazy { data.getConfigData()!! }


    override fun configId(): String {
        return configItem.configId()
    }

    /**
     * One lazily created executor bound to this task, shared by enqueue and executeSync.
     */
    private val logic by lazy {
        object : RealExecutor<SourceDownRet, Pair<Boolean, String>>(this) {}
    }

    fun enqueue(callback: Callback<Pair<Boolean, String>>) {
        logic.enqueue(callback)
    }

    @Throws(IOException::class)
    fun executeSync(): Pair<Boolean, String> {
        return logic.execute()
    }

    override fun process(): Pair<Boolean, String> {
        val ret = decompressConfigFile(data)
        val dbReady = if (ret != null) {
            verifyDatabase(ret)
        } else {
            false
        }
        // The path is returned even when dbReady is false, so callers must check the flag before
        // using the file.
        return Pair(dbReady, buildFilePath())
    }

    private fun buildFilePath() = dirConfig.buildFilePath(
        configItem.configId(),
        configItem.configVersion(),
        configItem.configType()
    )

    /** 解压配置文件 */
    private fun decompressConfigFile(ret: SourceDownRet): File? {
        if (ret.isSuccess()) {
            stat?.reportStep(2)
            // Only the first caller to see the flag false gets true here; a later caller gets
            // false.
            val initDbProcess = isInitializing.compareAndSet(false, true)

            val fp = buildFilePath()
            val confDbFile = File(fp)

            // 其他任务正在初始化且数据库文件已存在时，删除下载文件并直接复用
            if (!initDbProcess && confDbFile.exists()) {
                val f = File(ret.getFilePath()!!)
                if (f.exists()) {
                    f.delete()
                }
                return confDbFile
            }
            val fileDir = confDbFile.parentFile
            if (fileDir != null && !fileDir.exists()) {
                fileDir.mkdirs()
            }

            try {
                // Opening the sink truncates any existing target; writeAll pulls the gunzipped
                // bytes of the downloaded file into it.
                val src = confDbFile.fileToSink().toBufferedSink()
                src.use {
                    val dest = File(ret.getFilePath()!!).fileToSource().toGzipSource()
                    dest.use {
                        src.writeAll(dest)
                        src.flush()
                    }
                }
                // The downloaded file is removed only after a complete copy; on an exception the
                // error is reported, null is returned and the download stays on disk.
                File(ret.getFilePath()!!).let {
                    it.delete()
                }
                return confDbFile
            } catch (e: Exception) {
                stat?.reportError(e)
            }
        }
        return null
    }

    private fun verifyDatabase(ret: File): Boolean {
        val confDbFile = ret

        if (confDbFile.exists()) {
            stat?.reportStep(3)
            try {
                confDbFile.setWritable(true)
                val sqLiteDatabase =
                    SQLiteDatabase.openDatabase(
                        confDbFile.absolutePath,
                        null,
                        SQLiteDatabase.OPEN_READONLY
                    )
                // Cleared only after openDatabase returns; if it throws SQLException the flag
                // stays set.
                isInitializing.set(false)
                if (sqLiteDatabase.isOpen) {
                    sqLiteDatabase.close()
                    stat?.reportStep(4, buildFilePath())
                    return true
                }
            } catch (e: SQLException) {
                stat?.reportError(e)
            }
        }

        return false
    }

}
