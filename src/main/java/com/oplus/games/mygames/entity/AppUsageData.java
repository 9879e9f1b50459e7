package com.oplus.games.mygames.entity;

import java.util.List;

/** Usage events of one query, grouped per package, for the main user and for parallel apps. */
public class AppUsageData {
    private List<AppUsageEvents> appUsageEvents;
    private List<AppUsageEvents> appUsageEventsForParallel;

    public List<AppUsageEvents> getAppUsageEvents() { return appUsageEvents; }
    public void setAppUsageEvents(List<AppUsageEvents> events) { this.appUsageEvents = events; }
    public List<AppUsageEvents> getAppUsageEventsForParallel() { return appUsageEventsForParallel; }
    public void setAppUsageEventsForParallel(List<AppUsageEvents> events) { this.appUsageEventsForParallel = events; }
}
