/*
 * Application delegate that runs process startup. It first tells the main process from the others
 * by comparing the process name with the package name. The main process gets its own startup
 * chain; every other process runs the all-process chain. Both branches then run the shared
 * initializer and install the navigator. It also tracks the foreground activity through a weak
 * reference and answers the base class's environment queries.
 */
package com.heytap.cdo.client;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

import com.heytap.games.client.module.statis.page.StatActivityLifecycleCallbacks;
import com.nearme.module.app.AppLifecycleApplicationLike;
import com.nearme.module.app.BaseApplication;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.appstartup.SwitchTemplateProvider;
import com.oplus.games.core.region.RegionManager;
import com.oplus.games.inithelper.AppInitializer;
import com.oplus.games.mygames.impl.community.CommunityRouterImpl;

import java.lang.ref.WeakReference;

import app.moments.NavigatorHolder;
import app.stat.LaunchStats;
import app.startup.allprocess.AllProcessStartup;
import app.startup.allprocess.MainProcessStartup;
import app.startup.allprocess.StartupTasks;

/**
 * The application delegate that BaseApplication names: it starts the app's parts when the
 * process starts, in the main process and in the others, and keeps the current activity.
 */
public class CdoApplicationLike extends AppLifecycleApplicationLike {

    private final AppInitializer appInitializer = new AppInitializer();
    /**
     * Weak, so an activity held here can still be collected; it starts empty, so
     * getCurrentActivity returns null before any activity enters.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean mainProcess;

    public CdoApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                              long applicationStartElapsedTime, long applicationStartMillisTime,
                              Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        // Only the process named after the package counts as main; the flag is kept so
        // configuration changes reach the initializer with the same value.
        mainProcess = app.getPackageName().equals(BaseApplication.getProcessName(app));
        // Game switches are set up in every process, before either startup chain runs.
        GameSwitchManager.INSTANCE.initialize(app, SwitchTemplateProvider.INSTANCE::resolveTemplate);
        if (mainProcess) {
            app.registerActivityLifecycleCallbacks(new StatActivityLifecycleCallbacks());
            StartupTasks.INSTANCE.buildStartupConfig();
            MainProcessStartup.INSTANCE.initMainProcess(app);
        } else {
            AllProcessStartup.INSTANCE.initAllProcess(app);
        }
        // Runs in both branches, after the process-specific startup.
        appInitializer.initAll(app, mainProcess);
        NavigatorHolder.setNavigator(new CommunityRouterImpl());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appInitializer.onConfigurationChanged(getApplication(), mainProcess, newConfig);
    }

    @Override
    protected void reportSessionStart(Activity activity) {
        LaunchStats.reportLaunch();
    }

    @Override
    protected void onActivityEntered(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    protected void onActivityExited(Activity activity) {
        // Clears only when the leaving activity is the stored one, so an exit that arrives after a
        // newer activity entered does not wipe the newer one.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public boolean isOverseas() {
        return RegionManager.isOverseasRegion();
    }

    @Override
    public boolean isDebuggable() {
        // Reads the FLAG_DEBUGGABLE bit of the application flags.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isLiteVersion() {
        return false;
    }

    @Override
    public <T> T getFlavorValue(String name, T defaultValue) {
        return defaultValue;
    }
}
