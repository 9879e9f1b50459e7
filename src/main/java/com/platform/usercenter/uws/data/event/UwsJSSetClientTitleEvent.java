package com.platform.usercenter.uws.data.event;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A page's setClientTitle call: the title for the bar over the page, and whether the status bar's
 * text is to be light.
 */
public final class UwsJSSetClientTitleEvent {
    public String title;
    public boolean isStatusBarTextLight;

    public static UwsJSSetClientTitleEvent parseJSONObject2Entity(WebView webView, JSONObject json) {
        UwsJSSetClientTitleEvent event = new UwsJSSetClientTitleEvent();
        if (json != null) {
            event.title = json.optString("title", webView == null ? "" : webView.getTitle());
            event.isStatusBarTextLight = json.optBoolean("isStatusBarTextLight", false);
        }
        return event;
    }
}
