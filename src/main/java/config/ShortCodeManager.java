/*
 * Builds a key string from config request parameters and swaps it for a shorter code once one has
 * been stored. The enum holds process-wide state: the key and the short code are each computed
 * once and then reused for all later calls. The key-to-code map is kept as JSON in ConfigPrefs
 * under KEY_SHORT_CODE and is loaded lazily.
 */
package config;

import android.text.TextUtils;

import com.nearme.common.util.AppUtil;

import java.util.Map;

import org.json.JSONObject;

import param.ConfigParam;

public enum ShortCodeManager {
    INSTANCE;

    public static ShortCodeManager getInstance(){
        return INSTANCE;
    }

    public static final String SHORT_CODE_CACHE_KEY = "KEY_SHORT_CODE";

    private String key = "";

    private String shortCode = "";

    private JSONObject shortCodeCache;

    private ConfigPrefs prefs = new ConfigPrefs(AppUtil.getAppContext());

    private static final String ITEM_SEPARATOR = "_";
    private static final String KEY_VALUE_SEPARATOR = "#";

    /**
     * If the stored text is not valid JSON, the cache stays null, callers get null, and the next
     * call tries parsing again.
     */
    private JSONObject loadShortCodes() {
        if (shortCodeCache == null) {
            String cacheString = new ConfigPrefs(AppUtil.getAppContext()).getString(SHORT_CODE_CACHE_KEY);
            if (!TextUtils.isEmpty(cacheString)) {
                try {
                    shortCodeCache = new JSONObject(cacheString);
                } catch (Exception e) {
                    //ignore
                }
            } else {
                shortCodeCache = new JSONObject();
            }
        }
        return shortCodeCache;
    }

    public String getShortCode(String originCode) {
        // Looks up the map only while no short code is cached; once one is set, it is returned for
        // any argument.
        if (TextUtils.isEmpty(shortCode) && !TextUtils.isEmpty(originCode) && loadShortCodes() != null && loadShortCodes().has(originCode)) {
            try {
                shortCode = loadShortCodes().getString(originCode);
            } catch (Exception e) {
                //ignore
            }
        }
        return shortCode;
    }

    public String resolveKey(Map<String, ConfigParam> params) {
        return resolveKey(params, true);
    }

    /**
     * The key is built only while still empty, so once any non-empty map has produced it, params
     * passed later are ignored.
     */
    public String resolveKey(Map<String, ConfigParam> params, boolean shortKey) {
        if (TextUtils.isEmpty(key) && params != null && params.size() > 0) {
            // entries joined as "name#value", separated by "_"
            StringBuilder keyBuilder = new StringBuilder();
            for (Map.Entry<String, ConfigParam> item : params.entrySet()) {
                keyBuilder.append(ITEM_SEPARATOR).append(item.getKey()).append(KEY_VALUE_SEPARATOR).append(item.getValue().getValue());
            }
            if (keyBuilder.length() >= 1) {
                // Drops the leading separator: params {a=1, b=2} give "_a#1_b#2" and then
                // "a#1_b#2", in the map's iteration order.
                keyBuilder.delete(0, 1);
            }
            key = keyBuilder.toString();
        }
        if (shortKey) {
            String shortCode = getShortCode(key);
            if (TextUtils.isEmpty(shortCode)) {
                return key;
            }
            return shortCode;
        }
        return key;
    }

    public String buildKey(Map<String, ConfigParam> params) {
        return resolveKey(params, false);
    }

    public void saveShortCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Stores a code only when the current key has none yet, then writes the whole map back, so
        // an existing mapping is never overwritten.
        if (TextUtils.isEmpty(getShortCode(key)) && loadShortCodes() != null) {
            try {
                loadShortCodes().put(key, code);
                shortCode = code;
                prefs.putString(SHORT_CODE_CACHE_KEY, loadShortCodes().toString());
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
