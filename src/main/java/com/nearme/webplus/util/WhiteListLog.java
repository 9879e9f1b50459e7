package com.nearme.webplus.util;

/**
 * Log of the whitelist and view lifecycle checks.
 */
public class WhiteListLog {

    public static void log(String tag, String msg) {
        WebLog.log(tag, msg);
    }
}
