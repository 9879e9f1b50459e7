package com.oplus.games.explore.webview.nativeapi;

import org.json.JSONObject;

/**
 * Reads the page config that HybridWebView.parseHybridParams builds from the URL. A flag is 1 or 0,
 * or -1 when the URL did not give it; the alpha is -1 when absent.
 */
public class NativeConfigParser {

    private static int flag(JSONObject config, String key) {
        if (config == null || !config.has(key)) {
            return -1;
        }
        return config.optBoolean(key) ? 1 : 0;
    }

    public static int getTransparentFlag(JSONObject config) {
        return flag(config, "actionbarTranslucent");
    }

    public static int getShowActionbarFlag(JSONObject config) {
        return flag(config, "showActionbar");
    }

    public static int getUseH5TitleFlag(JSONObject config) {
        return flag(config, "useH5Title");
    }

    public static int getInverseFlag(JSONObject config) {
        return flag(config, "actionbarInverse");
    }

    public static float getOriginalAlpha(JSONObject config) {
        if (config == null || !config.has("actionbarAlpha")) {
            return -1.0f;
        }
        return (float) config.optDouble("actionbarAlpha", -1.0);
    }

    public static String getUrl(JSONObject config) {
        return config == null ? null : config.optString("url", null);
    }
}
