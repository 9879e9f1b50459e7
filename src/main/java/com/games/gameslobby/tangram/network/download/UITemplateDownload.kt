/*
 * Registers Tangram virtual-view templates with the engine and schedules downloads of templates
 * that are missing or out of date. Template bytes come from a downloaded file when its stored
 * version is current, else from a bundled asset. Building an instance subscribes to
 * DownloadManager's task LiveData for the activity's lifecycle: each completed task stores its
 * version, registers the template, and may trigger one hot refresh.
 * startDownloadUITemplateTasksAndRefreshUI splits the requested types by local version, queues the
 * tasks, and calls the refresh listener at most once until it is called again, either right away
 * or after a countdown. parseTemplateJson builds the type-to-version maps these methods take.
 */
package com.games.gameslobby.tangram.network.download

import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.games.gameslobby.AppHolder
import com.games.gameslobby.AppInfo2
import com.games.gameslobby.tangram.bean.TaskDownloadTask
import com.games.gameslobby.tangram.sp.LobbyPreferences
import com.games.gameslobby.tangram.util.GamesLobbyFileUtil
import com.tmall.wireless.tangram.TangramEngine
import games.lobby.constants.MemoryVersionCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import theme.DarkModeUtils

class UITemplateDownload(appCompatActivity: AppCompatActivity, engine: TangramEngine) {
    lateinit var engine: TangramEngine
    lateinit var appCompatActivity: AppCompatActivity
    /**
     * Types already passed to the engine; each type is registered at most once per instance.
     * Copy-on-write because registerTemplate runs on IO coroutines as well as on callers' threads.
     */
    private val virtualViewHasRegisterTypes = CopyOnWriteArrayList<String>()
    val TAG: String = "${UITemplateDownload::class.java}"

    private var iRefreshView: RefreshListener? = null
    /**
     * Guard that lets notifyRefreshListener fire only once; reset at the start of each
     * startDownloadUITemplateTasksAndRefreshUI call.
     */
    private var hasAppendData = false

    /**
     * %s is the virtual-view type, e.g. "card" gives <filesDir>/Download/card.out;
     * registerTemplate reads this path and download tasks write to it.
     */
    val extraTemplateFile =
        "${AppHolder.appContext.filesDir}/${Environment.DIRECTORY_DOWNLOADS}/%s.out"
    val assetTemplateFile = "%s.out"

    /**
     * The first placeholder is the download source from getDownloadSource, the second the
     * virtual-view type.
     */
    val templateDownloadUrl: String = "https://cdn.example/mini/%s/%s.out"

    init {
        init(appCompatActivity, engine)
    }

    private fun init(appCompatActivity: AppCompatActivity, engine: TangramEngine) {
        this.appCompatActivity = appCompatActivity
        this.engine = engine

        // The observer is bound to the activity lifecycle, so it stops when the activity is
        // destroyed. Work moves to IO because registerTemplate reads files.
        DownloadManager.taskLiveData().observe(appCompatActivity) { task ->
            appCompatActivity.lifecycleScope.launch(Dispatchers.IO) {
                Log.d(
                    TAG,
                    "task info hasmore=${DownloadManager.hasMore()} " +
                            " progress=${task.progress}  status=${task.state} type=${task.virtualViewType}"
                )

                // 4: download completed
                if (task.state == 4) {
                    Log.d(
                        TAG,
                        "task info download completed virtualViewType=${task.virtualViewType} " +
                                " virtualViewVersion=${task.virtualViewVersion}"
                    )

                    // The version is saved before registering so registerTemplate's spVersion >=
                    // memVersion check selects the new file. toLong throws on a non-numeric
                    // version.
                    LobbyPreferences.putUiTemplateLong(
                        task.virtualViewType,
                        task.virtualViewVersion.toLong()
                    )

                    // If this type is already registered in this instance, registerTemplate
                    // returns without reading the new file.
                    registerTemplate(task.virtualViewType)
                    Log.d(TAG, "hot registerVirtualViewTemplate ${task.virtualViewType}")
                }


                // Checked after every task event, not only completions. The listener is called on
                // Main, and notifyRefreshListener's guard keeps it to one call.
                if (DownloadManager.needsHotRefresh()) {
                    appCompatActivity.lifecycleScope.launch(Dispatchers.Main) {
                        notifyRefreshListener()
                        Log.d(TAG, "hot refrsh")
                    }
                }

            }
        }
    }

    private fun notifyRefreshListener() {
        // hasAppendData becomes true even when no listener is set, which also suppresses later
        // calls.
        if (hasAppendData) return
        iRefreshView?.refresh()
        hasAppendData = true
    }

    private fun getDownloadSource(): String {
        return "browser"
    }

    fun registerTemplate(virtualViewType: String) {
        if (virtualViewHasRegisterTypes.contains(virtualViewType)) {
            return
        }

        // -1 when the memory cache has no entry for this type.
        val memVersion = MemoryVersionCache.versions[virtualViewType] ?: -1L
        val spVersion = LobbyPreferences.getUiTemplateLong(virtualViewType)

        var fileBytes: ByteArray? = null
        var fromWho: String? = null
        // The downloaded file is used only if the stored version is not older than the memory
        // version, e.g. mem 3 and sp 5 read the file, while mem 5 and sp 3 go to assets.
        if (spVersion >= memVersion && GamesLobbyFileUtil.fileExists(
                String.format(
                    extraTemplateFile,
                    virtualViewType
                )
            )
        ) {
            fileBytes = GamesLobbyFileUtil.readFileBytes(
                AppHolder.appContext,
                String.format(extraTemplateFile, virtualViewType)
            )
            fromWho = "local"
        }
        // fall back to the bundled template when no local file could be read
        if (fileBytes == null) {
            fileBytes = GamesLobbyFileUtil.readAssetBytes(
                AppHolder.appContext,
                String.format(assetTemplateFile, virtualViewType)
            )
            fromWho = "assets"
        }

        if (fileBytes != null) {
            Log.d(TAG, "registerVirtualViewTemplate $fromWho $virtualViewType")
            engine.registerVirtualViewTemplate(virtualViewType, fileBytes)

            // Recorded only after a successful load, so a type with no bytes can be tried again
            // later.
            virtualViewHasRegisterTypes.add(virtualViewType)
        } else {
            Log.d(TAG, "registerVirtualViewTemplate none $virtualViewType")
        }
    }

    /**
     * One task per map entry, with updateFile passed through unchanged. localPath is the same file
     * registerTemplate reads.
     */
    fun createDownloadTasks(
        map: Map<String, String>,
        updateFile: Boolean
    ): ArrayList<TaskDownloadTask> {
        val tasks = arrayListOf<TaskDownloadTask>()
        for ((vvType, vvVersion) in map) {
            // With source "browser" and type "card", both placeholders of templateDownloadUrl are
            // filled.
            val downloadUrl = String.format(templateDownloadUrl, getDownloadSource(), vvType)
            val task = TaskDownloadTask(downloadUrl, vvType, vvVersion, updateFile)
            val localPath = String.format(extraTemplateFile, vvType)
            task.localPath = localPath

            tasks.add(task)

            Log.d(TAG, "download task ${task.virtualViewType}")
        }

        return tasks;
    }

    /**
     * Tasks are queued even when the list is empty, but startTasks runs only when there is
     * something to download. lifecycleScope.launch defaults to the Main dispatcher.
     */
    fun startDownloadUITemplateTasks(map: Map<String, String>) {
        val tasks = createDownloadTasks(map, false)

        DownloadManager.fillTasks(tasks)

        if (!tasks.isEmpty()) {
            appCompatActivity.lifecycleScope.launch() {
                Log.d(TAG, "start download task")
                DownloadManager.startTasks()
            }
        }
    }

    fun startDownloadUITemplateTasksAndRefreshUI(map: Map<String, String>, iRefreshView: RefreshListener) {
        this.iRefreshView = iRefreshView
        hasAppendData = false

        // Types with no local version must be downloaded before they can render; the others
        // already have an older template.
        val (noExistsTemplates, needUpdateTemplates) = splitByVersion(map)
        val noExistsTasks = createDownloadTasks(noExistsTemplates, false)
        val needUpdateTasks = createDownloadTasks(needUpdateTemplates, true)

        // When no template is entirely missing, the existing templates can render, so the UI
        // refreshes at once while the updates still download.
        if (noExistsTasks.isEmpty()) {
            appCompatActivity.lifecycleScope.launch(Dispatchers.Main) {
                notifyRefreshListener()
            }
        }

        if (!noExistsTasks.isEmpty() || !needUpdateTasks.isEmpty()) {

            Log.d(TAG, "开始倒计时")
            // total 2 emits 3, 2, 1 with a one-second delay after each, so onFinish refreshes
            // about three seconds later unless a hot refresh has already done so.
            countDownCoroutines(
                2,
                appCompatActivity.lifecycleScope,
                { num -> Log.d(TAG, "count down $num") },
                onStart = {
                    Log.d(TAG, "count down start")
                },
                onFinish = {
                    Log.d(TAG, "count down finish")
                    notifyRefreshListener()
                })

            // Both lists are queued before startTasks so a single run covers them.
            appCompatActivity.lifecycleScope.launch() {
                Log.d(TAG, "start download task")
                DownloadManager.fillTasks(noExistsTasks)
                DownloadManager.fillTasks(needUpdateTasks)

                DownloadManager.startTasks()
            }
        }
    }


    /**
     * Returns -1 only when memory has no entry and the stored value is -1 or lower.
     */
    private fun getLocalVersion(virtualViewType: String): Long {
        var memVersion = MemoryVersionCache.versions[virtualViewType] ?: -1L
        var spVersion = LobbyPreferences.getUiTemplateLong(virtualViewType)
        return max(memVersion, spVersion)
    }

    /**
     * Example: local -1 puts the type in noExists, local 3 with remote "5" puts it in needUpdate,
     * and local 5 with "5" puts it in neither. toLong throws on a non-numeric remote version.
     */
    fun splitByVersion(map: Map<String, String>): Pair<Map<String, String>, Map<String, String>> {
        val noExists = mutableMapOf<String, String>()
        val needUpdate = mutableMapOf<String, String>()
        for ((vvType, vvVersion) in map) {
            val version = getLocalVersion(vvType)
            if (version == -1L) {
                noExists[vvType] = vvVersion
            } else if (version < vvVersion.toLong()) {
                needUpdate[vvType] = vvVersion
            }
        }

        return Pair(noExists, needUpdate)
    }


    /**
     * Recursively collects the values of [node] mapped to the values of [version]
     * from all JSON objects with a positive version.
     */
    fun parseTemplateJson(
        json: Any,
        node: String,
        version: String,
        map: MutableMap<String, String>
    ): Map<String, String> {

        if (json is JSONArray) {
            val array = json as JSONArray
            for (i in 0 until array.length()) {
                parseTemplateJson(array.get(i), node, version, map)
            }
        } else if (json is JSONObject) {
            val jsonObject: JSONObject = json as JSONObject;
            // Objects with a missing or non-positive version are skipped, but their children are
            // still searched below.
            if (jsonObject.has(node) && jsonObject.has(version) && jsonObject.getLong(version) > 0) {
                // The node value is rewritten in the input JSON itself, so the map key is the
                // suffixed type, e.g. "card" becomes "card_Dark".
                if (DarkModeUtils.isNightMode(AppInfo2.appContext) || AppInfo2.isForceDark) {
                    jsonObject.put(node, jsonObject.getString(node) + "_Dark")
                }

                val virtualViewType = jsonObject.getString(node)
                val virtualViewVersion = jsonObject.getString(version)

                // A type found again later overwrites the version stored earlier.
                map.put(virtualViewType, virtualViewVersion)
            }

            // Only object and array children are searched; scalar values are ignored.
            for (key in jsonObject.keys()) {
                val child = jsonObject.get(key.toString())
                if (child is JSONObject) {
                    parseTemplateJson(child, node, version, map)
                } else if (child is JSONArray) {
                    parseTemplateJson(child, node, version, map)
                }
            }

        }

        return map;
    }

    /**
     * Returns the launched Job, which the caller can cancel to stop the countdown.
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            // Emits total + 1 down to 1; flowOn affects only this emitting block, while the
            // callbacks run in the scope's context.
            for (i in total + 1 downTo 1) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart {
                onStart?.invoke()
            }

            .onCompletion {
                // onCompletion also runs on cancellation or error, so onFinish fires when the
                // scope is cancelled.
                onFinish?.invoke()
            }
            .onEach {
                onTick(it)
            }
            .launchIn(scope)
    }

    /**
     * refresh is invoked on Main by notifyRefreshListener.
     */
    interface RefreshListener {
        fun refresh()
    }
}
