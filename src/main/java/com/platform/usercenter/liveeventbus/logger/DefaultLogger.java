/*
 * Maps java.util.logging levels onto Android Log priorities under one fixed tag, in two overloads
 * that differ only in passing a Throwable along. SEVERE becomes error, WARNING warn, INFO info,
 * CONFIG debug, OFF writes nothing, and any other level falls through to verbose.
 */
package com.platform.usercenter.liveeventbus.logger;

import android.util.Log;

import java.util.logging.Level;

public class DefaultLogger implements Logger {

    private static final String TAG = "[LiveEventBus]";

    @Override
    public void log(Level level, String msg) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg);
        } else if (level == Level.INFO) {
            Log.i(TAG, msg);
        } else if (level == Level.CONFIG) {
            Log.d(TAG, msg);
        } else if (level == Level.OFF) {
            // logging disabled for this level
        } else {
            // Reached by FINE, FINER, FINEST, ALL and any custom level, since matching compares
            // against the standard constants by identity.
            Log.v(TAG, msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg, th);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg, th);
        } else if (level == Level.INFO) {
            Log.i(TAG, msg, th);
        } else if (level == Level.CONFIG) {
            Log.d(TAG, msg, th);
        } else if (level == Level.OFF) {
            // logging disabled for this level
        } else {
            Log.v(TAG, msg, th);
        }
    }
}
