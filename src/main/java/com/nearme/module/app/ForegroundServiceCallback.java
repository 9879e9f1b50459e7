package com.nearme.module.app;

import android.content.Intent;
import android.content.pm.ServiceInfo;

/**
 * Hears each background startService rejection that BaseApplication handles.
 */
public interface ForegroundServiceCallback {

    void onStartFailed(IllegalStateException exception, Intent intent, ServiceInfo serviceInfo);
}
