package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.observable.Observable
import java.io.File

/**
 * File configs (type 2) by config id: the current file, and each new version as it arrives.
 */
interface FileService {
    fun getFile(configId: String): File?

    fun getAllFiles(): List<File>

    fun observeFile(configId: String): Observable<File>
}
