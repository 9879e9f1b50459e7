/*
 * Serves a file config as its current file and pushes each newly arrived file to a single
 * listener. updateConfig rereads the trace's path and switches only when it names an existing
 * file. setFileListener replays the current file to a new listener.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.bean.isReady
import com.heytap.nearx.cloudconfig.bean.isSuccess
import java.io.File

/**
 * A file config (type 2): the query gives its current file, and the listener hears of each new one.
 */
class EntityFileProvider(private val configTrace: ConfigTrace) : EntityProvider<File> {
    private val configId: String = configTrace.configId
    private var configFile: File = File(configTrace.configPath)
    private var fileListener: ((String, File) -> Unit)? = null

    override fun isAvailable(): Boolean = configFile.isFile

    override fun updateConfig(configId: String, version: Int, moduleName: String) {
        val file = File(configTrace.configPath)
        // A different id or a missing file keeps the old file and calls no listener; the listener
        // runs on the updating thread.
        if (configTrace.configId == configId && file.isFile) {
            configFile = file
            fileListener?.invoke(configId, file)
        }
    }

    override fun query(queryParams: EntityQueryParams): List<File> =
        if (configFile.isFile) listOf(configFile) else emptyList()

    fun setFileListener(fileListener: (String, File) -> Unit) {
        // Setting the same listener again does not replay. A new listener gets the current file at
        // once when the trace's step is ready or success.
        if (this.fileListener != fileListener) {
            this.fileListener = fileListener
            if ((isSuccess(configTrace.step) || isReady(configTrace.step)) && configFile.isFile) {
                fileListener(configId, configFile)
            }
        }
    }
}
