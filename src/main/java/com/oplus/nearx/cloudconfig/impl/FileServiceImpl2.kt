/*
 * Caches the latest File for each config id and hands those files to callers or observers.
 * Listeners that registerProvider attaches to TraceConfigRepository and SimpleConfigRepository
 * fill the cache, so nothing arrives until a provider is registered. On a cache miss, getFile asks
 * CloudConfig for an update and returns null, so the file only shows up after a listener stores
 * it. observeFile keeps one Observable2 per config id and registers that config with CloudConfig
 * when it creates the observable. The callback passed to create removes the observable from the
 * map again.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.api.ConfigRepository
import com.oplus.nearx.cloudconfig.api.FileService2
import com.oplus.nearx.cloudconfig.observable.Observable2
import com.oplus.nearx.cloudconfig.observable.ObservableSource
import logging.Logger2
import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class FileServiceImpl2(private val cloudconfig: CloudConfig, private val logger: Logger2) :
    FileService2 {


    private fun log(msg: Any, tag: String = "FileService") {
        logger.log(tag, msg.toString())
    }

    private val fileMap = ConcurrentHashMap<String, File>()

    /**
     * Holds at most one observable per config id: getOrPut in observeFile adds it, and its closing
     * callback removes it.
     */
    private val configObservableMap = ConcurrentHashMap<String, Observable2<File>>()

    override fun getFile(configId: String): File? {
        val file = fileMap[configId]
        if (file == null) {
            cloudconfig.requestConfigUpdate(configId)
            log("config【$configId】 is uncached, check file online .. ")
        }
        return file
    }

    override fun getAllFiles(): List<File> {
        return fileMap.values.toList()
    }

    override fun observeFile(configId: String): Observable2<File> {
        return configObservableMap.getOrPut(configId) {
            // This runs only when no observable exists yet for the id; the 2 is passed through
            // unchanged.
            cloudconfig.registerConfig(configId, 2)
            Observable2.create(object : ObservableSource<File> {
                override fun subscribe(subscriber: (File) -> Unit) {
                    // A subscriber gets the cached file immediately if there is one; otherwise
                    // getFile starts an online request and nothing is delivered now.
                    getFile(configId)?.let { subscriber(it) }
                }
            }) {
                configObservableMap.remove(configId)
            }
        }
    }

    fun registerProvider(provider: ConfigRepository<*>) {
        if (provider is TraceConfigRepository) {
            // A file is stored and emitted only when it differs from the cached one, so repeated
            // callbacks with the same File do not notify observers again.
            provider.registerFileListener { configId, file ->
                if (fileMap[configId] != file) {
                    fileMap[configId] = file
                    // filterKeys yields at most the single observable for this id.
                    configObservableMap.filterKeys { it == configId }
                        .forEach { (_, observable) ->
                            observable.emitNext(file)
                        }
                    log("on File configChanged: $configId -> $file ..")
                }
            }
        }

        if (provider is SimpleConfigRepository) {
            // Same handling for SimpleConfigRepository; a provider of neither type gets no
            // listener.
            provider.registerFileListener { configId, file ->
                if (fileMap[configId] != file) {
                    fileMap[configId] = file
                    configObservableMap.filterKeys { it == configId }
                        .forEach { (_, observable) ->
                            observable.emitNext(file)
                        }
                    log("on File configChanged: $configId -> $file ..")
                }
            }
        }
    }

}
