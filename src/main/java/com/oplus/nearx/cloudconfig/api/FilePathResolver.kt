/*
 * Contract that maps a config id, a version and an optional type and suffix to a file path.
 */
package com.oplus.nearx.cloudconfig.api

interface FilePathResolver {

    fun filePath(configId: String, configVersion: Int, configType: Int = 0, endfix: String = ""): String

}
