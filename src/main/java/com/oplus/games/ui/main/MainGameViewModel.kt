/*
 * Holds the main page's top-left promotion icon and its search word list as LiveData for the UI.
 * The icon path runs on the IO dispatcher. A cached JSON record in shared preferences is checked
 * and posted if it is still valid. The remote service is then asked, and a valid new record has
 * its image downloaded into filesDir/main_top_bar, saved as a .data file, stored in preferences
 * and posted, after which the other files in that folder are deleted. loadTopOperateIconIfEnabled
 * gates this path behind a switch, and loadSearchWordData feeds a service flow into searchWordData
 * and relays every value to a callback.
 */
package com.oplus.games.ui.main

import analytics.ComponentServices
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.startup.MyGamesOperateIconDto
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.view.SearchWordItem
import com.oplus.games.core.ImageFiles
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.FileUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import app.topbar.data.TopBarDataSource
import routerapi.FlowServiceCall
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class MainGameViewModel : ViewModel() {

    companion object {
        private const val TAG = "MainGameViewModel"

        /**
         * Preference key holding the JSON of the last accepted TopOperateIconData; it is set to
         * null when the record is unreadable, expired, or the server reports nothing configured.
         */
        private const val KEY_MAIN_TOP_BAR = "main_top_bar_data"
    }

    // 左上角运营位数据（图片和跳转链接）
    private val mutableTargetData = MutableLiveData<TopOperateIconData>()
    /**
     * Values are posted from IO coroutines with postValue, so observers get them on the main
     * thread; one load can post twice, first the cached record and then the new one.
     */
    val targetData: LiveData<TopOperateIconData> = mutableTargetData

    // 搜索热词
    private val mutableSearchWordData = MutableLiveData<List<SearchWordItem>>()
    val searchWordData: LiveData<List<SearchWordItem>> = mutableSearchWordData

    // 运营位数据请求服务
    private var mainTopBarService: TopBarDataSource? = null

    init {
        // If the lookup throws, the service stays null, and the load then treats the remote
        // response as null and stops after the cache step.
        mainTopBarService = try {
            ComponentServices.get(TopBarDataSource::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 加载运营位图片
     *
     */
    private fun loadMainTopOperateIcon() {
        viewModelScope.launch(Dispatchers.IO) {
            var localData: TopOperateIconData? = null
            var newRequestedObj: TopOperateIconData? = null
            // 读取缓存数据
            val json =
                SharedPrefUtil.getStringPref(AppUtil.getAppContext(), KEY_MAIN_TOP_BAR, null)
            // A null json means nothing is cached, so localData stays null and any valid remote
            // record leads to a download.
            json?.also {
                localData = TopOperateIconData.fromJson(it)
                // fromJson gives null for an unreadable record; clearing the preference stops the
                // next load from reading it again.
                if (localData == null) {
                    Logger2.w(TAG, "Cached top bar data not valid")
                    SharedPrefUtil.putStringApply(
                        AppUtil.getAppContext(), KEY_MAIN_TOP_BAR, null
                    )
                } else if (System.currentTimeMillis() >= localData!!.expireTime) {
                    // expireTime is kept in milliseconds (built as endTime * 1000 below), so it
                    // compares directly with currentTimeMillis; a record at or past that moment is
                    // dropped and a fresh download is forced.
                    Logger2.w(TAG, "Cached top bar data expired")
                    SharedPrefUtil.putStringApply(
                        AppUtil.getAppContext(), KEY_MAIN_TOP_BAR, null
                    )
                    localData = null
                } else {
                    // Posted before the network call, so the UI can show the cached icon at once.
                    mutableTargetData.postValue(localData)
                }
            }
            // 请求远程数据
            val response = try {
                // Any exception here ends the load the same way as a missing service.
                mainTopBarService?.getMainTopBarData<ResponseDto<MyGamesOperateIconDto>>()
            } catch (e: Throwable) {
                null
            }
            if (response == null) {
                Logger2.w(TAG, "Request error")
                return@launch
            }
            val remoteDto: MyGamesOperateIconDto? = response.data
            if (remoteDto == null) {
                // A success with no data means nothing is configured, so the cache is cleared and
                // a placeholder with zero ids and empty strings is posted, flagged by
                // isPlaceholder.
                if (ResponseDto.isSuccess(response)) {
                    Logger2.w(TAG, "Main top data not in config")
                    SharedPrefUtil.putStringApply(AppUtil.getAppContext(), KEY_MAIN_TOP_BAR, null)
                    val data = TopOperateIconData(0, 0, "", "", "", 0)
                    data.isPlaceholder = true
                    mutableTargetData.postValue(data)
                } else {
                    Logger2.w(TAG, "Server error, response code ${response.code}")
                }
                return@launch
            } else if (Logger2.isDebug) {
                Logger2.d(TAG, "Requested top bar data content: $remoteDto")
            }
            // 和本地的数据对比
            if (localData != null && remoteDto.id == localData!!.id && remoteDto.iconUrl == localData!!.iconUrl && remoteDto.jumpUrl == localData!!.jumpUrl) {
                // Reached only with a valid cache whose id, iconUrl and jumpUrl all match; the
                // cached value was already posted, so no download is needed.
                Logger2.w(TAG, "Requested top bar data is the same as the cached one")
                return@launch
            }
            // endTime is in seconds; for example, endTime 100 becomes 100000 ms, and the record is
            // dropped once the clock reaches that.
            if (System.currentTimeMillis() >= remoteDto.endTime * 1000L) {
                Logger2.w(TAG, "Requested data already expired")
                return@launch
            }
            if (remoteDto.jumpUrl.isNullOrEmpty()) {
                Logger2.w(TAG, "Requested data jump url null or empty")
                return@launch
            }
            if (remoteDto.iconUrl.isNullOrEmpty()) {
                Logger2.w(TAG, "Requested data icon url null or empty")
                return@launch
            }
            if (!remoteDto.iconUrl.startsWith("http://", true) && !remoteDto.iconUrl.startsWith(
                    "https://", true
                )
            ) {
                Logger2.w(TAG, "Requested data error url, url = ${remoteDto.iconUrl}")
                return@launch
            }
            // 判断资源类型：1 为 zip/json，2 为 gif，-1 为不支持
            val imageType = if (remoteDto.iconUrl.endsWith(".zip", true) || remoteDto.iconUrl.endsWith(".json", true)) {
                // The match ignores case, so ".../a.GIF" gives 2 and ".../a.png" gives -1, which
                // ends the load.
                1
            } else if (remoteDto.iconUrl.endsWith(".gif", true)) {
                2
            } else {
                -1
            }
            if (imageType == -1) {
                Logger2.w(TAG, "Requested data error url, url = ${remoteDto.iconUrl}")
                return@launch
            }
            // Only the newest target file in this folder survives the cleanup at the end of a
            // successful load.
            val directory = File(AppUtil.getAppContext().filesDir, "main_top_bar").also {
                if (!it.exists()) it.mkdirs()
            }
            // For a time of 123, the download goes to top_bar_123.tmp, the result is
            // top_bar_123.data, and a zip is unpacked into top_bar_123.tmp.dir.
            val fileName = "top_bar_${System.currentTimeMillis()}"
            val tmpFile = File(directory, "$fileName.tmp")
            val targetFile = File(directory, "$fileName.data")
            // 请求文件
            try {
                val httpClient = OkHttpClient()
                val request = Request.Builder().url(remoteDto.iconUrl).build()
                val call = httpClient.newCall(request)
                val httpResponse = call.execute()
                // Turning a non-2xx status into an IOException routes it to the catch below, which
                // deletes the temp file and ends the load without posting.
                if (!httpResponse.isSuccessful) {
                    httpResponse.close()
                    throw IOException("Unexpected response code ${httpResponse.code()}")
                }
                // With a null body no bytes are written and no temp file exists, so the later
                // rename fails and is only logged.
                httpResponse.body()?.byteStream()?.use { input ->
                    FileOutputStream(tmpFile).use { output ->
                        val buffer = ByteArray(8192)
                        var count = input.read(buffer)
                        while (count != -1) {
                            output.write(buffer, 0, count)
                            count = input.read(buffer)
                        }
                    }
                }
            } catch (e: Throwable) {
                // 下载失败，删除文件
                tmpFile.delete()
                return@launch
            }
            // Only zip files are unpacked; .json and .gif downloads are simply renamed from .tmp
            // to .data.
            if (remoteDto.iconUrl.endsWith(".zip", true)) {
                val targetDirectory = File(directory, "${tmpFile.name}.dir")
                if (!FileUtils2.unzip(tmpFile, targetDirectory)) {
                    Logger2.e(TAG, "Unzip file ${tmpFile} failed")
                } else {
                    try {
                        // Each regular file found in the unpacked tree is copied into targetFile;
                        // directories are only logged.
                        targetDirectory.walkTopDown().forEach { file ->
                            if (file.isFile) {
                                Logger2.d(TAG,
                                    "Copy zip entry ${file.path} " + "to target file, bytes count = ${file.length()}")
                                ImageFiles.copyStream(FileInputStream(file), FileOutputStream(targetFile))
                            }else{
                                Logger2.w(TAG,"Not a file, path = ${file.path}")
                            }
                        }
                        // filePath is stored as the canonical path so the cleanup below can match
                        // it exactly.
                        newRequestedObj = TopOperateIconData(remoteDto.id,
                            imageType,
                            targetFile.canonicalPath,
                            remoteDto.iconUrl,
                            remoteDto.jumpUrl,
                            remoteDto.endTime * 1000L)
                        // Saved before posting, so a later load reads this record as its cached
                        // data.
                        SharedPrefUtil.putStringApply(AppUtil.getAppContext(),
                            KEY_MAIN_TOP_BAR,
                            TopOperateIconData.toJson(newRequestedObj!!))
                        mutableTargetData.postValue(newRequestedObj!!)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger2.e(TAG, "Copy zip entry failed, error = ${e.message}")
                    }
                }
            } else if (tmpFile.renameTo(targetFile)) {
                // If the rename fails, newRequestedObj stays null, nothing is posted and the
                // cleanup is skipped.
                newRequestedObj = TopOperateIconData(remoteDto.id,
                    imageType,
                    targetFile.canonicalPath,
                    remoteDto.iconUrl,
                    remoteDto.jumpUrl,
                    remoteDto.endTime * 1000L)
                SharedPrefUtil.putStringApply(
                    AppUtil.getAppContext(), KEY_MAIN_TOP_BAR, TopOperateIconData.toJson(newRequestedObj!!)
                )
                mutableTargetData.postValue(newRequestedObj!!)
            } else {
                Logger2.w(TAG, "Rename tmpFile -> targetFile failed")
            }
            // 清除其它文件
            if (newRequestedObj != null) {
                // Runs only after a new record has been posted.
                Logger2.d(TAG, "Clear files now...")
                // Bottom-up order visits files before their folders, so old .tmp, .data and
                // unpacked folders are emptied before their folders are deleted; the kept file is
                // found by comparing canonical paths.
                directory.walkBottomUp().forEach {
                    if (it.canonicalPath != newRequestedObj!!.filePath) {
                        it.delete()
                        Logger2.d(TAG, "Delete ${it.path}")
                    }else{
                        Logger2.d(TAG, "Keep target file ${it.path}")
                    }
                }
            }
        }
    }

    /**
     * 开关打开时加载左上角运营位数据
     */
    fun loadTopOperateIconIfEnabled() {
        // The load runs only when this switch is on; otherwise only a debug line is logged.
        if (GameSwitchManager.isSwitchEnabled(
                "mygames",
                "left_top_promotion"
            )
        ) {
            loadMainTopOperateIcon()
        } else {
            Logger2.d(TAG, "Not community version, top bar data request is skipped.")
        }
    }

    // 将搜索热词列表回调给调用方
    fun loadSearchWordData(action: (List<SearchWordItem>?) -> Unit) {
        // The module is looked up by name; if it is missing or its result is not a Flow, the safe
        // calls let this coroutine end without posting anything.
        viewModelScope.launch(Dispatchers.IO) {
            // The search words service: the kept words first, then the server's when they differ.
            (ComponentServices.getModule(FlowServiceCall::class.java, "get_game_search_word_data")?.call()
                    as? Flow<List<SearchWordItem>>)?.collect { mutableSearchWordData.postValue(it) }
        }
        // asFlow starts with the value already in searchWordData, so a list posted by an earlier
        // call reaches action right away.
        viewModelScope.launch {
            // collectLatest keeps running until viewModelScope is cancelled. Every later change of
            // the search words calls action again, on the main thread, not just the first value.
            searchWordData.asFlow().collectLatest {
                action(it)
            }
        }
    }

}
