/*
 * Parses one page of JSON, stores its data array on the engine and returns the page's end flag.
 * When data is present, it shows the normal state and, on an IO coroutine, registers the templates
 * the cards need, downloads them and appends the cards afterwards.
 */
package com.games.gameslobby.tangram.engine

import androidx.lifecycle.lifecycleScope
import com.games.gameslobby.tangram.network.download.UITemplateDownload
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState
import games.lobby.constants.CardTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 解析分页数据 JSON，返回是否为最后一页；有数据时先下载所需模板，再追加到引擎。
 */
class ParseDataResponse(
    private val rawJson: String,
    private val engine: NativeTangramEngine
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        val json = JSONObject(rawJson)
        // With org.json, getBoolean and getJSONArray throw JSONException when the key is missing
        // or has the wrong type, so a malformed page fails here.
        val end = json.getBoolean("end")
        engine.data = json.getJSONArray("data")
        engine.data?.let { array ->
            engine.loadingLayout?.setState(LoadingState.NORMAL)
            // The launch returns at once, so end is returned before templates download and the
            // cards are appended later.
            engine.activity.lifecycleScope.launch(Dispatchers.IO) {
                // LinkedHashMap keeps the insertion order of the entries parseTemplateJson adds.
                val needDownload: MutableMap<String, String> = LinkedHashMap()
                engine.uiTemplateDownload.parseTemplateJson(array, "type", "version", needDownload)
                needDownload.keys.forEach { engine.uiTemplateDownload.registerTemplate(it) }
                // The recently played games' cells are small cards, whether the page holds one or not.
                engine.uiTemplateDownload.registerTemplate(CardTypes.GAMES_LOBBY_SMALL_CARD)
                // 在下载模板前绑定最近播放数据
                engine.recentPlayEngine.bindTemplate(array)
                engine.uiTemplateDownload.startDownloadUITemplateTasksAndRefreshUI(
                    needDownload,
                    object : UITemplateDownload.RefreshListener {
                        override fun refresh() {
                            // This runs after the downloads finish, and it appends the captured
                            // array, not whatever engine.data holds by then.
                            engine.baseEngine.appendData(array)
                            engine.setLoadingFinished(true)
                        }
                    }
                )
            }
        } ?: run { engine.loadingLayout?.setState(LoadingState.NO_CONTENT) }
        return end
    }
}
