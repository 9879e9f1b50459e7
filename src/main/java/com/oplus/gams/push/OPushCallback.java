/*
 * Receives status callbacks from the push SDK and keeps the device's register id in preferences. A
 * registration result arrives as notifyError with code 0 and the id as message. A new id is stored
 * only if fewer than five ids were recorded in the last 24 hours. Those records are a JSON map
 * from id to timestamp, kept in OPushManager's report-info preference. One instance is exposed
 * through a lazily loaded holder class, and the other callbacks only log or do nothing.
 */
package com.oplus.gams.push;

import android.text.TextUtils;

import com.nearme.common.util.AppUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.callback2.StatusCallback;
import com.heytap.games.client.module.statis.upload.StatUploadManager;
import push.notify.GamesLogger;

public class OPushCallback implements StatusCallback {

    private OPushCallback() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialization yields a single instance even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final OPushCallback INSTANCE = new OPushCallback();
    }

    public static OPushCallback getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void reportEvent(String page, String event, Map<String, String> model) {
        StatUploadManager.getInstance().uploadEvent(page, event, model);
    }


    /**
     * Turns a flat JSON object into a string map, with getString converting numbers to text. On
     * malformed input it returns the entries read before the failure, which may be an empty map.
     */
    private Map<String, String> parseMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject reader = new JSONObject(json);
            Iterator<String> nodeIds = reader.keys();
            while (nodeIds.hasNext()) {
                String id = nodeIds.next();
                map.put(id, reader.getString(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Inverse of parseMap. An entry that fails to serialize is skipped instead of aborting the
     * whole object.
     */
    private String toJson(Map<String, String> map) {
        if (map == null || map.keySet() == null) {
            return "";
        }

        JSONObject jObj = new JSONObject();
        for (String key : map.keySet()) {
            try {
                jObj.put(key, map.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jObj.toString();
    }

    /**
     * Limits how often the register id can change. It returns true, and saves the id with the
     * current time, only when fewer than 5 recorded ids remain inside the 24-hour window. Example:
     * stored times of now-1h and now-25h leave one entry after pruning, so the new id is added and
     * the method returns true.
     */
    private boolean recordRegisterIdIfAllowed(String registerId) {
        final int maxReportCount = 5;
        long expireTime = 24 * 60 * 60 * 1000;
        String object = OPushManager.getReportInfo(AppUtil.getAppContext());
        long now = System.currentTimeMillis();
        long min = now - expireTime;
        try {
            Map<String, String> map;
            if (TextUtils.isEmpty(object)) {
                map = new HashMap<>();
            } else {
                map = parseMap(object);
            }
            // keep only records from the last 24 hours
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                // Entries exactly at now-24h or with future times are dropped as well. A
                // non-numeric value throws NumberFormatException, and the method returns false
                // without saving.
                if (!(Long.valueOf(entry.getValue()) > min && Long.valueOf(entry.getValue()) <= now)) {
                    it.remove();
                }
            }
            if (map.size() < maxReportCount) {
                // Putting an id that is already present overwrites its timestamp instead of adding
                // an entry.
                map.put(registerId, "" + System.currentTimeMillis());
                OPushManager.saveReportInfo(AppUtil.getAppContext(), toJson(map));
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void notifyMessage(int code, String content) {
    }

    @Override
    public void notifyError(int code, String message) {
        if (code == 0 && !TextUtils.isEmpty(message)) {
            // An id equal to the stored one skips both the limit check and the save.
            if (!message.equals(OPushManager.getRegisterId(AppUtil.getAppContext()))) {
                if (recordRegisterIdIfAllowed(message)) {
                    OPushManager.saveRegisterId(AppUtil.getAppContext(), message);
                }
            }
            GamesLogger.i(OPushManager.TAG, "onRegister success! registerId: " + message);
        } else {
            GamesLogger.e(OPushManager.TAG,
                    "onRegister failed! code = " + code + " | msg = " + message);
        }
    }

    @Override
    public void notifyProgress(int code, int progress) {
    }

    @Override
    public void notifyCode(int code) {
        if (code == 0) {
            GamesLogger.i(OPushManager.TAG, "unRegister success!");
        } else {
            GamesLogger.e(OPushManager.TAG, "unRegister failed! code = " + code);
        }
    }

    @Override
    public void notifyRange(int start, int end) {
    }

    @Override
    public void notifyStatus(int code, String message) {
        GamesLogger.e(OPushManager.TAG, "OPushCallback onError " + message);
    }
}
