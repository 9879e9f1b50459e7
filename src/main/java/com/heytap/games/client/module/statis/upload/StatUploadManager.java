package com.heytap.games.client.module.statis.upload;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import statsdk.SdkAgent;

/**
 * Sends the app's stat events, with the common params added (e.g. the advertising id), through
 * the stat SDK to the uploader the app registered there.
 */
public class StatUploadManager {

    private static final String TAG = "StatUploadManager";
    private static final StatUploadManager INSTANCE = new StatUploadManager();

    private final Map<String, String> commonParams = new ConcurrentHashMap<>();

    public static StatUploadManager getInstance() {
        return INSTANCE;
    }

    public void addCommonParam(String key, String value) {
        if (key != null && value != null) {
            commonParams.put(key, value);
        }
    }

    public void uploadEvent(String category, String name, Map<String, String> params) {
        Map<String, String> statMap = new HashMap<>(commonParams);
        if (params != null) {
            statMap.putAll(params);
        }
        Log.i(TAG, "uploadEvent " + category + " " + name + " " + statMap);
        SdkAgent.getInstance().track(category, name, statMap);
    }
}
