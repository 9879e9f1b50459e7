/*
 * Implements the log uploader's HTTP delegate on plain HttpURLConnection. fetchTraceConfig sends a
 * GET, reads the JSON body and maps its fields into a TraceConfigDto. executePost sends a POST
 * with no body written and reports only the status code. uploadFile streams a file as the POST
 * body and returns the status together with the response text. Each method opens its own
 * connection, shares no state with the others, and releases its streams and connection in finally;
 * exceptions raised during a request are caught and printed.
 */
package com.oplus.nearx.track.internal.log

import android.util.Log
import com.oplus.log.uploader.IHttpDelegate
import com.oplus.log.uploader.ResponseWrapper
import com.oplus.nearx.track.internal.common.JsonWrapper
import com.oplus.nearx.track.internal.utils.LogUtils
import com.oplus.nearx.track.internal.utils.TrackContext
import trace.TraceConfigDto
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class LogHttpDelegate : IHttpDelegate {
    //从服务器得到日志上传信息
    @Throws(IOException::class)
    override fun fetchTraceConfig(url: String): TraceConfigDto {
        LogUtils.log(TrackContext.getContext(), "HLog", "checkUpload url:$url")
        var result = ""
        var inputStream: InputStream? = null
        var con: HttpURLConnection? = null
        try {
            // The cast holds for http and https URLs; any other scheme throws ClassCastException,
            // which the catch below absorbs.
            con = URL(url).openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            // Only the connect phase is limited to 5000 ms; reading the response body is not
            // bounded by this setting.
            con.connectTimeout = 5000
            con.setRequestProperty("Accept", "application/json")
            con.connect()

            Log.d("jdoe","executeByGET_code:"+ con.responseCode +",message:"+con.responseMessage)
            // getInputStream throws IOException for status 400 and above, so an error response
            // goes to the catch and its body is never read.
            inputStream = con.inputStream
            val sb = StringBuilder()
            val inputReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (inputReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            result = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both are null-checked because the failure may happen before either is assigned; an
            // exception from close() is not caught and reaches the caller, as @Throws declares.
            inputStream?.close()
            con?.disconnect()
        }
        LogUtils.log(TrackContext.getContext(), "HLog", "parseUserTraceConfigDto:$result")
        //解析json
        val traceConfig = TraceConfigDto()
        // traceId, beginTime, endTime and force are read with getString or getBoolean, while the
        // remaining fields use getOptionalString.
        val json = JsonWrapper.parse(result)
        traceConfig.traceId = json.getString("traceId")
        traceConfig.imei = json.getOptionalString("imei")
        traceConfig.beginTime = json.getString("beginTime")
        traceConfig.endTime = json.getString("endTime")
        traceConfig.isForce = json.getBoolean("force")
        traceConfig.tracePkg = json.getOptionalString("tracePkg")
        traceConfig.openId = json.getOptionalString("openId")
        traceConfig.registrationId = json.getOptionalString("registrationId")
        return traceConfig
    }

    @Throws(IOException::class)
    override fun executePost(url: String): ResponseWrapper? {
        var con: HttpURLConnection? = null
        try {
            con = URL(url).openConnection() as HttpURLConnection

            con.doInput = true
            con.doOutput = true
            con.useCaches = false
            con.requestMethod = "POST"
            con.setRequestProperty("Connection", "Keep-Alive") //设置维持长连接
            con.setRequestProperty("Charset", "UTF-8") //设置文件字符集
            con.setRequestProperty("Accept", "application/json")

            // Reading responseCode below sends the request and reads the status line; the response
            // body is never consumed.
            con.connect()
            //响应头部获取
            return ResponseWrapper(con.responseCode)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // finally runs after the return value has been computed, so the status code is
            // captured before the disconnect.
            con?.disconnect()
        }
        // This line is reached only when an exception was caught above.
        return null
    }

    /**
     * 上传日志文件
     */
    @Throws(IOException::class)
    override fun uploadFile(url: String, file: File): ResponseWrapper? {
        var inputStream: FileInputStream? = null
        var responseInputStream: InputStream? = null
        var outputStream: DataOutputStream? = null
        var con: HttpURLConnection? = null
        try {
            con = URL(url).openConnection() as HttpURLConnection
            con.doInput = true
            con.doOutput = true
            con.useCaches = false
            con.requestMethod = "POST"
            con.setRequestProperty("Connection", "Keep-Alive") //设置维持长连接
            con.setRequestProperty("Charset", "UTF-8") //设置文件字符集
            con.setRequestProperty("Content-Type", "application/octet-stream")
            con.setRequestProperty("Accept", "application/json")
            // Requesting the output stream opens the connection implicitly, so no explicit
            // connect() call is needed.
            outputStream = DataOutputStream(con.outputStream)
            inputStream = FileInputStream(file)
            val buffer = ByteArray(1024)
            var len: Int
            // len is the number of bytes actually read, so the last chunk writes only its valid
            // bytes; for example, a 2500-byte file is sent as 1024, 1024 and 452.
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }

            //刷新缓冲区
            outputStream.flush()
            // Reading the response finishes the request; a status of 400 or above throws here and
            // leads to the null return.
            responseInputStream = con.inputStream
            val sb = StringBuilder()
            val inputReader = BufferedReader(InputStreamReader(responseInputStream))
            var line: String?
            while (inputReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            return ResponseWrapper(con.responseCode, sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The streams are closed in order; if one close() throws, the later ones are skipped
            // and the exception propagates.
            inputStream?.close()
            outputStream?.close()
            responseInputStream?.close()
            con?.disconnect()
        }
        return null
    }
}
