/*
 * Lets IntentService subclasses run in the foreground: onCreate builds a ForegroundServiceHelper
 * that may promote the service, and onDestroy asks the same helper to leave the foreground before
 * the service is torn down.
 */
package com.nearme.module.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Desc: to foreground the Service
 * <p>
 */
public abstract class BaseIntentService extends IntentService {
    private ForegroundServiceHelper foregroundHelper;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        foregroundHelper = new ForegroundServiceHelper(this);
        foregroundHelper.startForegroundIfNeeded();
    }

    @Override
    public void onDestroy() {
        if (foregroundHelper != null) {
            foregroundHelper.stopForegroundNotification();
        }
        super.onDestroy();
    }

    @Override
    public ComponentName startService(Intent service) {
        return getApplicationContext().startService(service);
    }

}
