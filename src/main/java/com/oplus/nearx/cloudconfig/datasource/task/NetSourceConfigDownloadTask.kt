/*
 * Downloads one config item over HTTP into a temp file, then parses that file's binary header,
 * checks the payload with the public key and copies the payload alone to a second temp file.
 * call() runs download() and then verifyConfigFile() in sequence, so a failed download hands null
 * to the verifier, which then reports false with no path. The result pairs that flag and path with
 * a ConfigInfo built from the item, using "", 0 and -1 when fields are null. executeAsync submits
 * this Callable to TaskScheduler and passes its result to the caller's callback in every task
 * state.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import app.util.SignatureUtils
import com.oplus.nearx.cloudconfig.bean.ConfigInfo
import com.oplus.nearx.cloudconfig.bean.ConfigItem
import com.oplus.nearx.cloudconfig.bean.FileIoUtils
import com.oplus.nearx.cloudconfig.datasource.DataSourceDirConfig
import com.oplus.nearx.cloudconfig.stat.StatReporter
import com.oplus.nearx.net.HttpClient
import com.oplus.nearx.net.Request2
import com.oplus.threadtask.TaskCallback
import com.oplus.threadtask.TaskScheduler
import com.oplus.threadtask.TaskState
import java.io.Closeable
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Description: 下载配置文件
 */
@Suppress("UNUSED")
class NetSourceConfigDownloadTask(private val dirConfig: DataSourceDirConfig,
                                  private val client: HttpClient,
                                  private val stat: StatReporter? = null,
                                  private val configItem: ConfigItem,
                                  private val publicKey: String = "",
                                  private val retryTimeOut: Int = 30_000) : Callable<ConfigDownloadResult> {

    companion object {
        const val FLAG_BIT_1: Int = 1
        const val FLAG_BIT_2: Int = 2
        const val FLAG_BIT_4: Int = 4
    }

    private val TAG: String = "NetSourceDownCloudTask"

    /**
     * Returns (true, path of the payload-only file) after a passed check, and (false, null) for a
     * null path, a failed check or any exception.
     */
    private fun verifyConfigFile(filePath: String?): Pair<Boolean, String?> {
        var openSource: Closeable? = null
        try {
            filePath?.run {
                stat?.reportStep(1)
                val source = FileIoUtils.buffer(FileIoUtils.source(File(filePath)))
                openSource = source
                // Fields are read in fixed order: short, short, int, short length, signature
                // bytes, int config type, one type byte, remaining header bytes, then everything
                // left is the payload.
                val magicNum: Int = source.readShort().toInt()
                val magicVersion: Short = source.readShort()
                val headerSize: Int = source.readInt()
                val signatureLen: Int = source.readShort().toInt()
                val signature = source.readByteArray(signatureLen.toLong())
                val configType: Int = source.readInt()
                val fileType: Byte = source.readByte()
                // headerSize counts the fields after it, so the leftover header length subtracts
                // them; for example, headerSize 100 with signatureLen 64 gives 100 - 2 - 64 - 4 -
                // 1 = 29 bytes.
                val header = source.readByteArray((headerSize - 2 - signatureLen - 4 - 1).toLong())
                val configData = source.readByteArray()
                source.close()

                //执行头部校验
                if (SignatureUtils.verify(configData, header, publicKey)) {
                    // Shadows the outer filePath; `this` below still refers to the downloaded
                    // file's path.
                    val filePath =
                        dirConfig.filePath(getConfigName(), configType, fileName = "temp_config")
                    val sink = FileIoUtils.buffer(FileIoUtils.sink(File(filePath)))
                    sink.write(configData)
                    sink.flush()
                    sink.close()
                    // remove the downloaded file once its verified content has been copied
                    File(this).delete()
                    return true to filePath
                } else {
                    stat?.reportStep(-101)
                    stat?.reportError(IllegalArgumentException("配置项文件头部签名校验失败....请检查下载配置项文件是否正常"))
                    return false to null
                }
            }
        } catch (e: Exception) {
            // The source is closed here as well because an exception can be thrown before the
            // close call on the success path.
            openSource?.close()
            stat?.reportError(e)
        }
        return false to null
    }

    /**
     * Returns the temp file path only when the response succeeded; a null URL, a failed response
     * or an exception all yield null.
     */
    private fun download(): String? {
        var downloadResult: Boolean
        var configFilePath: String? = null
        // Caps the second timeout argument: retryTimeOut 45000 becomes 30000, while 10000 stays
        // 10000.
        val retryTimeout = 30 * 1000
        try {
            val configUrl = configItem.url
            if (configUrl != null) {
                dirConfig.printLog("开始下载 : ${configItem.url}", TAG)
                stat?.reportStep(0)
                val request = Request2.RequestBuilder()
                    .url(configUrl)
                    .timeout(10000, if (retryTimeOut > retryTimeout) retryTimeout else retryTimeOut, -1)
                    .build()
                dirConfig.printLog("构建Requset 请求体: url: ${request.url} header:${request.header} configs:${request.configs}，准备发送请求", TAG)
                val response = client.execute(request)
                dirConfig.printLog("请求完成，返回值 : 请求状态码 : ${response.code} 错误信息 : ${response.errorMessage} 下载数据: ${response.body?.size ?: 0}", TAG)
                downloadResult = response.isSuccess
                if (downloadResult) {
                    var filePath =
                        dirConfig.filePath(configItem.configId ?: "", configItem.version ?: -1, fileName = "temp_file")
                    val sink = FileIoUtils.buffer(FileIoUtils.sink(File(filePath)))
                    // finally closes the sink even if the write fails; a null body still leaves an
                    // empty file whose path is returned.
                    try {
                        response.body?.run { sink.write(this) }
                        sink.flush()
                    } finally {
                        sink.close()
                    }
                    configFilePath = filePath
                    dirConfig.printLog("下载成功！！", TAG)
                } else {
                    dirConfig.printLog("下载失败！！", TAG)
                }
            }
        } catch (e: Exception) {
            stat?.reportError(e)
        }
        return configFilePath
    }

    /**
     * 执行 download 与 verifyConfigFile 为串行逻辑
     */
    override fun call(): ConfigDownloadResult {
        // Both steps run on the calling thread, and the verify step always runs, even after a
        // failed download.
        val (result, configFile) = verifyConfigFile(download())
        return ConfigDownloadResult(result, configFile, ConfigInfo(configItem.configId ?: "", configItem.type ?: 0, configItem.version ?: -1))
    }

    fun getConfigName() = "${configItem.configId}"

    fun executeAsync(callback : (result :ConfigDownloadResult) -> Unit) {
        // Each branch logs the state with the thread name and then calls the callback with the
        // same result, so callers must check the success flag themselves.
        TaskScheduler.getInstance().execute(this, TaskCallback<ConfigDownloadResult> { result, sourceDownRet, thread, throwable ->
            when (result) {
                TaskState.SUCCESS -> {
                    dirConfig.printError("线程池执行任务成功,线程 : ${thread?.name}", TAG, throwable)
                    callback(sourceDownRet)
                }
                TaskState.FAIL -> {
                    dirConfig.printError("线程池执行任务失败,线程 : ${thread?.name}", TAG, throwable)
                    callback(sourceDownRet)
                }
                else -> {
                    dirConfig.printError("线程池执行任务异常,线程 : ${thread?.name}", TAG, throwable)
                    callback(sourceDownRet)
                }
            }
        }, false, 30, TimeUnit.SECONDS)
    }
}
