/*
 * Reads a local config package from an input stream, made of a binary header followed by the
 * config bytes, and writes those bytes to a temp file when the package is newer than the stored
 * copy and its signature verifies against publicKey. process wraps the resulting ConfigTrace in a
 * SourceDownRet: success with the temp path and ConfigData, or failure with an empty path and null
 * data. The configId field is filled during parsing, so configId() returns an empty string until
 * parsing reaches the id. Parsing errors yield null, and the input stream is closed in the finally
 * block.
 */
package com.heytap.nearx.cloudconfig.datasource.task

import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.ICloudStepTask
import com.heytap.nearx.cloudconfig.bean.ConfigData
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.fileToSink
import com.heytap.nearx.cloudconfig.bean.inputStreamToSource
import com.heytap.nearx.cloudconfig.bean.toBufferedSink
import com.heytap.nearx.cloudconfig.bean.toBufferedSource
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import security.CloudConfigSignature
import java.io.File
import java.io.IOException
import java.io.InputStream

internal class LocalSourceCloudTask(
    private val dirConfig: DirConfig,
    private val inputStream: InputStream,
    private val publicKey: String = "",
    private val newTrace: (String) -> ConfigTrace,
) :
    ICloudStepTask<InputStream, SourceDownRet> {
    /**
     * Written by parseConfigTrace as soon as the id bytes are decoded, before the skip and version
     * checks.
     */
    private var configId: String = ""
    private val logic by lazy {
        object : RealExecutor<InputStream, SourceDownRet>(this) {}
    }

    fun enqueue(callback: Callback<SourceDownRet>) {
        logic.enqueue(callback)
    }

    @Throws(IOException::class)
    fun executeSync(): SourceDownRet {
        return logic.execute()
    }

    override fun configId() = configId

    @Throws(IOException::class)
    override fun process(): SourceDownRet {
        val picInfo = parseConfigTrace(inputStream)
        return if (picInfo == null) {
            SourceDownRet(false, "", null)
        } else {
            SourceDownRet(
                true,
                picInfo.getConfigPath(),
                ConfigData(
                    picInfo.getConfigId(),
                    picInfo.getConfigType(),
                    picInfo.getConfigVersion()
                )
            )
        }
    }

    @Throws(IOException::class)
    private fun parseConfigTrace(inputStream: InputStream?): ConfigTrace? {
        try {
            inputStream?.let {
                val inputTraceStream = it.inputStreamToSource().toBufferedSource()
                // The first two shorts of the header are read and discarded.
                inputTraceStream.readShort()
                inputTraceStream.readShort()
                // This length covers the name-size short, the name, the version int, the storage
                // byte and the signature, which is why the signature length below subtracts 2, the
                // name size, 4 and 1.
                val configFileLength = inputTraceStream.readInt()
                val configFileNameSize = inputTraceStream.readShort()
                val configUniqueIdByteArray =
                    inputTraceStream.readByteArray(configFileNameSize.toLong())
                val version = inputTraceStream.readInt()
                val storage = inputTraceStream.readByte()
                // Example: a length of 300 and a 20-byte name give 300 - 2 - 20 - 4 - 1 = 273
                // signature bytes.
                val sign = inputTraceStream.readByteArray(
                    (configFileLength - 2 - configFileNameSize - 4 - 1).toLong()
                )
                // Everything left in the stream after the signature is the config payload.
                val configFileBytes = inputTraceStream.readByteArray()

                inputTraceStream.close()

                configId = String(configUniqueIdByteArray, Charsets.UTF_8)
                if (dirConfig.shouldSkipConfig(configId, version)) {
                    return null
                }
                val oldVersion = dirConfig.configVersion(configId)
                val oldFileName =
                    dirConfig.buildFilePath(configId, oldVersion, storage.toInt())
                val oldFile = File(oldFileName)
                // When the stored version is the same or newer and its file exists, the trace is
                // pointed at that existing file, yet null is returned, so process reports failure.
                if (oldVersion >= version && oldFile.exists()) {
                    val oldTrace = newTrace.invoke(configId)
                    oldTrace.setConfigType(storage.toInt())
                    oldTrace.setConfigVersion(oldVersion)
                    oldTrace.setConfigPath(oldFileName)
                    return null
                }
                // Only the payload is checked against the signature; the header fields are not
                // part of the verified bytes.
                val signSuccess =
                    CloudConfigSignature.SignVerifier.verify(configFileBytes, sign, publicKey)
                return if (signSuccess) {
                    val file =
                        dirConfig.buildFilePath(configId, version, suffix = "temp_config")
                    val bufferedSink = File(file).fileToSink().toBufferedSink()
                    try {
                        bufferedSink.write(configFileBytes)
                        bufferedSink.flush()
                    } finally {
                        bufferedSink.close()
                    }
                    //生成新的config trace
                    val newTrace = newTrace.invoke(configId)
                    newTrace.setConfigType(storage.toInt())
                    newTrace.setConfigVersion(version)
                    newTrace.setConfigPath(file)
                    // Records the new version for this id through the trace's dir config, which
                    // the next call to configVersion reads as the stored version.
                    newTrace.getDirConfig().updateConfigVersion(newTrace.getConfigId(), version)
                    newTrace
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            return null
        } finally {
            inputStream?.close()
        }
        // Reached only when the input stream is null.
        return null
    }

}
