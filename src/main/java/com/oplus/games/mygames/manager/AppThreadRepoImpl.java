/*
 * Turns the daily usage buckets of a period into one foreground total per game, in the order of a
 * given list. One shared instance holds the application context.
 */
package com.oplus.games.mygames.manager;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The games' play time in a period, from the device's usage stats. */
public class AppThreadRepoImpl {
    private static AppThreadRepoImpl instance;
    private final Context context;

    private AppThreadRepoImpl(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls cannot both create an instance.
     */
    public static synchronized AppThreadRepoImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AppThreadRepoImpl(context.getApplicationContext());
        }
        return instance;
    }

    /** Each game's time in the foreground between begin and end, in the list's order. */
    public List<Long> getPlayedTimes(List<AppModel> apps, long begin, long end) {
        Map<String, Long> times = new HashMap<>();
        for (UsageStats stats : UsageStatsUtils.queryUsageStats(context, UsageStatsManager.INTERVAL_DAILY, begin, end)) {
            Long known = times.get(stats.getPackageName());
            // Buckets of one package add up, e.g. 30 and 45 minutes on two days give 75 minutes,
            // in milliseconds.
            times.put(stats.getPackageName(), (known == null ? 0 : known) + stats.getTotalTimeInForeground());
        }
        List<Long> result = new ArrayList<>();
        for (AppModel app : apps) {
            Long time = times.get(app.getPkgName());
            // A game with no bucket gets 0, so the result has one entry per app, at the app's
            // index.
            result.add(time == null ? 0L : time);
        }
        return result;
    }
}
