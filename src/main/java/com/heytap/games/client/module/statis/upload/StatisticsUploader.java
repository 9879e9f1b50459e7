package com.heytap.games.client.module.statis.upload;

import android.content.Context;

import java.util.Map;

/**
 * What the stat SDK ({@code statsdk.SdkAgent}) hands the app's events to: the app sets one
 * (app/stats/StatisticsManager) and the SDK forwards its settings and events. {@link #getInstance()}
 * is the app's way in for sending events.
 */
public interface StatisticsUploader {

    static StatUploadManager getInstance() {
        return StatUploadManager.getInstance();
    }

    void init();

    void reset();

    void setMode(int mode);

    void onError(Context context);

    void track(String category, String name, Map<String, String> statMap);

    void setArea(String area);

    void setChannel(String channel);

    void setEnabled(boolean enabled);

    void setFlag(String key, boolean value);

    void setRegion(String region);

    void setUserId(String userId);
}
