package com.torlevex.usercenter.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torlevex.usercenter.api.entity.AppConfig;
import com.torlevex.usercenter.api.entity.ClientConfig;
import com.torlevex.usercenter.api.entity.ContextConfig;
import com.torlevex.usercenter.api.entity.StorageConfig;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account centre's statistics (/PublicStatistic/provider): one track API of each kind per id,
 * made by its init; an init answers true when the id already had one.
 */
public interface IPublicStatisticProvider extends IProvider {
    boolean initNearMeStatistics(ContextConfig config);

    boolean initNearTrackStatistics(AppConfig config);

    boolean initUcDcsStatistics(ClientConfig config);

    boolean initUcTrack(StorageConfig config);

    DcsTrackApi ucDcsTrackApi(int userAppId);

    NearMeApi ucNearMeApi(int ucAppId);

    NearTrackApi ucNearTrackApi(int ucAppId);

    TrackApi ucTraceApi(long ucAppId);

    /** The account centre's own event trace. */
    interface TrackApi {
    }

    /** The device statistics service's events. */
    interface DcsTrackApi {
    }

    /** The analytics client's events with their results. */
    interface NearMeApi {
        void initAnalytics(Context context, boolean debug);

        void onEventWithResult(Context context, String event, String label, String desc, int result);

        void onEventWithResult(Context context, String event, String label, String desc, int result,
                               LinkedHashMap<String, String> attribute);

        void onEventWithResult(Context context, String event, String label, String desc, int result,
                               JSONObject extJSONObject);

        void onEventWithResult(Context context, String event, double value, double lat, double lng, int result);
    }

    /** The track client's events, sent under the signed-in user's id while the consent holds. */
    interface NearTrackApi {
        void commit(String logTag, String eventId, Map<String, String> map);

        void setUserId(String userId);

        String getUserId();

        void clearUserId();

        void enableNetRequest(boolean enable);

        void setCta(boolean netRequestEnable);
    }
}
