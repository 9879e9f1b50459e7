package com.nearme.module.app;

import android.app.Application;

/**
 * Hears when the app as a whole comes to the foreground or goes to the background.
 */
public interface AppStateListener {

    void onForeground(Application application);

    void onBackground(Application application);
}
