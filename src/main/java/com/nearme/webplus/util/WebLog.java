package com.nearme.webplus.util;

import android.util.Log;

import com.nearme.webplus.WebPlusManager;
import com.nearme.webplus.WebPlusSettings;

/**
 * Library log: to the settings' handler when there is one, else to logcat.
 */
public class WebLog {

    public static void log(String tag, String msg) {
        WebPlusSettings.Handler handler = WebPlusManager.getInstance().getSettings().getHandler();
        if (handler != null) {
            handler.log(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
