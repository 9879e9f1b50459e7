/*
 * Both queries get UsageStatsManager from the context. A missing service, a refused query
 * (SecurityException) or a null result all end in an empty list. queryEvents copies out only the
 * foreground and background events; queryUsageStats passes the system's list through as is.
 */
package com.oplus.games.mygames.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads the system's usage stats; an empty list when the service is missing or refuses. */
public final class UsageStatsUtils {
    private UsageStatsUtils() {
    }

    /** The foreground and background moves of all apps in [begin, end], in time order. */
    public static List<UsageEvents.Event> queryEvents(Context context, long begin, long end) {
        // A mutable list that callers may extend; queryUsageStats returns an immutable empty list
        // instead.
        List<UsageEvents.Event> list = new ArrayList<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return list;
        }
        UsageEvents events;
        try {
            events = manager.queryEvents(begin, end);
        } catch (SecurityException e) {
            return list;
        }
        if (events == null) {
            return list;
        }
        while (events.hasNextEvent()) {
            // A new Event each time, because getNextEvent fills the object it is given; reusing
            // one object would leave every entry holding the last event.
            UsageEvents.Event event = new UsageEvents.Event();
            events.getNextEvent(event);
            int type = event.getEventType();
            // Other event types, such as configuration or screen changes, are skipped.
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND || type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                list.add(event);
            }
        }
        return list;
    }

    /**
     * interval is one of UsageStatsManager's INTERVAL_ constants.
     */
    public static List<UsageStats> queryUsageStats(Context context, int interval, long begin, long end) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return Collections.emptyList();
        }
        try {
            List<UsageStats> stats = manager.queryUsageStats(interval, begin, end);
            return stats != null ? stats : Collections.<UsageStats>emptyList();
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }
}
