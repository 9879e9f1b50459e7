/*
 * Lets the base Instrumentation run each activity callback first, then forwards it to
 * AppLifecycleApplicationLike. Create goes to trackActivity, start to onActivityStarted, stop to
 * onActivityStopped and destroy to onActivityExited. On create and start it also reapplies density
 * when DensityUtil.isDensityFixed is true.
 */
package com.nearme.module.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import com.nearme.common.util.AppUtil;
import com.nearme.module.util.DensityUtil;

public class LifecycleInstrumentation extends Instrumentation {
    private AppLifecycleApplicationLike application;

    public LifecycleInstrumentation(AppLifecycleApplicationLike application) {
        this.application = application;
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        super.callActivityOnStart(activity);
        application.onActivityStarted(activity);
        if (DensityUtil.isDensityFixed(activity)) {
            // On start the density is applied to the activity itself; on create it is applied to
            // the application context instead.
            DensityUtil.applyDensity(activity);
        }
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        super.callActivityOnStop(activity);
        application.onActivityStopped(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        // Resume is forwarded unchanged and is not tracked.
        super.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        super.callActivityOnCreate(activity, icicle);
        application.trackActivity(activity);
        if (DensityUtil.isDensityFixed(activity)) {
            DensityUtil.applyDensity(AppUtil.getAppContext());
        }
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        super.callActivityOnDestroy(activity);
        application.onActivityExited(activity);
    }
}
