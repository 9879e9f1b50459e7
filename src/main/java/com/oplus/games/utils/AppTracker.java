/*
 * Sends analytics events through StatisticsDataManager and logs each one. The convenience methods
 * wrap a single key/value pair in a new map and funnel into preserveWithVersion. That method
 * stamps the app version into the map and posts track to BackgroundExecutor2, and track calls
 * preserveAppData to do the upload and the debug log. The single instance is created lazily with
 * double-checked locking, and it reads the version name once, in its constructor.
 */
package com.oplus.games.utils;

import com.nearme.common.util.AppUtil;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.core.utils.PackageUtils;

import app.statistics.StatisticsDataManager;

import java.util.HashMap;
import java.util.Map;

public class AppTracker {
    public static final String APP_KEY = "APP_KEY_PLACEHOLDER";
    /**
     * Monitor used only to guard creation of the singleton.
     */
    private static final Object LOCK = new byte[0];
    private static final String TAG = "GamesAppTracker";
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile AppTracker instance = null;
    /**
     * Read once when the singleton is created; every map that goes through preserveWithVersion
     * gets this value.
     */
    private final String appVersion;

    private AppTracker() {
        appVersion = PackageUtils.getCurrentVersionName(AppUtil.getAppContext());
    }

    public static AppTracker getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 执行埋点上传操作。
     *
     * @param eventID 用于描述事件的ID。
     * @param eventName 用于描述事件的名称。
     * @param map 包含上传的数据的Map对象。
     */
    private void track(String eventID, String eventName, Map map) {
        // Body of the background task posted by preserveWithVersion.
        preserveAppData(eventID, eventName, map);
    }

    /**
     * Renders each entry as "key:value " for the log line; for example {"a":"1"} gives "a:1 ". A
     * null map gives an empty string, and entry order follows the map's iteration order.
     */
    private String mapToString(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        if (map == null) {
            return sb.toString();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
            sb.append(" ");
        }

        return sb.toString();
    }

    /**
     * 上传应用数据到统计系统，包括事件ID、事件名称和数据映射，并记录日志。
     *
     * @param eventID   用于描述事件的ID。
     * @param eventName 用于描述事件的名称。
     * @param map       包含上传的数据的Map对象。
     */
    public final void preserveAppData(String eventID, String eventName, Map<String, String> map) {
        // Called directly, this runs on the caller's thread and adds no "version" key; only calls
        // routed through preserveWithVersion get both.
        StatisticsDataManager.getInstance().uploadStat(eventID, eventName, map);
        GamesLog.logDebugTagged(TAG, "preserveAppData eventName:" + eventName + ", " + mapToString(map));
    }

    /**
     * 将int值转为字符串后，调用preserveStringData方法进行上传
     *
     * @param eventName 事件名称。
     * @param key       埋点上传的数据的键。
     * @param value     埋点上传的数据的值。
     */
    public final void preserveIntData(String eventName, String key, int value) {
        // For example, 5 is sent as "5" under the given key, with an empty event ID.
        preserveStringData(eventName, key, String.valueOf(value));
    }

    /**
     * 将键值对放入Map对象，然后调用preserveData方法进行上传
     *
     * @param eventName 事件名称。
     * @param key       埋点上传的数据的键。
     * @param value     埋点上传的数据的值。
     */
    public final void preserveStringData(String eventName, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        // The chain continues as preserveData, then preserveWithVersion with an empty event ID.
        preserveData(eventName, map);
    }

    /**
     * 将键值对放入Map对象，然后调用preserveWithVersion方法进行上传
     *
     * @param eventID   事件ID。
     * @param eventName 事件名称。
     * @param key       埋点上传的数据的键。
     * @param value     埋点上传的数据的值。
     */
    public final void preserveKeyValue(String eventID, String eventName, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        preserveWithVersion(eventID, eventName, map);
    }

    /**
     * 将App的Version信息添加到埋点数据中，并异步调用track()方法进行埋点上传
     *
     * @param eventID   事件ID。
     * @param eventName 事件名称。
     * @param map       埋点上传的数据。
     */
    public final void preserveWithVersion(String eventID, String eventName, Map<String, String> map) {
        if (map != null) {
            // This mutates the caller's map and replaces any existing "version" entry. A null map
            // skips the stamp and reaches preserveAppData as null, which logs an empty map string.
            map.put("version", appVersion);
        }
        // The task reads the same map later on another thread, so callers must not change it after
        // this call.
        BackgroundExecutor2.execute(() -> track(eventID, eventName, map));
    }

    /**
     * 以空的事件ID调用preserveWithVersion()方法进行上传
     *
     * @param eventName 事件名称。
     * @param map       埋点上传的数据。
     */
    public final void preserveData(String eventName, Map<String, String> map) {
        // Routes data with an empty event ID.
        preserveWithVersion("", eventName, map);
    }
}
