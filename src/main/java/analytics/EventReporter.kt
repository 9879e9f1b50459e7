/*
 * Builds and sends analytics events. buildEventParams puts common fields into a new string map,
 * turning null inputs into empty strings: channel id, ssoid, page ids, card positions, url and app
 * info. reportEvent then adds the advertising id and passes the map to a TrackSdk tracker, so
 * callers build the map first and then report it.
 */
package analytics

import android.net.Uri
import com.games.gameslobby.AppHolder
import com.games.gameslobby.tangram.util.AdIdProvider
import com.oplus.nearx.track.TrackSdk
import games.lobby.constants.PageParamKeys

object EventReporter {
    /**
     * 公共上报埋点参数构造方法
     * 填充channelId、ssoid等公共参数
     */
    fun buildEventParams(
        curPageId: String,
        url : String?,
        appId: String?,
        appIcon: String?,
        pkgName: String?,
        pageId: String,
        fromScenes:String,
        cardType: String?,
        rowPos: String?,
        inRowPos: String?
    ): MutableMap<String,String> {
        val params: MutableMap<String,String> = mutableMapOf<String,String>()
        params[EventKeys.CHANNEL_ID] = AppHolder.getChannelId()
        params[EventKeys.CARD_TYPE] = cardType?:""
        params[EventKeys.PRE_CARD_POS] = rowPos?:""
        params[EventKeys.PRE_POS] = inRowPos?:""
        params[EventKeys.SSOID] = AppHolder.holder.userInfo()?.ssoid()?:""
        params[EventKeys.FROM_ID] = fromScenes
        params[EventKeys.PAGE_ID] = curPageId
        params[EventKeys.PRE_PAGE_ID] = pageId
        // Uri.encode percent-encodes the url, so "a b?x=1" is stored as "a%20b%3Fx%3D1"; the same
        // encoded value is also stored under the H5 url key below.
        params[EventKeys.URL] = Uri.encode(url) ?: ""
        params[EventKeys.APP_ID] = appId?:""
        // Url and appId are stored again under the page parameters' key names.
        params[PageParamKeys.H5_URL_KEY] = Uri.encode(url) ?: ""
        params[PageParamKeys.APP_ICON_KEY] = appIcon?:""
        params[PageParamKeys.APP_ID_KEY] = appId?:""
        params[PageParamKeys.PKG_NAME_KEY] = pkgName?:""
        return params
    }

    fun reportEvent(eventGroup: String,eventId: String, params: MutableMap<String, String>) {
        val gaid = AdIdProvider.getInstance().googleAdId
        // This writes into the caller's map and replaces any GAID entry already in it.
        params[EventKeys.GAID] = gaid
        TrackSdk.getTracker(129600L).trackEvent(eventGroup,eventId, params)
    }
}
