/*
 * Wraps one private SharedPreferences file with typed getters and setters. Named accessors sit on
 * top for the stats start time, the version check and the prompt flags. The focus-guide flag is
 * the exception: it is read through SharedPrefUtil, and which key it uses depends on
 * competition-mode support.
 */
package com.oplus.games.mygames.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oplus.games.core.SharedPrefUtil;

/**
 * The my-games settings kept on the device: named values in one preference file, and the flags
 * that say which prompts and guides are still to be shown.
 */
public final class GameUtils {
    /**
     * Every key below lives in this one file.
     */
    private static final String PREF_NAME = "my_games_prefs";
    private static final String KEY_STATS_START_TIME = "stats_start_time";
    private static final String KEY_LAST_CHECK = "version_last_check";
    private static final String KEY_NEW_VERSION_IGNORED = "new_version_ignored";
    private static final String KEY_SHOW_PERMISSION_GUIDE = "show_permission_guide";
    private static final String KEY_SHOW_USAGE_PERMIT_DIALOG = "show_usage_permit_dialog";

    private GameUtils() {
    }

    /**
     * The platform caches the instance per file name, so opening it on each call returns the same
     * object.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to memory at once and to disk in the background, so a following read in
        // this process already sees the value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Like putLong, but written at once, for callers on worker threads that end right after. */
    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The time from which usage stats count; 0 when none was set. */
    public static long getStatsStartTime(Context context) {
        return getLong(context, KEY_STATS_START_TIME, 0L);
    }

    public static void saveLastCheck(Context context, long time) {
        putLong(context, KEY_LAST_CHECK, time);
    }

    public static void setNewVersionIgnored(Context context, boolean ignored) {
        putBoolean(context, KEY_NEW_VERSION_IGNORED, ignored);
    }

    public static boolean shouldShowPermissionGuide(Context context) {
        // Defaults to true, so the guide shows until something stores false.
        return getBoolean(context, KEY_SHOW_PERMISSION_GUIDE, true);
    }

    public static void setShowPermissionGuide(Context context, boolean show) {
        putBoolean(context, KEY_SHOW_PERMISSION_GUIDE, show);
    }

    public static boolean shouldShowUsagePermitDialog(Context context) {
        // Also defaults to true, so the dialog is offered until it is turned off.
        return getBoolean(context, KEY_SHOW_USAGE_PERMIT_DIALOG, true);
    }

    public static void setShowUsagePermitDialog(Context context, boolean show) {
        putBoolean(context, KEY_SHOW_USAGE_PERMIT_DIALOG, show);
    }

    /** Until the player ticks "don't show again" in the focus-mode guide (FocusGuideActivity). */
    public static boolean shouldShowFocusGuide(Context context) {
        // On devices that support competition mode, the flag under "show_summary_competition"
        // decides, defaulting to true. Elsewhere, SharedPrefUtil's focus-summary flag decides.
        if (GameModeUtils.isSupportCompetitionMode(context)) {
            return SharedPrefUtil.getBooleanPref(context, "show_summary_competition", true);
        }
        return SharedPrefUtil.isShowFocusSummary(context);
    }

    public static boolean shouldShowSpaceFocusGuide(Context context) {
        return shouldShowFocusGuide(context);
    }
}
