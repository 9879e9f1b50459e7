/*
 * Turns a fetched, checked download into a usable file config. process builds the target path from
 * the config's id, version and type; only for a successful download does it stream the source
 * through toGzipSource into that path and then delete the source. enqueue and executeSync hand the
 * task to a RealExecutor, which lets it run once in all.
 */
package com.heytap.nearx.cloudconfig.datasource.task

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

/**
 * Unpacks a checked file config (its body is gzip-compressed) to the config's file path and
 * removes the checked copy. The result is (file written, path).
 */
internal class FileHandleCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat? = null
) : ICloudStepTask<SourceDownRet, Pair<Boolean, String>> {

    /**
     * The !! throws on first use when the download carries no config, and both configId and
     * process reach this field.
     */
    private val configItem by lazy { data.configData!! }

    private val logic by lazy { object : RealExecutor<SourceDownRet, Pair<Boolean, String>>(this) {} }

    override fun configId(): String = configItem.configId()

    fun enqueue(callback: Callback<Pair<Boolean, String>>) = logic.enqueue(callback)

    @Throws(IOException::class)
    fun executeSync(): Pair<Boolean, String> = logic.execute()

    override fun process(): Pair<Boolean, String> {
        val path = dirConfig.buildFilePath(configItem.configId(), configItem.configVersion(), configItem.configType())
        // A failed download returns false with the path and touches neither file.
        if (!data.isSuccess) return false to path
        stat?.reportStep(2)
        val source = File(data.filePath!!)
        return try {
            File(path).fileToSink().toBufferedSink().use { sink ->
                source.fileToSource().toGzipSource().use { gzip ->
                    sink.writeAll(gzip)
                }
            }
            // Runs only after use has closed both streams. On failure the checked copy stays and
            // the half-written target is deleted.
            source.delete()
            stat?.reportStep(4, path)
            true to path
        } catch (e: Exception) {
            File(path).delete()
            stat?.reportError(e)
            false to path
        }
    }
}
