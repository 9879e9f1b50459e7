package com.oplus.games.mygames.entity;

import android.app.usage.UsageEvents;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One package's usage events within [startTimeStamp, endTimeStamp], in time order. Foreground time
 * is counted from each move to the foreground to the next move to the background; a period still
 * open at the start or end of the window is cut at the window's edge.
 */
public class AppUsageEvents {
    private static final String TAG = "AppUsageEvents";

    private String pkgName;
    private long startTimeStamp;
    private long endTimeStamp;
    private final List<UsageEvents.Event> events = new ArrayList<>();

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public long getStartTimeStamp() { return startTimeStamp; }
    public void setStartTimeStamp(long startTimeStamp) { this.startTimeStamp = startTimeStamp; }
    public long getEndTimeStamp() { return endTimeStamp; }
    public void setEndTimeStamp(long endTimeStamp) { this.endTimeStamp = endTimeStamp; }
    public List<UsageEvents.Event> getEvents() { return events; }

    public void addUsageEvents(UsageEvents.Event event) {
        events.add(event);
    }

    /** The time of the last event, or 0 when there is none. */
    public long getLastTimeUsed() {
        return events.isEmpty() ? 0 : events.get(events.size() - 1).getTimeStamp();
    }

    /** Foreground time over the whole window. */
    public long getUseTime() {
        return getEventTimeLength(startTimeStamp, endTimeStamp);
    }

    /** Foreground time that falls within [begin, end] of this window. */
    public long getEventTimeLength(long begin, long end) {
        begin = Math.max(begin, startTimeStamp);
        end = Math.min(end, endTimeStamp);
        if (end <= begin) {
            return 0;
        }
        long total = 0;
        long foregroundSince = -1;
        boolean first = true;
        for (UsageEvents.Event event : events) {
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foregroundSince = event.getTimeStamp();
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                // A first event that leaves the foreground means the app was in front from the start.
                long since = foregroundSince >= 0 ? foregroundSince : (first ? startTimeStamp : -1);
                if (since >= 0) {
                    total += overlap(since, event.getTimeStamp(), begin, end);
                }
                foregroundSince = -1;
            } else {
                continue;
            }
            first = false;
        }
        if (foregroundSince >= 0) {
            total += overlap(foregroundSince, Math.min(endTimeStamp, System.currentTimeMillis()), begin, end);
        }
        return total;
    }

    private static long overlap(long from, long to, long begin, long end) {
        return Math.max(0, Math.min(to, end) - Math.max(from, begin));
    }

    public void printEventsData() {
        for (UsageEvents.Event event : events) {
            Log.v(TAG, pkgName + " type:" + event.getEventType() + " time:" + event.getTimeStamp());
        }
    }
}
