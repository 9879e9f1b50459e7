/*
 * Fetches raw usage events for a time window through UsageStatsUtils, groups them by package into
 * AppUsageEvents bundles, and wraps the result in an AppUsageData. It also queries aggregated
 * UsageStats, choosing the interval from a day count. Callers first build AppUsageData with
 * getUsageData, getUsageDataSince, getUsageDataByDays or getLatestUsageData. They then pass its
 * lists to fillLastTimeUsed, fillLastTimeUsedWithParallel or findAppUsageEvents, which copy
 * last-used times onto AppModel entries or pick one bundle by package and uid. A lazily created
 * shared instance holds the application context, and all methods that build or read AppUsageData
 * are synchronized on it.
 */
package com.oplus.games.mygames.manager;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import com.oplus.games.core.utils.ListUtils;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.AppUsageData;
import com.oplus.games.mygames.entity.AppUsageEvents;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.GameModeUtils;
import com.oplus.games.mygames.utils.GameUtils;
import com.oplus.games.mygames.utils.UsageStatsUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * App usage data manager
 */
public class AppUsageEventManager {

	public static final String TAG = "AppUsageEventManager";

	private Context context;
	/**
	 * Starts false; when true, grouping logs the event count per package and findAppUsageEvents
	 * dumps the bundle it found.
	 */
	private boolean debug = false;

	/**
	 * 获取游戏在指定时间内的使用事件数据，同时区分不同游戏的数据
	 */
	private List<AppUsageEvents> groupUsageEvents(List<UsageEvents.Event> events, long startTime, long endTime) {
		// Each event is matched against the buckets built so far by linear scan, so cost grows
		// with events times distinct packages. LinkedList keeps buckets in the order of each
		// package's first event: events A, B, A give bucket A with 2 events, then bucket B with 1.
		List<AppUsageEvents> listHasInsert = new LinkedList<>();
		for (UsageEvents.Event event : events) {
			boolean isAdded = false;
			// The size check only skips the scan for the very first event; the inner loop would
			// not run on an empty list anyway.
			if (listHasInsert.size() >= 1) {
				for (AppUsageEvents appUsageEvents : listHasInsert) {
					if (event.getPackageName().equals(appUsageEvents.getPkgName())) {
						appUsageEvents.addUsageEvents(event);
						isAdded = true;
						break;
					}
				}
			}
			if (!isAdded) {
				AppUsageEvents appUsageEvents1 = new AppUsageEvents();
				appUsageEvents1.setPkgName(event.getPackageName());
				// Every bucket gets the whole query window as its start and end, not the times of
				// its own first and last events.
				appUsageEvents1.setStartTimeStamp(startTime);
				appUsageEvents1.setEndTimeStamp(endTime);
				appUsageEvents1.addUsageEvents(event);
				listHasInsert.add(appUsageEvents1);
			}
		}
		if (debug) {
			for (AppUsageEvents appEvent : listHasInsert) {
				Log.d(TAG, appEvent.getPkgName() + " event size:" + appEvent.getEvents().size());
			}
		}
		return listHasInsert;
	}

	/**
	 * 获取空间2游戏在指定时间内的使用事件数据，同时区分不同游戏的数据
	 */
	private List<AppUsageEvents> groupParallelUsageEvents(List<UsageEvents.Event> events, long startTime, long endTime) {
		// Same grouping as groupUsageEvents; it does no uid filtering itself, so the buckets hold
		// whatever events the caller passes in.
		List<AppUsageEvents> listHasInsert = new LinkedList<>();
		for (UsageEvents.Event event : events) {
			boolean isAdded = false;
			if (listHasInsert.size() >= 1) {
				for (AppUsageEvents appUsageEvents : listHasInsert) {
					if (event.getPackageName().equals(appUsageEvents.getPkgName())) {
						appUsageEvents.addUsageEvents(event);
						isAdded = true;
						break;
					}
				}
			}
			if (!isAdded) {
				AppUsageEvents appUsageEvents1 = new AppUsageEvents();
				appUsageEvents1.setPkgName(event.getPackageName());
				appUsageEvents1.setStartTimeStamp(startTime);
				appUsageEvents1.setEndTimeStamp(endTime);
				appUsageEvents1.addUsageEvents(event);
				listHasInsert.add(appUsageEvents1);
			}
		}
		if (debug) {
			for (AppUsageEvents appEvent : listHasInsert) {
				Log.d(TAG, appEvent.getPkgName() + " event size:" + appEvent.getEvents().size());
			}
		}
		return listHasInsert;
	}

	private List<UsageEvents.Event> queryUsageEvents(long begin) {
		// The window always ends at the current time.
		long end = System.currentTimeMillis();
		return UsageStatsUtils.queryEvents(context, begin, end);
	}

	private AppUsageEventManager(Context context) {
		// Keeping the application context lets the long-lived singleton avoid holding on to an
		// Activity.
		this.context = context.getApplicationContext();
	}

	private static AppUsageEventManager instance;

	/**
	 * Only the first caller's context is used; the context passed on later calls is ignored.
	 */
	public static AppUsageEventManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AppUsageEventManager.class) {
				if (instance == null) {
					instance = new AppUsageEventManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 获取应用最后使用时间
	 */
	public synchronized void fillLastTimeUsed(List<AppModel> apps, List<AppUsageEvents> events) {
		Log.d(TAG, "getAppLastTimeUsed 1");
		// A null or empty events list returns without touching any app. Apps with no matching
		// bucket keep their previous last-used time, and the first bucket whose package matches
		// wins.
		if (ListUtils.isEmpty(events)) {
			Log.w(TAG, "getAppLastTimeUsed events is null!");
			return;
		}
		for (AppModel app : apps) {
			for (AppUsageEvents event : events) {
				if (app.getPkgName().equals(event.getPkgName())) {
					app.setLastTimeUsed(event.getLastTimeUsed());
					Log.d(TAG, "getAppLastTimeUsed app:" + app.getLabel() + "  " + DateUtils2.formatDateTime(app.getLastTimeUsed()));
					break;
				}
			}
		}
	}

	/**
	 * 获取应用最后使用时间
	 */
	public synchronized void fillLastTimeUsedWithParallel(List<AppModel> apps, List<AppUsageEvents> events, List<AppUsageEvents> eventsParallel) {
		// Returns early only when both lists are empty; if just one is empty, apps can still be
		// filled from the other.
		if (ListUtils.isEmpty(events) && ListUtils.isEmpty(eventsParallel)) {
			return;
		}
		for (AppModel app : apps) {
			// A parallel app looks only in the parallel list, but when that list is empty it falls
			// through to the else branch and takes its time from the main list.
			if (app.isParallelApp() && !ListUtils.isEmpty(eventsParallel)) {
				for (AppUsageEvents event : eventsParallel) {
					if (app.getPkgName().equals(event.getPkgName())) {
						app.setLastTimeUsed(event.getLastTimeUsed());
						break;
					}
				}
			} else if (!ListUtils.isEmpty(events)) {
				for (AppUsageEvents event : events) {
					if (app.getPkgName().equals(event.getPkgName())) {
						app.setLastTimeUsed(event.getLastTimeUsed());
						break;
					}
				}
			}
		}
	}


	public synchronized AppUsageEvents findAppUsageEvents(String pkgName, int uid, List<AppUsageEvents> events, List<AppUsageEvents> eventsParallel) {
		AppUsageEvents appEvent = null;
		// The list is chosen by uid through GameModeUtils, not by an AppModel flag. The method
		// returns null when the chosen list is null or has no match, and it skips null entries.
		boolean isParallelApp = GameModeUtils.isParallelUid(uid);
		if (isParallelApp) {
			if (eventsParallel != null) {
				for (AppUsageEvents event : eventsParallel) {
					if (event != null && event.getPkgName().equals(pkgName)) {
						appEvent = event;
						break;
					}
				}
			}
		} else {
			if (events != null) {
				for (AppUsageEvents event : events) {
					if (event != null && event.getPkgName().equals(pkgName)) {
						appEvent = event;
						break;
					}
				}
			}
		}
		if (debug && appEvent != null) {
			Log.v(TAG, "getAppUsageEvents:" + pkgName + " uid:" + uid);
			appEvent.printEventsData();
		}
		return appEvent;
	}


	/**
	 * 查询应用使用统计数据
	 * @param latestDays 前 30或60/90天的数据，起始时间基于{@link DateUtils2#getDayStartTime()}
	 */
	public List<UsageStats> queryUsageStats(int latestDays) {
		long end = System.currentTimeMillis();
		long begin = DateUtils2.getDayStartTime();
		// The L suffix makes the product a long, so large day counts don't overflow int. For
		// latestDays = 30, begin moves 30 × 86,400,000 ms before the start of today. A value of 0
		// or less keeps begin at the start of today.
		if (latestDays > 0) {
			begin = begin - (latestDays * 86400000L);
		}
		int interval;
		// Thresholds: above 360 days uses yearly, 30–360 monthly, 7–29 weekly, and anything
		// smaller daily.
		if (latestDays > 360) {
			interval = UsageStatsManager.INTERVAL_YEARLY;
		} else if (latestDays >= 30) {
			interval = UsageStatsManager.INTERVAL_MONTHLY;
		} else if (latestDays >= 7) {
			interval = UsageStatsManager.INTERVAL_WEEKLY;
		} else {
			interval = UsageStatsManager.INTERVAL_DAILY;
		}
		return UsageStatsUtils.queryUsageStats(context, interval, begin, end);
	}

	/**
	 * 获取指定天数的应用使用情况
	 */
	public synchronized AppUsageData getUsageDataByDays(int days) {
		long end = System.currentTimeMillis();
		long begin = DateUtils2.getDayStartTime();
		if (days > 0) {
			// With days = 1 the window runs from the start of yesterday to now. Only the main list
			// is set on the result.
			begin = begin - (days * 86400000L);
		}
		List<UsageEvents.Event> events;
		events = UsageStatsUtils.queryEvents(context, begin, end);
		List<AppUsageEvents> appEvents = groupUsageEvents(events, begin, end);
		AppUsageData usageData = new AppUsageData();
		usageData.setAppUsageEvents(appEvents);
		return usageData;
	}

	/**
	 * 获取某个时间之后的应用使用情况
	 */
	public synchronized AppUsageData getUsageDataSince(long begin) {
		List<UsageEvents.Event> events = queryUsageEvents(begin);
		// End is read again here rather than reused from the query, so the buckets' end stamp can
		// be a few ms later than the query's end.
		List<AppUsageEvents> appEvents = groupUsageEvents(events, begin, System.currentTimeMillis());
		AppUsageData usageData = new AppUsageData();
		usageData.setAppUsageEvents(appEvents);
		return usageData;
	}

	/**
	 * 获取指定时间段内的应用使用情况
	 */
	public synchronized AppUsageData getUsageData(long begin, long end) {
		List<UsageEvents.Event> events = UsageStatsUtils.queryEvents(context, begin, end);
		// The same window is queried a second time, giving an independent event list that is
		// grouped into the parallel bucket list.
		List<UsageEvents.Event> eventsParallel = UsageStatsUtils.queryEvents(context, begin, end);
		List<AppUsageEvents> appEvents = groupUsageEvents(events, begin, end);
		List<AppUsageEvents> appEventsParallel = groupParallelUsageEvents(eventsParallel, begin, end);
		AppUsageData usageData = new AppUsageData();
		usageData.setAppUsageEvents(appEvents);
		usageData.setAppUsageEventsForParallel(appEventsParallel);
		return usageData;
	}

	/**
	 * 获取最新的应用使用情况, 没有有效起始时间时取1天内的数据.
	 * see {@link GameUtils#getStatsStartTime(Context)}
	 */
	public synchronized AppUsageData getLatestUsageData() {
		long begin = GameUtils.getStatsStartTime(context);
		// A start time below 1 (zero or negative) means none is available, so the code falls back
		// to a one-day window.
		if (begin < 1) {
			return getUsageDataByDays(1);
		} else {
			return getUsageDataSince(begin);
		}
	}
}
