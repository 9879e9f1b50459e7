/*
 * Handles click events on Tangram virtual-view cards: each click is either opened as a web link or
 * handed off as an in-app URI, and then reported as an analytics event. process reads the view's
 * action URL and its component JSON and picks the route from the URL scheme. It then calls
 * trackEvent, which copies card fields from that same JSON into params and reports them under
 * group 11_03. The page ids passed to the constructor go both to JumpProxy and into params.
 */
package app.tangram

import android.net.Uri
import android.util.Log
import analytics.EventReporter
import androidx.appcompat.app.AppCompatActivity
import com.games.gameslobby.AppHolder
import com.games.gameslobby.tangram.jump.JumpProxy
import com.tmall.wireless.vaf.virtualview.event.EventData
import com.tmall.wireless.vaf.virtualview.event.IEventProcessor
import org.json.JSONObject

class CardClickHandler(
    private val activity: AppCompatActivity,
    pageId: String?,
    prePageId: String?,
    fromScenes: String?
): BaseClickHandler(), IEventProcessor {

    private val tag = "VirtualCustomClick"

    private var pageId: String = ""
    private var prePageId: String = ""
    private var fromId: String = ""

    /**
     * Shared by every click this handler processes: constructor values are written once, and
     * trackEvent writes the per-card keys into it before each report.
     */
    private val params: MutableMap<String, String> = mutableMapOf()


    /**
     * A null argument leaves both the field and its params key unset, so that key is absent from
     * every report.
     */
    init {

        params["channel_id"] = AppHolder.getChannelId()

        if (pageId != null) {
            this@CardClickHandler.pageId = pageId
            params["page_id"] = pageId
        }
        if (prePageId != null) {
            this@CardClickHandler.prePageId = prePageId
            params["pre_page_id"] = prePageId
        }
        if (fromScenes != null) {
            this@CardClickHandler.fromId = fromScenes
            params["from_id"] = fromScenes
        }
    }



    private fun trackEvent(eventId: String, dataJsonObj: JSONObject?) {

        // Without component data nothing is reported.
        dataJsonObj ?: return

        if (dataJsonObj.has("card_pos")) {
            params["card_pos"] = dataJsonObj.getString("card_pos")
        }

        if (dataJsonObj.has("pos")) {
            params["pos"] = dataJsonObj.getString("pos")
        }

        // Unlike the has-guarded keys, card_type and app_id are written on every call.
        params["card_type"] = dataJsonObj.optString("type")

        // 卡片 url
        if (dataJsonObj.has("h5Url")) {
            params["url"] = dataJsonObj.optString("h5Url")
        }

        // 游戏 id
        params["app_id"] = dataJsonObj.optString("appid")
        val sb = StringBuffer()
        for (entry in params.entries) {
            sb.append(entry.key)
                .append(" = ")
                .append(entry.value)
                .append(",")
        }
        Log.d(tag, "track: $sb")

        EventReporter.reportEvent("11_03", eventId, params)
    }



    override fun process(data: EventData): Boolean {

        // A click that isRepeatClick flags returns true without jumping or tracking.
        if (isRepeatClick()) {
            Log.d(tag, "process repeat click")
            return true
        }

        val url = data.mVB.action ?: return true

        val proxyUri = Uri.parse(url)
        val scheme = proxyUri.scheme

        val dataJsonObj = data.mVB.viewCache.componentData as JSONObject

        if (scheme?.startsWith("http") == true || scheme?.startsWith("https") == true) {
            val appId = dataJsonObj.optString("appid")
            val icon = dataJsonObj.optString("appIcon")
            val pkgName = dataJsonObj.optString("pkgName")
            val type = dataJsonObj.optString("type")
            val cardPos = dataJsonObj.getString("card_pos")
            val position = dataJsonObj.getString("pos")
            JumpProxy.requestAndOpen(activity, url, appId, icon, pkgName, pageId, fromId, type, cardPos, position)
            trackEvent("11_03_001", dataJsonObj)
        } else {
            JumpProxy.handleUri(activity, proxyUri, pageId, fromId)
            trackEvent("11_03_002", dataJsonObj)
        }
        Log.d(tag, "process click url=$url, data=$dataJsonObj,data.mVB.jsonData:${data.mVB.jsonData}")
        return true
    }
}
