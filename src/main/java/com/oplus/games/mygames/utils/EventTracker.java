/*
 * Lazily created singleton that sends analytics events. Each public entry point builds or takes a
 * key/value map and adds the app version on the caller's thread. It then posts the upload through
 * `StatApiImpl`, followed by a log line, to a background executor.
 */
package com.oplus.games.mygames.utils;

import logging.Logger2;
import com.nearme.common.util.AppUtil;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.core.utils.BackgroundExecutor2;

import app.stat2.StatApiImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventTracker {
    /**
     * 埋点 appKey
     */
    public static final String APP_KEY = "YOUR_APP_KEY";

    private static final String TAG = "GamesAppTracker";

    /**
     * Volatile so the double-checked locking in `getInstance` publishes a fully built instance.
     */
    private static volatile EventTracker instance;

    private static final Object lock = new byte[0];

    /**
     * Read once when the singleton is built and reused for every event.
     */
    private String version = PackageUtils.getCurrentVersionName(AppUtil.getAppContext());

    private EventTracker() {

    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    private void trackInternal(String category, String eventName, Map<String, String> mdmData) {
        recordEvent(category, eventName, mdmData);
    }

    private final void recordEvent(String category, String eventName, Map<String, String> mdmData) {
        StatApiImpl.getInstance().uploadEvent(category, eventName, mdmData);
        String log = "preserveAppData category:" + category +", eventName:" + eventName + ", " + formatData(mdmData);
        Logger2.log(TAG, log);
    }

    /**
     * Produces entries such as `a:1 b:2 ` with a trailing space, in the map's iteration order.
     */
    private String formatData(Map<String, String> mdmData) {
        StringBuffer stringBuffer = new StringBuffer();
        Set<Map.Entry<String, String>> entrySet = mdmData.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(":");
            stringBuffer.append(entry.getValue());
            stringBuffer.append(" ");
        }
        return stringBuffer.toString();
    }

    /**
     * The value is converted to text, so 5 is sent as "5".
     */
    public final void trackIntEvent(String eventName, String key, int value) {
        String data = String.valueOf(value);
        this.trackEvent(eventName, key, data);
    }

    /**
     * Wraps a single pair in a new map and sends it with the default empty category.
     */
    public final void trackEvent(String eventName, String key, String data) {
        Map<String, String> mdmData = new HashMap<String, String>();
        mdmData.put(key, data);
        this.postDefaultEvent(eventName, mdmData);
    }

    public final void trackCategoryEvent(String category, String eventName, String key, String data) {
        Map<String, String> mdmData = new HashMap<String, String>();
        mdmData.put(key, data);
        this.postEvent(category, eventName, mdmData);
    }

    /**
     * Writes `version` into the caller's own map, overwriting any existing entry, before the map
     * is posted; a null map is posted without it.
     */
    public final void postEvent(final String category, final String eventName, final Map<String, String> mdmData) {
        if (mdmData != null) {
            mdmData.put("version", version);
        }
        BackgroundExecutor2.post(() -> trackInternal(category, eventName, mdmData));
    }

    public final void postDefaultEvent(String eventName, Map<String, String> mdmData) {
        // Uses an empty string as the category.
        this.postEvent("", eventName, mdmData);
    }

}
