package com.platform.usercenter.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The account centre's open screens. */
public final class AccountActivityManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private AccountActivityManager() {
    }

    public static synchronized void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes the account screens of other tasks than the given one. */
    public static synchronized void removeAccountOtherTask(int taskId) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getTaskId() != taskId) {
                activity.finish();
            }
        }
    }
}
