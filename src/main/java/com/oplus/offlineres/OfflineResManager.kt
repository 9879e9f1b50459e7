/*
 * Serves WebView requests from locally extracted offline packages and keeps those packages in step
 * with a cloud config list. init builds the storage paths and the config controller;
 * refreshPackages drops expired entries, records the effective MD5s and starts download and
 * cleanup jobs on the IO dispatcher. downLoad streams a zip to disk while hashing it, then
 * checkAndUnZip extracts it into a per-MD5 folder and symlinks each file into the shared link
 * folder. shouldInterceptRequest hashes a request URL and answers from that link folder. init must
 * run first, since every other path depends on the fields it sets.
 */
package com.oplus.offlineres

import android.content.Context
import android.os.StatFs
import android.system.Os
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.QueryBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import capability.EventReporter
import capability.NetworkProvider
import capability.PackageDownloader

/**
 * 离线资源加载
 */
object OfflineResManager {

    private const val TAG = "OfflineResManager"

    //是否开启调试
    var debug = false

    //网络能力
    var networkType: NetworkProvider? = null

    //资源下载能力
    var downloadImpl: PackageDownloader? = null

    //链接名称
    private const val LINK_NAME = "softLink"

    //zip名称
    private const val ZIP_NAME = "zips"

    //保存资源包名
    var defaultPath = "offlineRes"

    //保存资源的文件夹存在异常
    private var initRootFail = false

    //最小空间限制,默认为100m
    var minBlock = 100

    //父路径
    internal var parentFilePath = ""

    //软链路径
    internal var linkPath = ""

    //zip路径
    internal var zipPath = ""

    /**
     * When true, shouldInterceptRequest returns null for every request, whatever links exist.
     */
    internal var noLink = false

    //执行中
    internal var deleting = true

    //下载列表
    private val downLoadingList = Collections.synchronizedSet<String>(HashSet())

    //云控配置
    private var cloudConfig: CloudConfigCtrl? = null

    //资源记录
    var resRecord: EventReporter? = null

    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

    //md5缓存
    private val md5Map = HashMap<String, String>()

    /**
     * MD5s of the unexpired packages from the latest refreshPackages call; read in downLoad under
     * synchronized(this), the same monitor refreshPackages holds.
     */
    internal var effectiveRes = ArrayList<String>()

    internal fun log(msg: String) {
        // Output goes to logcat only when debug is set, so message strings are still built even
        // when logging is off.
        if (debug) {
            Log.d(TAG, msg)
        }
    }

    /**
     * 解压文件
     */
    internal fun checkAndUnZip(file: File, fileMD5: String, checkMd5: String) {
        log("checkAndUnZip file=${file.absolutePath}, fileMD5=$fileMD5, checkMd5=$checkMd5")
        // The MD5 of the downloaded bytes must match the expected MD5 ignoring case; on mismatch
        // the result is reported and the zip is left in place untouched.
        val success = fileMD5.equals(checkMd5, ignoreCase = true)
        //校验是否需要解压
        resRecord?.report(
            buildEventParams(
                "check_md5", success, "file_md5=$fileMD5"
            ).apply { this["md5"] = checkMd5 })
        if (!success) {
            return
        }
        var lastEntityName = ""
        try {
            ZipInputStream(FileInputStream(file)).use { zipInputStream ->
                var entry: ZipEntry? = zipInputStream.nextEntry
                if (entry != null) {
                    // Files are extracted under parentFilePath/<expected md5>/ and only the links
                    // live in linkPath.
                    val md5Cache = File(parentFilePath, checkMd5)
                    if (!md5Cache.exists()) {
                        md5Cache.mkdirs()
                    }
                    val buffer = ByteArray(8192)
                    while (entry != null) {
                        //处理../.这种情况
                        if (entry.name?.contains("../") != false) {
                            entry = zipInputStream.nextEntry;
                            continue;
                        }

                        if (entry.isDirectory) {
                            // Directory entries are mirrored in both trees so nested file entries
                            // have an existing parent when written.
                            File(md5Cache, entry.name).also { it.mkdirs() }
                            File(linkPath, entry.name).also { it.mkdirs() }
                        } else {
                            //生成解压文件
                            val newFile = File(md5Cache, entry.name)
                            FileOutputStream(newFile).use { fos ->
                                var length: Int
                                while (zipInputStream.read(buffer).also { length = it } != -1) {
                                    fos.write(buffer, 0, length)
                                }
                            }
                            //生成映射关系
                            val pathLink = Paths.get(linkPath, newFile.name)
                            //删除软链
                            try {
                                // An older link for the same name is removed first, and any
                                // regular file at that path after it, because Os.symlink fails
                                // when the path already exists.
                                if (Files.isSymbolicLink(pathLink)) {
                                    Os.remove(pathLink.toString())
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            try {
                                if (Files.exists(pathLink)) {
                                    Files.deleteIfExists(pathLink)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            //生成软链
                            try {
                                Os.symlink(newFile.absolutePath, pathLink.toString())
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            // Interception is enabled as soon as one file link has been attempted.
                            deleting = false
                        }
                        lastEntityName = entry.name;
                        entry = zipInputStream.nextEntry
                    }
                    //创建文件夹缓存标识
                    File(md5Cache, checkMd5).also { it.createNewFile() }
                }
            }
            //处理完成后删除文件
            file.delete()
            resRecord?.report(
                buildEventParams(
                    "unzip", true
                ).apply { this["md5"] = fileMD5 })
        } catch (e: Throwable) {
            log("unzip fail file=${file.absolutePath}, fileMD5=$fileMD5, checkMd5=$checkMd5, error=${e.stackTraceToString()}")
            resRecord?.report(
                buildEventParams(
                    "unzip", false, e.stackTraceToString()
                ).apply {
                    this["md5"] = fileMD5
                    this["lastEntityName"] = lastEntityName
                })
        }
    }

    //检测空间是否充足,默认剩余空间大于100m
    private fun hasEnoughFreeSpace(): Boolean {
        // Free space is measured on the filesDir volume in whole MiB and must exceed minBlock:
        // with minBlock 100, 150 MiB free passes and exactly 100 MiB fails. Without a config
        // controller the answer is false.
        return cloudConfig?.getContext()?.filesDir?.let { file ->
            (StatFs(file.absolutePath).availableBytes) / 1024 / 1024 > minBlock
        } ?: false
    }

    //构建上报数据，包含步骤、结果、错误信息及离线包版本
    internal fun buildEventParams(
        step: String,
        success: Boolean = true,
        errorMsg: String = ""
    ): HashMap<String, String> {
        // Every report carries these four keys; callers add step-specific keys to the returned
        // map.
        return HashMap<String, String>().apply {
            this["step"] = step
            this["success"] = success.toString()
            this["error_msg"] = errorMsg
            this["offline_version"] = getOfflineVersion()
        }
    }

    /**
     * 递归删除文件或文件夹
     */
    internal fun deleteRecursively(file: File?) {
        try {
            // Children are deleted before their parent because File.delete fails on a non-empty
            // directory; all errors are swallowed.
            if (file == null || !file.exists()) {
                return
            }
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    deleteRecursively(child)
                }
            }
            file.delete()
        } catch (e: Throwable) {
        }
    }

    /**
     * 下载包
     */
    internal suspend fun downLoad(downloadUrl: String, md5: String, array: IntArray) {
        // Rejects URLs not starting with "http" (any case, so https passes) and MD5s not 32
        // characters long. array must have at least two slots: index 1 is read as a sequence
        // number for reports and index 0 is set to 1 after a download that is still wanted.
        if (!downloadUrl.startsWith("http", true) or (md5.length != 32)) {
            val errorMsg = "error download url and md5 url=${downloadUrl}, md5=${md5}"
            resRecord?.report(
                buildEventParams(
                    "download", false, errorMsg
                ).apply {
                    this["download_url"] = downloadUrl
                    this["seq"] = array[1].toString()
                    this["md5"] = md5
                    this["network"] = networkType?.getNetworkType() ?: ""
                }
            )
            log(errorMsg)
            return
        }
        // Packages dropped by a newer refresh are not fetched.
        if (!synchronized(this) { effectiveRes.contains(md5) }) {
            return
        }
        if (!downLoadingList.add(md5)) {
            return
        }
        var fileMd5 = ""
        val useTime = System.currentTimeMillis();
        try {
            val response = OkHttpClient().newCall(Request.Builder().url(downloadUrl).build())
                .execute()
            val responseBody: ResponseBody? = response.body()
            val contentLength: Long? = responseBody?.contentLength()
            log("response[code=${response.code()},message=${response.message()},length=${contentLength}] ")
            // A non-2xx reply is closed and turned into an IOException so the generic catch below
            // reports it.
            if (!response.isSuccessful) {
                response.close()
                throw java.io.IOException("response code=${response.code()}")
            }
            // Data goes to <md5>.temp first and is renamed to .zip only after the stream is fully
            // read, so a partial download never carries the .zip name.
            val tempZipFile = File(zipPath, "${md5}.temp")
            response.body()?.byteStream()?.use { inputStream ->
                FileOutputStream(tempZipFile).use { outputStream ->
                    val digest = MessageDigest.getInstance("MD5")
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        digest.update(buffer, 0, bytesRead)
                    }
                    // Each digest byte is formatted by ByteHexFormatter and joined into the string
                    // later compared in checkAndUnZip.
                    fileMd5 = digest.digest().joinToString("", transform = ByteHexFormatter)
                }
            }
            log("response success, use time=${System.currentTimeMillis() - useTime},msg=${response.message()},md5=$md5 ")
            val zipFile = File(zipPath, "${md5}.zip")
            tempZipFile.renameTo(zipFile)
            // After the pause the effective list is checked again, since a refresh during the
            // download may have dropped this MD5; the zip is then deleted instead of extracted.
            kotlinx.coroutines.delay(1000)
            if (synchronized(this) { effectiveRes.contains(md5) }.not()) {
                zipFile.delete()
            } else {
                resRecord?.report(
                    buildEventParams(
                        "download",
                    ).apply {
                        this["download_url"] = downloadUrl
                        this["seq"] = array[1].toString()
                        this["md5"] = md5
                        this["useTime"] = (System.currentTimeMillis() - useTime).toString()
                        this["network"] = networkType?.getNetworkType() ?: ""
                    })
                array[0] = 1
                checkAndUnZip(zipFile, fileMd5, md5)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation must propagate, so the MD5 is freed here and rethrown rather than
            // reported as a failure.
            downLoadingList.remove(md5)
            throw e
        } catch (e: Throwable) {
            log("response error,msg=${e.message},md5=$md5 ")
            resRecord?.report(
                buildEventParams("download", false, e.stackTraceToString()).apply {
                    this["download_url"] = downloadUrl
                    this["seq"] = array[1].toString()
                    this["md5"] = md5
                    this["network"] = networkType?.getNetworkType() ?: ""
                })
        }
        downLoadingList.remove(md5)
    }

    /**
     * 下载及更新有效的离线包
     */
    @Synchronized
    internal fun refreshPackages(entityList: List<OfflinePackageEntity>) {
        // When init could not create the folders, nothing is downloaded and the failure is
        // reported once per call.
        if (initRootFail) {
            val errorMsg = "Failed to initialize the storage path parentFilePath=$parentFilePath"
            resRecord?.report(buildEventParams("download", false, errorMsg))
            log(errorMsg)
            return
        }
        effectiveRes.clear()
        //生效资源缓存
        val md5Cache = ArrayList<String>()
            .apply {
                // The two working folder names are kept in the list handed to the cleanup job
                // together with the effective MD5s.
                this.add(LINK_NAME)//软链文件夹
                this.add(ZIP_NAME)//zip文件夹
            }
        entityList.forEach {
            // A deadline that cannot be parsed with the yyyy/MM/dd HH:mm:ss pattern, or is null,
            // counts as not expired, so the package is still used.
            val expire = runCatching { dateFormat.parse(it.deadline)?.before(Date()) == true }.getOrElse {
                false
            }
            //过期不下载
            if (expire) {
                return@forEach
            }
            md5Cache.add(it.md5)
            effectiveRes.add(it.md5)
            // An existing marker means the package was fully extracted before, so it is neither
            // downloaded nor space-checked again.
            val md5File = File(parentFilePath, "${it.md5}${File.separator}${it.md5}")
            if (!md5File.exists()) {
                if (hasEnoughFreeSpace()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        PackageDownloadJob(it).execute()
                    }
                } else {
                    resRecord?.report(
                        buildEventParams(
                            "download", false, "free space is less than ${minBlock} M"
                        )
                    )
                }
            }
        }
        // Cleanup is launched after the loop so it receives the complete list of names to keep.
        GlobalScope.launch(Dispatchers.IO) {
            ExpiredPackageCleanupJob(md5Cache).execute()
        }
    }

    /**
     * 获取文件md5
     */
    internal fun computeFileMd5(file: File): String {
        return try {
            FileInputStream(file).use { fis ->
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
                digest.digest().joinToString("", transform = ByteHexFormatter)
            }
        } catch (e: Throwable) {
            // On failure the stack trace text is returned instead of a hash, so any comparison
            // against a real MD5 fails.
            e.stackTraceToString()
        }
    }

    /**
     * 获取url的md5
     */
    private fun computeUrlMd5(string: String): String {
        return kotlin.runCatching {
            // The hash is cached per URL; String.format with %02x gives two lowercase hex digits
            // per byte, so the result is 32 characters. Any failure yields an empty string.
            synchronized(md5Map) { md5Map[string] ?: run {
                MessageDigest.getInstance("MD5").also {
                    it.reset()
                }.digest(string.toByteArray()).joinToString("") { bytes ->
                    String.format("%02x", bytes)
                }.also { md5Map[string] = it }
            } }
        }.getOrNull() ?: ""
    }

    /**
     * 获取当前的离线包配置版本
     */
    fun getOfflineVersion(): String {
        // Formats the controller's current version pair as first:second with second converted to
        // Int; empty when no controller exists.
        return cloudConfig?.getCurrentVersion()
            ?.let { "${it.first}:${it.second.toInt()}" } ?: ""
    }

    /**
     * 初始化存储目录及云控配置
     */
    fun init(
        context: Context,
        build: ((CloudConfigCtrl.Builder) -> CloudConfigCtrl.Builder)
    ): CloudConfigCtrl? {
        // Errors anywhere in init are reported as a failed init step instead of being thrown to
        // the caller.
        kotlin.runCatching {
            val filesDir = context.filesDir.absolutePath
            parentFilePath = filesDir + File.separator + defaultPath
            linkPath = parentFilePath + File.separator + LINK_NAME
            zipPath = parentFilePath + File.separator + ZIP_NAME
            var errorMsg = ""
            val linkDir = File(linkPath)
            kotlin.runCatching {
                if (!linkDir.exists()) {
                    linkDir.mkdirs()
                }
                // If the link folder is empty or cannot be listed, interception stays off until
                // checkAndUnZip creates a link.
                deleting = (linkDir.list()?.isEmpty() ?: true);

                val zipDir = File(zipPath)
                if (!zipDir.exists()) {
                    zipDir.mkdirs()
                }
            }.onFailure {
                // Folder errors still let the config controller be built; only refreshPackages is
                // blocked by this flag.
                initRootFail = true
                errorMsg = it.stackTraceToString()
            }
            // The lambda receives the fresh builder and its return value is ignored, so
            // configuration must act on the builder passed in.
            cloudConfig = CloudConfigCtrl.Builder().apply { build.invoke(this) }.build(context)
            log("init done initRootFail=$initRootFail")
            resRecord?.report(
                buildEventParams(
                    "init",
                    success = initRootFail.not(),
                    errorMsg = errorMsg
                )
            )
        }.onFailure {
            resRecord?.report(
                buildEventParams(
                    "init", success = false, errorMsg = it.stackTraceToString()
                )
            )
        }
        // Null when building the controller failed or threw.
        return cloudConfig
    }

    /**
     * Subscribes to the package list for the given config id, passing the results to
     * SubscribeSuccessHandler and errors to SubscribeErrorHandler; does nothing before init has
     * built a controller.
     */
    fun observePackage(
        id: String,
        customQuery: QueryBuilder.() -> QueryBuilder = ConfigIdentityMapper
    ) {
        cloudConfig?.let { QueryBuilder.create(it, id) }
            ?.apply { customQuery() }
            ?.observeList(OfflinePackageEntity::class.java)
            ?.subscribeWithError(SubscribeSuccessHandler, SubscribeErrorHandler)
    }

    /**
     * Subscribes to the same list with an auto-disposing subscription that only logs results and
     * prints errors.
     */
    fun observePackageUpdate(
        id: String,
        customQuery: QueryBuilder.() -> QueryBuilder = ConfigIdentityMapper
    ) {
        cloudConfig?.let { QueryBuilder.create(it, id) }
            ?.apply { customQuery() }
            ?.observeList(OfflinePackageEntity::class.java)
            ?.subscribeAndAutoDisposeWithError(
                {
                    log("update remote result $it")
                },
                {
                    it.printStackTrace()
                }
            )
    }

    /**
     * Returns a local file response for a request, or null so the WebView loads from the network.
     */
    fun shouldInterceptRequest(
        pageUrl: String,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The query string is dropped, so the same resource with different parameters maps to one
        // local file.
        val urlPath = request?.url?.toString()?.substringBefore("?") ?: ""
        if (deleting || noLink) {
            return null
        }
        kotlin.runCatching {
            val md5 = computeUrlMd5(urlPath)
            if (md5.isNotEmpty()) {
                val mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(urlPath))
                    ?: "*/*"
                // The extension is the text after the last dot of the URL path; for a path with no
                // dot the whole path is used, which gives no match.
                val file = File(linkPath, "$md5.${urlPath.substringAfterLast(".")}")
                log("find url=$urlPath file=${file.parentFile?.name}/${file.name}")
                if (file.exists()) {
                    resRecord?.report(
                        //资源使用情况
                        buildEventParams("use_local").apply {
                            this["file_name"] = file.name
                            this["url"] = urlPath
                            this["page_url"] = pageUrl
                        }
                    )
                    // Carries a callback alongside the file stream; the callback adds a
                    // use_local_cotinue report for the page.
                    return WebResourceResponseWithBlock(
                        mime,
                        "UTF-8",
                        FileInputStream(file),
                    ) {
                        //记录使用情况
                        resRecord?.report(
                            //资源使用情况
                            buildEventParams("use_local_cotinue").apply {
                                this["page_url"] = pageUrl
                            }
                        )
                    }
                }
            }
        }.onFailure {
        }
        // Reached when no file matched or any step threw; failures are silently ignored.
        return null
    }

    /**
     * WebResourceResponse subclass that also holds the callback to run for usage reporting.
     */
    data class WebResourceResponseWithBlock(
        val mime: String, val encode: String,
        val inputStream: InputStream,
        val block: () -> Unit
    ) : WebResourceResponse(mime, encode, inputStream)
}
