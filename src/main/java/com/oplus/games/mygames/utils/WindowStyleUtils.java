/*
 * Paints an activity's status bar with a color resource, which is resolved through the activity
 * before being handed to its window.
 */
package com.oplus.games.mygames.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/** Window styling of the my-games screens. */
public final class WindowStyleUtils {
    private WindowStyleUtils() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
