package com.nearme.selfcure.entry;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Stand-in for the maker's self-cure library's application delegate (no patching here). It is the
 * Application's stand-in Context, wrapping it, and receives the lifecycle that CureApplication
 * forwards.
 */
public class DefaultApplicationLike extends ContextWrapper {

    private final Application application;

    public DefaultApplicationLike(Application application, int flags, boolean loadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent resultIntent) {
        super(application);
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** The Application itself, also before its base context is attached. */
    @Override
    public Context getApplicationContext() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
