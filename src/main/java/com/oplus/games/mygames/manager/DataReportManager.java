/*
 * Builds game play-time reports for installed games: the total play time, per-game event bundles,
 * and a ranked "most played" list with percentages and one combined entry for the rest.
 * Event-based methods get AppUsageData from AppUsageEventManager and match each AppModel through
 * findAppUsageEvents. Stats-based methods match package names against aggregated UsageStats for a
 * day count. Each method locks the caller's installedApps list while iterating it, and skips
 * parallel apps. The ranking methods write time fields onto the caller's AppModel objects, then
 * handleMostPlayedApps sorts them, keeps at most nine, drops those under 10%, and adds an "others"
 * entry for the remainder.
 */
package com.oplus.games.mygames.manager;

import android.app.usage.UsageStats;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.bitmap.BitmapExtKt;
import app.moments.NavigatorHolder;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.AppUsageData;
import com.oplus.games.mygames.entity.AppUsageEvents;
import com.oplus.games.mygames.utils.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 游戏时长数据统计
 */
public class DataReportManager {

	private static final String TAG = "DataReportManager";
	/**
	 * 应用最短使用时长, 单位毫秒
	 */
	public static final long MIN_USE_TIME_MS = 60 * 1000;
	/**
	 * Caps how many top-ranked apps are checked against the 10% cutoff; apps ranked below it go
	 * into the "others" entry.
	 */
	private static final int MAX_MOST_PLAYED_APPS = 9;

	private AppUsageEventManager usageEventManager;
	private Context context;

	private DataReportManager(Context context) {
		// Stored as given, unlike AppUsageEventManager, which keeps the application context.
		this.context = context;
		this.usageEventManager = AppUsageEventManager.getInstance(context);
	}

	private static DataReportManager instance;

	public static DataReportManager getInstance(Context context) {
		if (instance == null) {
			synchronized (DataReportManager.class) {
				if (instance == null) {
					instance = new DataReportManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 过滤掉游戏使用比例低于10% 以及合并超过的入口
	 */
	private List<AppModel> handleMostPlayedApps(List<AppModel> lastMonthsMostPlayedApps) {
		// An empty input returns null, not an empty list, so callers get null both for no games
		// and for no game above the minimum time.
		if (lastMonthsMostPlayedApps.size() == 0) {
			return null;
		}
		List<AppModel> apps = new ArrayList<>();
		// Sorts the caller's list in place, longest foreground time first.
		Collections.sort(lastMonthsMostPlayedApps, (AppModel m1, AppModel m2) -> compareByForegroundTime(m1, m2));
		long totalTime = 0;
		long displayTotalPlayedTime = 0;
		int totalPercent = 0;
		for (AppModel app : lastMonthsMostPlayedApps) {
			// The total covers every app, including those ranked past nine, so each percentage is
			// a share of all play time. Inputs from the callers shown are each at least a minute,
			// so a non-empty list gives a non-zero total.
			totalTime += app.getTotalTimeInForeground();
		}
		Log.w(TAG, "handleMostPlayedApps totalTime:" + DateUtils2.formatDuration(context, totalTime));

		float playPercentTemp;
		int count = Math.min(MAX_MOST_PLAYED_APPS, lastMonthsMostPlayedApps.size());
		for (int i = 0; i < count; i++) {
			AppModel app = lastMonthsMostPlayedApps.get(i);
			// Example: 50, 30, 15 and 5 minutes give a total of 100 and percentages 50, 30, 15 and
			// 5; the 5-minute app is dropped because 0.05 < 0.1. The int cast truncates, so 33.3%
			// becomes 33.
			playPercentTemp = app.getTotalTimeInForeground() / (totalTime * 1.0f);
			app.setTimeInForegroundPercent((int) (playPercentTemp * 100));
			if (playPercentTemp >= 0.1f) {
				apps.add(app);
				Log.d(TAG, "handleMostPlayedApps app played time percent: # " + DateUtils2.formatDuration(context, app.getTotalTimeInForeground()) + " # " + playPercentTemp + " " + app.getLabel());
			}
		}

		for (AppModel app : apps) {
			totalPercent += app.getTimeInForegroundPercent();
			displayTotalPlayedTime += app.getTotalTimeInForeground();
			float hour = DateUtils2.toHours(app.getTotalTimeInForeground());
			app.setTimeInForegroundHour(hour);
			// Minutes are filled only when the hour value is 0, so short sessions still show a
			// non-zero figure.
			if (hour == 0) {
				app.setTimeInForegroundMinutes(DateUtils2.toMinutes(app.getTotalTimeInForeground()));
			}
		}
		Log.w(TAG, "handleMostPlayedApps displayTotalPlayedTime:" + DateUtils2.formatDuration(context, displayTotalPlayedTime));

		// The "others" entry is added only when some play time is not shown, because apps were
		// filtered out or ranked past nine. In the example it gets 5 minutes and 100 − 95 = 5
		// percent. Its percentage is 100 minus the sum of the truncated percentages of the apps
		// shown.
		if (displayTotalPlayedTime < totalTime) {
			AppModel otherApp = new AppModel();
			otherApp.setLabel(context.getString(R.string.data_report_other_apps));
			// This fixed package name marks the synthetic entry for any code that reads the list.
			otherApp.setPkgName("com.other.apps");
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_other_apps);
			Bitmap iconBmp = null;
			if (drawable != null) {
				// If the drawable or the bitmap conversion gives null, the entry is added without
				// an icon.
				iconBmp = NavigatorHolder.getNavigator().getIconHelper().drawableToBitmap(context, drawable);
			}
			if (iconBmp != null) {
				otherApp.setAppIcon(iconBmp);
				otherApp.setFullIcon(BitmapExtKt.cropShadow(iconBmp));
			}
			otherApp.setTimeInForegroundPercent(100 - totalPercent);
			otherApp.setTotalTimeInForeground(totalTime - displayTotalPlayedTime);
			otherApp.setTimeInForegroundHour(DateUtils2.toHours(otherApp.getTotalTimeInForeground()));
			if (otherApp.getTimeInForegroundHour() == 0) {
				otherApp.setTimeInForegroundMinutes(DateUtils2.toMinutes(otherApp.getTotalTimeInForeground()));
			}
			apps.add(otherApp);
		}
		return apps;
	}

	private static int compareByForegroundTime(AppModel m1, AppModel m2) {
		// m2 − m1 gives a descending order. Returning only the sign avoids the overflow that
		// casting a long difference to int could cause.
		long delta = m2.getTotalTimeInForeground() - m1.getTotalTimeInForeground();
		if (delta > 0) {
			return 1;
		}
		if (delta < 0) {
			return -1;
		}
		return 0;
	}

	/**
	 * 游戏总时长，不区分游戏
	 */
	public long getGameDuration(List<AppModel> installedApps, long begin, long end) {
		if (installedApps == null || installedApps.size() == 0) {
			Log.d(TAG, "getGameDuration apps is null!");
			return 0;
		}
		// Builds both the main and the parallel bucket lists for the window; findAppUsageEvents
		// then picks between them by each app's uid.
		AppUsageData usageData = usageEventManager.getUsageData(begin, end);
		long useTime = 0;
		AppUsageEvents appEvents;
		synchronized (installedApps) {
			for (AppModel app : installedApps) {
				if (app.isParallelApp()) {
					continue;
				}
				appEvents = usageEventManager.findAppUsageEvents(app.getPkgName(), app.getUid(), usageData.getAppUsageEvents(), usageData.getAppUsageEventsForParallel());
				// Only bundles with positive use time add to the sum; apps without events
				// contribute nothing.
				if (appEvents != null && appEvents.getUseTime() > 0) {
					useTime += appEvents.getUseTime();
				}
			}
		}
		return useTime;
	}

	/**
	 * 所有游戏事件数据，根据 uid 区分不同游戏
	 */
	public List<AppUsageEvents> getGameUsageEvents(List<AppModel> installedApps, long begin, long end) {
		// Unlike the ranking methods, an empty or null input returns an empty list rather than
		// null.
		List<AppUsageEvents> events = new LinkedList<>();
		AppUsageEvents appEvents;
		if (installedApps == null || installedApps.size() == 0) {
			Log.d(TAG, "getGameDuration apps is null!");
			return events;
		}
		AppUsageData usageData = usageEventManager.getUsageData(begin, end);
		synchronized (installedApps) {
			for (AppModel app : installedApps) {
				if (app.isParallelApp()) {
					continue;
				}
				appEvents = usageEventManager.findAppUsageEvents(app.getPkgName(), app.getUid(), usageData.getAppUsageEvents(), usageData.getAppUsageEventsForParallel());
				if (appEvents != null) {
					events.add(appEvents);
				}
			}
		}
		return events;
	}

	public long getGameDurationByDays(List<AppModel> installedApps, int latestDays) {
		if (installedApps == null || installedApps.size() == 0) {
			Log.d(TAG, "getGameDurationByMonths apps is null!");
			return 0;
		}
		// Uses aggregated stats from the start of today minus latestDays, not the event stream.
		// For each app, only the first matching stats entry with positive foreground time is
		// added.
		List<UsageStats> list = usageEventManager.queryUsageStats(latestDays);
		long useTime = 0;
		synchronized (installedApps) {
			for (AppModel app : installedApps) {
				if (app.isParallelApp()) {
					continue;
				}
				for (UsageStats stats : list) {
					if (stats == null) {
						continue;
					}
					if (app.getPkgName().equals(stats.getPackageName()) && stats.getTotalTimeInForeground() > 0) {
						useTime += stats.getTotalTimeInForeground();
						break;
					}
				}
			}
		}
		return useTime;
	}

	/**
	 * 获取统计时间范围内游戏时长数据，
	 * @param installedApps {@link AppModel} 列表
	 * @param begin 起始时间
	 */
	public List<AppModel> getMostPlayedApps(List<AppModel> installedApps, long begin) {
		if (installedApps == null || installedApps.size() == 0) {
			return null;
		}
		List<AppModel> apps = new LinkedList<>();
		synchronized (installedApps) {
			AppUsageEvents appEvents;
			// The system query runs while installedApps is locked, so other users of that lock
			// wait for it.
			AppUsageData usageData = usageEventManager.getUsageDataSince(begin);
			for (AppModel app : installedApps) {
				if (app.isParallelApp()) {
					continue;
				}
				appEvents = usageEventManager.findAppUsageEvents(app.getPkgName(), app.getUid(), usageData.getAppUsageEvents(), usageData.getAppUsageEventsForParallel());
				// Games under one minute are left out. Those that pass get their total and
				// formatted text written onto the caller's AppModel before ranking.
				if (appEvents != null && appEvents.getUseTime() >= MIN_USE_TIME_MS) {
					app.setTotalTimeInForeground(appEvents.getUseTime());
					app.setTotalTimeInForegroundStr(DateUtils2.formatDurationText(context, appEvents.getUseTime()));
					apps.add(app);
				}
			}
		}
		return handleMostPlayedApps(apps);
	}

	/**
	 * 获取最近统计时间范围内游戏时长数据，
	 * @param installedApps {@link AppModel} 列表
	 * @param days 统计的天数
	 */
	public List<AppModel> getLastMonthsMostPlayedApps(List<AppModel> installedApps, int days) {
		if (installedApps == null || installedApps.size() == 0) {
			return null;
		}
		// The stats window and interval come from queryUsageStats, which counts days back from the
		// start of today.
		final List<UsageStats> playedTimeStats = usageEventManager.queryUsageStats(days);
		List<AppModel> apps = new LinkedList<>();
		synchronized (installedApps) {
			for (AppModel app : installedApps) {
				if (app.isParallelApp()) {
					continue;
				}
				for (UsageStats usageStats : playedTimeStats) {
					if (app.getPkgName().equals(usageStats.getPackageName())
							&& usageStats.getTotalTimeInForeground() >= MIN_USE_TIME_MS) {
						app.setTotalTimeInForeground(usageStats.getTotalTimeInForeground());
						String totalTime = DateUtils2.formatDurationText(context, usageStats.getTotalTimeInForeground());
						app.setTotalTimeInForegroundStr(totalTime);
						StringBuilder sb = new StringBuilder();
						sb.append("getLastMonthsMostPlayedApps ");
						sb.append(usageStats.getPackageName()).append("  ");
						sb.append("FirstTime:").append(DateUtils2.formatDateTime(usageStats.getFirstTimeStamp()));
						sb.append(", totalTime:").append(totalTime).append(", ");
						sb.append(app.getLabel());
						Log.d(TAG, sb.toString());
						apps.add(app);
						break;
					}
				}
			}
		}
		return handleMostPlayedApps(apps);
	}

	/**
	 * 获取指定天数内游玩时长最多的应用
	 * <br>这个方法做了应用最短使用时长的过滤
	 */
	public List<AppModel> getLastMonthsMostPlayedAppsChecked(List<AppModel> installedApps, int days) {
		// Repeats the null and empty check, then delegates; the one-minute filter is applied
		// inside getLastMonthsMostPlayedApps.
		if (installedApps == null || installedApps.size() == 0) {
			return null;
		}
		return getLastMonthsMostPlayedApps(installedApps, days);
	}

}
