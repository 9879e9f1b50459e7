package com.games.gameslobby.tangram.network.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.games.gameslobby.tangram.bean.TaskDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the lobby's template files one after another; each task's progress and end (state 4
 * done, 5 failed) is posted to [taskLiveData].
 */
object DownloadManager {

    private val client = OkHttpClient()
    private val tasks = ArrayList<TaskDownloadTask>()
    private val taskLiveData = MutableLiveData<TaskDownloadTask>()

    fun taskLiveData(): LiveData<TaskDownloadTask> = taskLiveData

    @Synchronized
    fun fillTasks(newTasks: List<TaskDownloadTask>) {
        tasks.addAll(newTasks)
    }

    /** Whether tasks are still waiting or running. */
    @Synchronized
    fun hasMore(): Boolean = tasks.any { it.state < 4 }

    /** Whether every template that had no file before has come, or failed: the page can show. */
    @Synchronized
    fun needsHotRefresh(): Boolean = tasks.none { !it.updateFile && it.state < 4 }

    suspend fun startTasks() = withContext(Dispatchers.IO) {
        while (true) {
            val task = synchronized(this@DownloadManager) { tasks.firstOrNull { it.state == 0 } } ?: break
            task.state = 1
            task.state = try {
                client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    val file = File(task.localPath)
                    file.parentFile?.mkdirs()
                    file.writeBytes(response.body()!!.bytes())
                }
                task.progress = 100
                4
            } catch (e: Exception) {
                5
            }
            taskLiveData.postValue(task)
            synchronized(this@DownloadManager) { tasks.remove(task) }
        }
    }
}
