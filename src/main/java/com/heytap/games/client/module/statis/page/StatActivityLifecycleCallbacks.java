/*
 * Connects every activity to page statistics by forwarding create, resume, pause and destroy
 * lifecycle events to PageStatManager, with the activity itself as the page object. Creation also
 * records a referrer and reads stat data from the launching intent. Start and stop events are only
 * logged, and saving instance state does nothing.
 */
package com.heytap.games.client.module.statis.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.stat.LaunchStats;

public class StatActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final String tag = "games_stat_activity_lifecycle";
    
    private String describeEvent(Activity activity, String event) {
        // A null activity still gives a message, such as "null onActivityCreated", through string
        // concatenation.
        return (activity == null ? null:activity.getClass().getSimpleName()) + " " + event;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LaunchStats.recordReferrer(activity);
        StatLog.warn(tag, describeEvent(activity, "onActivityCreated"));
        // The intent's stat data fills the second argument and the third is null; PageEvent does
        // the reverse, passing null and its own params.
        PageStatManager.getInstance().onPageCreated(activity, StatUtils.getStatFromIntent(activity.getIntent()), null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        StatLog.warn(tag, describeEvent(activity, "onActivityDestroyed"));
        PageStatManager.getInstance().onPageDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageStatManager.getInstance().onPagePaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageStatManager.getInstance().onPageResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StatLog.warn(tag, describeEvent(activity, "onActivityStarted"));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        StatLog.warn(tag, describeEvent(activity, "onActivityStopped"));
    }

}
