/*
 * Turns a fetched, checked plugin download into an unpacked folder. process builds the folder path
 * from the config's id, version and type, then clears and recreates the folder. It reads the
 * source as a zip inside gzip and writes each file entry under the folder. The source is deleted
 * only when every entry was written, and the task runs once through a RealExecutor.
 */
package com.heytap.nearx.cloudconfig.datasource.task

import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.ICloudStepTask
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.stat.TaskStat
import java.io.File
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Unpacks a checked plugin config (a gzip-compressed zip holding a TapManifest and the plugin
 * files) into the config's folder and removes the checked copy. The result is (unpacked, folder).
 */
internal class PluginFileHandlerCloudTask(
    private val dirConfig: DirConfig,
    private val data: SourceDownRet,
    private val stat: TaskStat? = null
) : ICloudStepTask<SourceDownRet, Pair<Boolean, String>> {

    private val configItem by lazy { data.configData!! }

    private val logic by lazy { object : RealExecutor<SourceDownRet, Pair<Boolean, String>>(this) {} }

    override fun configId(): String = configItem.configId()

    fun enqueue(callback: Callback<Pair<Boolean, String>>) = logic.enqueue(callback)

    @Throws(IOException::class)
    fun executeSync(): Pair<Boolean, String> = logic.execute()

    override fun process(): Pair<Boolean, String> {
        val path = dirConfig.buildFilePath(configItem.configId(), configItem.configVersion(), configItem.configType())
        if (!data.isSuccess) return false to path
        stat?.reportStep(2)
        val dir = File(path)
        val source = File(data.filePath!!)
        return try {
            // The folder is wiped first so that files from an earlier unpack do not mix with this
            // one.
            dir.deleteRecursively()
            dir.mkdirs()
            ZipInputStream(GZIPInputStream(source.inputStream())).use { zip ->
                generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                    val out = File(dir, entry.name)
                    // an entry may not leave the config's folder
                    require(out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) { "bad entry ${entry.name}" }
                    // Reached only by entries that passed the check above. With folder /d/cfg, the
                    // entry "lib/a.so" gives /d/cfg/lib/a.so and passes. The entry "../x" gives
                    // /d/x and throws, and the catch turns that into a wiped folder and false.
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
            source.delete()
            stat?.reportStep(4, path)
            true to path
        } catch (e: Exception) {
            // Any failure, including a refused entry, removes everything unpacked so far; the
            // source is kept.
            dir.deleteRecursively()
            stat?.reportError(e)
            false to path
        }
    }
}
