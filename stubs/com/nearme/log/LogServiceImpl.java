package com.nearme.log;

import android.util.Log;

/** Stand-in for the maker's platform library's log service, writing to logcat. */
public class LogServiceImpl implements ILogService {

    @Override
    public String getComponentName() {
        return "log";
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    @Override
    public void v(String tag, String message, boolean flagged) {
        v(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    @Override
    public void d(String tag, String message, boolean flagged) {
        d(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    @Override
    public void i(String tag, String message, boolean flagged) {
        i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    @Override
    public void w(String tag, String message, boolean flagged) {
        w(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    @Override
    public void e(String tag, String message, boolean flagged) {
        e(tag, message);
    }
}
