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
}
