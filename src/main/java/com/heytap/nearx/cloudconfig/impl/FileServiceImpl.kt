/*
 * Keeps the latest File for each config id and hands it out either directly or through one cached
 * Observable per id. The cache is filled by the listeners that watchProvider sets on file
 * providers; each change is written into fileMap and emitted to that id's Observable. getFile
 * reads fileMap and, on a miss, asks the controller to check that config for updates. Both maps
 * are ConcurrentHashMaps, so listener writes and caller reads can interleave.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.api.FileService
import com.heytap.nearx.cloudconfig.observable.Observable
import com.heytap.nearx.cloudconfig.observable.OnSubscribe
import com.heytap.nearx.cloudconfig.util.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FileServiceImpl(
    private val cloudconfig: CloudConfigCtrl,
    private val logger: Logger
) : FileService {

    /**
     * Holds the latest file per config id; entries are only added or replaced, by the listeners in
     * watchProvider, and are never removed here.
     */
    private val fileMap = ConcurrentHashMap<String, File>()
    /**
     * Holds one shared Observable per config id; its dispose callback removes the entry again.
     */
    private val configObservableMap = ConcurrentHashMap<String, Observable<File>>()

    /**
     * On a miss this returns null at once after requesting an update check; it does not wait for
     * the result.
     */
    override fun getFile(configId: String): File? {
        val file = fileMap[configId]
        if (file == null) {
            cloudconfig.checkUpdate(configId)
            log("config【$configId】 is uncached, check file online .. ")
        }
        return file
    }

    override fun getAllFiles(): List<File> {
        return fileMap.values.toList()
    }

    override fun observeFile(configId: String): Observable<File> {
        var observable = configObservableMap[configId]
        if (observable == null) {
            // The controller subscription happens before the cache entry exists, so two racing
            // callers may both subscribe, but only one Observable survives the putIfAbsent below.
            cloudconfig.subscribeConfig(configId, 2)
            observable = Observable.createWithDispose(object : OnSubscribe<File> {
                override fun subscribe(subscriber: (File) -> Unit) {
                    // Each new subscriber is given the cached file right away if there is one; on
                    // a miss, getFile also starts an update check.
                    getFile(configId)?.also {
                        subscriber(it)
                    }
                }
            }) {
                // drop the cached observable once it is no longer observed
                configObservableMap.remove(configId)
            }
            // If another thread stored an Observable first, that one is returned and the one built
            // here is dropped.
            val previous = configObservableMap.putIfAbsent(configId, observable)
            if (previous != null) {
                observable = previous
            }
        }
        return observable
    }

    internal fun watchProvider(provider: EntityProvider<*>) {
        if (provider is EntityFileProvider) {
            // Only a file that differs (by equals) from the cached one is stored and emitted, so
            // repeated notifications of the same file reach observers once.
            provider.setFileListener { configId, file ->
                if (fileMap[configId] != file) {
                    fileMap[configId] = file
                    // Keys are unique, so this matches at most one entry, and the file is emitted
                    // only if that id is being observed.
                    configObservableMap.filterKeys {
                        it == configId
                    }.forEach { entry ->
                        entry.value.emit(file)
                    }
                    log("on File configChanged: $configId -> $file ..")
                }
            }
        }
        // Plugin file providers get the same cache-update-and-emit listener.
        if (provider is EntityPluginFileProvider) {
            provider.setFileListener { configId, file ->
                if (fileMap[configId] != file) {
                    fileMap[configId] = file
                    configObservableMap.filterKeys {
                        it == configId
                    }.forEach { entry ->
                        entry.value.emit(file)
                    }
                    log("on File configChanged: $configId -> $file ..")
                }
            }
        }
    }

    private fun log(any: Any, tag: String = "FileService") = logger.debug(tag, any.toString())
}
