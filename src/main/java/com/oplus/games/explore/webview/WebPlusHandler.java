package com.oplus.games.explore.webview;

import android.util.Log;

import com.nearme.webplus.WebPlusSettings;

/**
 * Takes the web library's log lines into the app's log.
 */
public class WebPlusHandler implements WebPlusSettings.Handler {

    @Override
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
