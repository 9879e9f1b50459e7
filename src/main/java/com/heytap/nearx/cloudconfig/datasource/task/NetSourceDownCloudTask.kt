/*
 * Downloads one config item's file over HTTP, checks the signature in its header and writes the
 * verified payload to a new temp file. process() runs downloadFile, then verifyConfigFile, and
 * packs the outcome with the item's id, type and version into a SourceDownRet. enqueue and
 * executeSync both hand the work to one lazily built RealExecutor. A failed download gives a null
 * path, so verification returns false without reading anything. Download and verify errors go to
 * the optional TaskStat and are not rethrown.
 */
package com.heytap.nearx.cloudconfig.datasource.task

import com.heytap.nearx.cloudconfig.api.Callback
import com.heytap.nearx.cloudconfig.api.ICloudStepTask
import com.heytap.nearx.cloudconfig.bean.ConfigData
import com.heytap.nearx.cloudconfig.bean.fileToSink
import com.heytap.nearx.cloudconfig.bean.fileToSource
import com.heytap.nearx.cloudconfig.bean.toBufferedSink
import com.heytap.nearx.cloudconfig.bean.toBufferedSource
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.stat.TaskStat
import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest

import security.CloudConfigSignature

import java.io.Closeable
import java.io.File
import java.io.IOException

class NetSourceDownCloudTask(
    private val dirConfig: DirConfig,
    private val client: ICloudHttpClient,
    private val stat: TaskStat? = null,
    private val configItem: UpdateConfigItem,
    private val publicKey: String = "",
    private val retryTimeOut: Int = 30000
) : ICloudStepTask<UpdateConfigItem, SourceDownRet> {
    companion object {
        const val CONFIG_CODE_LEN_BYTES = 1
        const val CONFIG_CODE_VERSION_BYTES = 2
        const val CONFIG_TYPE_BYTES = 4
    }

    /**
     * Created on first use and shared by enqueue and executeSync.
     */
    private val logic by lazy {
        object : RealExecutor<UpdateConfigItem, SourceDownRet>(this) {}
    }

    private fun verifyConfigFile(filePath: String?): Pair<Boolean, String?> {
        filePath?.run {
            var openSignSource: Closeable? = null
            try {
                stat?.reportStep(1)
                val fileSource = File(this).fileToSource()
                val tempSignSource = fileSource.toBufferedSource()
                openSignSource = tempSignSource

                // Header order: short, short, int sigLen, short sigMapLen, sigMapLen map bytes,
                // int fileLen, one flag byte, then the signature. Every byte after that is
                // payload.
                val bfFileLen = tempSignSource.readShort()
                val pairCode = tempSignSource.readShort()
                val sigLen = tempSignSource.readInt()
                val sigMapLen = tempSignSource.readShort()
                val sigMap = tempSignSource.readByteArray(sigMapLen.toLong())
                val fileLen = tempSignSource.readInt()
                val flag = tempSignSource.readByte()
                // sigLen also counts the sigMapLen short (2), the map, fileLen (4) and the flag
                // (1). For example, sigLen 300 with sigMapLen 37 leaves 300-2-37-4-1 = 256
                // signature bytes.
                val signature =
                    tempSignSource.readByteArray((sigLen - 2 - sigMapLen - 4 - 1).toLong()) // 签名
                val fileBytes = tempSignSource.readByteArray() // 文件
                tempSignSource.close()

                // Only the payload is verified, against the constructor's publicKey.
                val isVerifySuccess =
                    CloudConfigSignature.SignVerifier.verify(fileBytes, signature, publicKey)
                if (!isVerifySuccess) {
                    stat?.reportStep(-101)
                    stat?.reportError(IllegalArgumentException("配置项文件头部签名校验失败....请检查下载配置项文件是否正常"))
                    return Pair(false, null)
                }

                // the third path argument keeps its default value
                val dstFilePath = dirConfig.buildFilePath(
                    configId(),
                    fileLen,
                    suffix = "temp_config"
                )
                // The target path is keyed by configId and the header's fileLen, with the
                // temp_config suffix.
                val buffsink = File(dstFilePath).fileToSink()
                val outSink = buffsink.toBufferedSink()
                outSink.write(fileBytes)
                outSink.flush()
                outSink.close()
                // 删除源配置文件，使用目标文件
                File(this).delete()
                // The downloaded file is removed only after the payload has been flushed to the
                // new file.
                return Pair(true, dstFilePath)
            } catch (e: Exception) {
                // A failure while closing is swallowed, so the original exception is the one
                // reported.
                try {
                    openSignSource?.close()
                } catch (ignored: Exception) {
                }
                stat?.reportError(e)
            }
        }
        return Pair(false, null)
    }

    private fun downloadFile(): String? {
        // Caps the read timeout. For example, retryTimeOut 45000 becomes 30000, while 20000 is
        // kept. The connect timeout is fixed at 10000.
        val maxTimeOut: Int = 30000
        try {
            val downloadLink = configItem.url ?: return null
            stat?.reportStep(0)
            val request = IRequest.Builder()
                .url(downloadLink)
                .setTimeout(
                    10000,
                    if (retryTimeOut <= maxTimeOut) retryTimeOut else maxTimeOut,
                    -1
                )
                .build()
            val response = client.sendRequest(request)
            // A non-success response reports nothing and falls through to return null.
            if (response.isSuccess()) {
                val version = configItem.configId!!
                val versionCode = configItem.version!!
                // The temp_file path comes from the item's configId and version. A null body still
                // leaves an empty file and returns its path.
                val tmpFileName =
                    dirConfig.buildFilePath(version, versionCode, suffix = "temp_file")
                val buffSink = File(tmpFileName).fileToSink().toBufferedSink()
                try {
                    response.bodyBytes()?.apply {
                        buffSink.write(this)
                    }
                    buffSink.flush()
                } finally {
                    buffSink.close()
                }
                return tmpFileName
            }
        } catch (e: Exception) {
            stat?.reportError(e)
        }
        return null
    }

    fun enqueue(callback: Callback<SourceDownRet>) {
        logic.enqueue(callback)
    }

    override fun configId(): String {
        // A null configId becomes the text "null" here.
        return configItem.configId.toString()
    }

    @Throws(IOException::class)
    fun executeSync(): SourceDownRet {
        return logic.execute()
    }

    override fun process(): SourceDownRet {
        val downloadFilePath = downloadFile()
        val verifyRet = verifyConfigFile(downloadFilePath)
        val verifyResult = verifyRet.first
        val dstPath = verifyRet.second
        // Throws if the item has no id, type or version, even when the download failed.
        val configData =
            ConfigData(configItem.configId!!, configItem.type!!, configItem.version!!)
        return SourceDownRet(verifyResult, dstPath, configData)
    }
}
