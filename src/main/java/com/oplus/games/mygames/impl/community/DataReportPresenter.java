/*
 * Presenter for the play-time report. After checking usage-stats access, it builds on AsyncTask
 * worker threads an hourly chart for today, a daily chart for the last seven days, and most-played
 * lists for a 7-day or 90-day window, all from the added-games list queried through
 * DataReportManager. Results are stored in fields and pushed to the view on the main thread.
 * Cached charts and lists are reused when the user switches periods. LoadDataTask does the full
 * load, HistogramTask and MostPlayedTask rebuild one period, period switches are ignored while the
 * full load runs, and onDestroy cancels all three.
 */
package com.oplus.games.mygames.impl.community;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bitmap.BitmapExtKt;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.AppUsageEvents;
import com.oplus.games.mygames.entity.HistogramData;
import com.oplus.games.mygames.entity.HistogramViewData;
import com.oplus.games.mygames.manager.DataReportManager;
import com.oplus.games.mygames.ui.data.DataReportContract;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.GameModeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 数据报告
 */
public class DataReportPresenter implements DataReportContract.DataReportPresenter {

    private static final String TAG = "DataReportPresenter";

    private Context context;

    /**
     * Shared instance obtained with the application context, so it does not hold on to the view's
     * context.
     */
    private DataReportManager usageManager;

    private DataReportContract.DataReportView view;

    private AppOpsManager appOpsManager;

    /**
     * One reference per task kind; a new task replaces it only after the previous one has cleared
     * its running flag.
     */
    private LoadDataTask loadDataTask;
    private MostPlayedTask mostPlayedTask;
    private HistogramTask histogramTask;

    /**
     * mostPlayedYear holds the 90-day list for period 2. setMostPlayedPeriod reuses either list
     * only when it is non-empty.
     */
    private List<AppModel> mostPlayedWeek;
    private List<AppModel> mostPlayedYear;
    /**
     * Volatile because these are written on a worker thread and read on the main thread.
     * buildWeekHistogram also reads todayHistogram.
     */
    private volatile HistogramViewData todayHistogram;
    private volatile HistogramViewData weekHistogram;

    /**
     * These come from separate, unclamped duration queries, so they can differ from the sum of the
     * clamped chart bars.
     */
    private long todayPlayTime;
    private long weekPlayTime;
    private long yearPlayTime;

    /**
     * init runs here, so a LoadDataTask may already be started when the constructor returns.
     */
    public DataReportPresenter(@NonNull Context context, @NonNull DataReportContract.DataReportView dataView) {
        view = dataView;
        this.context = context;
        init();
    }

    private void init() {
        // This must be set before hasUsageAccess is called just below, because that check uses it.
        appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        usageManager = DataReportManager.getInstance(context.getApplicationContext());

        if (hasUsageAccess()) {
            onUsageAccessGranted();
        } else {
            // Without access nothing is loaded; the view's loadUsageData is called instead, and
            // refresh or onUsageAccessGranted starts the load later.
            view.loadUsageData();
        }
    }

    private boolean isLoadDataRunning() {
        return loadDataTask != null && loadDataTask.running;
    }

    /**
     * A bitmap icon is used when present, with a shadow-cropped copy as the full icon; only
     * without a bitmap is the icon URL set. The label fills both label and app name.
     */
    private static AppModel toAppModel(AddedGameItem game) {
        AppModel appModel = new AppModel();
        appModel.setPkgName(game.getPackageName());

        if (game.getIcon() != null) {
            appModel.setAppIcon(game.getIcon());
            appModel.setFullIcon(BitmapExtKt.cropShadow(game.getIcon()));
        } else {
            appModel.setIconUrl(game.getIconUrl());
        }

        appModel.setLabel(game.getLabel());
        appModel.setAppName(game.getLabel());
        return appModel;
    }

    private List<AppModel> loadAppModels() {
        // Rebuilt from the added-games list on every call, so each chart or list build sees the
        // list as it is at that moment.
        return AddedGamesFileHelper.mapAddedGames(context, DataReportPresenter::toAppModel);
    }

    /**
     * Builds the seven daily bars, the axis scale and labels, and the total, then stores them in
     * weekHistogram and weekPlayTime. It runs on a worker thread.
     */
    private void buildWeekHistogram() {
        long totalTimeMillis;
        float totalHour = 0;
        long maxHistogramValue = 0;

        List<AppModel> appModels = loadAppModels();

        String[] playTimeText = context.getResources().getStringArray(R.array.week_day);

        String[] timeArray = new String[7];
        String playedMinutesStr = context.getResources().getString(R.string.data_report_played_minutes);

        ArrayList<HistogramData> histogramDatas = new ArrayList<>();

        // 取前7天整点
        long startTime;
        long endTime;
        // Counts down from six days ago to today, so the list holds the oldest day first and today
        // last.
        for (int i = 6; i >= 0; i--) {
            startTime = DateUtils2.getDayStartTime(i);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to week_day[0] and Saturday to
            // week_day[6].
            timeArray[i] = playTimeText[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            if (i == 0) {
                endTime = System.currentTimeMillis();
            } else {
                // For earlier days the window is the day start plus 86,399,000 ms. For example,
                // 00:00:00.000 ends at 23:59:59.000.
                endTime = 86400000L + startTime - 1000;
            }

            // Today's bar reuses the total already computed by buildTodayHistogram when it exists,
            // so the two charts agree. LoadDataTask builds today first for this reason.
            totalTimeMillis = i == 0 && todayHistogram != null ? todayHistogram.getTotalDurationTimeMillis() : usageManager.getGameDuration(appModels, startTime, endTime);
            // Caps a day at 86,399,000 ms, one second short of 24 h. This keeps the hour value
            // below 24, so the scale loop below always finds a grade.
            totalTimeMillis = Math.min(totalTimeMillis, 86399 * 1000);
            Log.i(TAG, "Last Days startTime:" + DateUtils2.formatTime(startTime) + ", endTime:" + DateUtils2.formatTime(endTime) + ", total time:" + DateUtils2.formatDuration(context, totalTimeMillis) + "  " + totalTimeMillis);

            if (totalTimeMillis > maxHistogramValue) {
                maxHistogramValue = totalTimeMillis;
            }

            float timeHours = DateUtils2.toDisplayHours(totalTimeMillis);
            Log.v(TAG, "displayTime " + timeHours);
            totalHour += timeHours;

            HistogramData histogramData = new HistogramData(timeArray[i], totalTimeMillis, false);
            histogramData.setTime(startTime);
            histogramData.setTimeStr(DateUtils2.formatDate(startTime));
            // Days with a whole displayable hour get hours text; shorter days fall back to a
            // minutes text.
            if (timeHours > 0) {
                histogramData.setDurationStr(DateUtils2.formatHoursText(context, timeHours));
            } else {
                int totalMinutes = DateUtils2.toMinutes(totalTimeMillis);
                histogramData.setDurationStr(DateUtils2.formatMinutesText(context, totalMinutes));
            }


            histogramDatas.add(histogramData);
        }

        String playedHoursStr = context.getResources().getString(R.string.data_report_played_hours);
        float hour = maxHistogramValue / 3600f / 1000;
        Log.d(TAG, "hour:" + hour + ", maxTime:" + maxHistogramValue);
        int maxHistogramValue_tmp = 0;
        String[] leftTextArray = null;
        // Picks the first grade above the busiest day. For example, a maximum of 5 h fails 1, 2
        // and 4, then matches 6, giving the hour_6 label array and a scale of 21,600,000 ms.
        int[] timeGrade = {1, 2, 4, 6, 8, 12, 24};
        for (int i = 0; i < 7; i++) {
            if (hour < timeGrade[i]) {
                leftTextArray = context.getResources().getStringArray(GameModeUtils.getArrayResourceId(context, "hour_" + timeGrade[i]));
                maxHistogramValue_tmp = timeGrade[i] * 3600 * 1000;
                Log.d(TAG, "hour:" + hour + ", timeArray[i]:" + timeGrade[i] + ", maxHistogramValue:" + maxHistogramValue_tmp);
                break;
            }
        }

        // Never null here, because the 24 h cap above guarantees a grade matched.
        for (int i = 0; i < leftTextArray.length; i++) {
            if (!TextUtils.isEmpty(leftTextArray[i])) {
                // When the busiest day is under an hour, the labels use the minutes text;
                // otherwise they use the hours text.
                leftTextArray[i] = String.format(hour < 1f ? playedMinutesStr : playedHoursStr, leftTextArray[i]);
            }
        }

        weekHistogram = new HistogramViewData();
        weekHistogram.setHistogramDatas(histogramDatas);
        weekHistogram.setMaxHistogramValue(maxHistogramValue_tmp);
        weekHistogram.setRightTextArray(leftTextArray);
        // When no day reaches a displayable hour, the total is shown as minutes summed from each
        // clamped bar.
        if (totalHour > 0) {
            weekHistogram.setTotalDurationHours(DateUtils2.convertTotalHours(totalHour));
        } else {
            int totalMinutes = 0;
            for (HistogramData histogramData : histogramDatas) {
                Log.v(TAG, "onPostExecute h " + histogramData.getHistogramValue());
                totalMinutes += DateUtils2.toMinutes(histogramData.getHistogramValue());
            }
            Log.v(TAG, "onPostExecute totalMinutes " + totalMinutes);
            weekHistogram.setTotalDurationMinutes(totalMinutes);
        }

        // Queried again from the start of six days ago until now, independent of the clamped bars.
        weekPlayTime = usageManager.getGameDuration(appModels, DateUtils2.getDayStartTime(6), System.currentTimeMillis());
    }

    /**
     * Called from LoadDataTask's worker thread, so the view's period is read off the main thread.
     * The result is ignored there because loadMostPlayed also stores it in a field.
     */
    private List<AppModel> loadMostPlayedForCurrentMenu() {
        int period = view.getMostPlayedPeriod();
        return loadMostPlayed(period);
    }

    private List<AppModel> loadMostPlayed(int period) {
        List<AppModel> list = loadAppModels();

        // Period 0 means the last seven days and 2 means the last 90 days. Each branch stores both
        // the list and its play time, which the display methods read later.
        if (period == 0) {
            mostPlayedWeek = usageManager.getMostPlayedApps(list, DateUtils2.getDayStartTime(6));
            weekPlayTime = usageManager.getGameDuration(list, DateUtils2.getDayStartTime(6),
                    System.currentTimeMillis());
            return mostPlayedWeek;
        } else if (period == 2) {
            int maxDays = 90;
            mostPlayedYear = usageManager.getLastMonthsMostPlayedApps(list, maxDays);
            yearPlayTime = usageManager.getGameDurationByDays(list, maxDays);
            return mostPlayedYear;
        }

        // Any other period stores nothing and yields null.
        return null;
    }

    /**
     * Builds 24 hourly bars for today, then stores them in todayHistogram and todayPlayTime.
     */
    private void buildTodayHistogram() {
        long totalTimeMillis;
        List<AppModel> appModels = loadAppModels();
        String playedMinutesStr = context.getResources().getString(R.string.data_report_played_minutes);
        ArrayList<HistogramData> histogramDataList = new ArrayList<>();

        // 取当天整点时刻
        long startTime;
        long endTime;
        long totalDurationTimeMillis = 0;

        List<AppUsageEvents> appUsageEventsList = usageManager.getGameUsageEvents(appModels, DateUtils2.getTodayStartTime(), System.currentTimeMillis());
        // On null events the method returns before assigning anything, so todayHistogram keeps its
        // previous value, which is null on the first run.
        if (appUsageEventsList == null) {
            return;
        }

        for (int i = 0; i < 24; i++) {
            // Each hour runs from h:00:00.000 to h:59:59.999.
            startTime = DateUtils2.getTimeOfDay(i, 0, 0, 0);
            endTime = DateUtils2.getTimeOfDay(i, 59, 59, 999);

            totalTimeMillis = 0;
            for (AppUsageEvents appUsageEvents : appUsageEventsList) {
                // the hour ends after its last millisecond
                totalTimeMillis += appUsageEvents.getEventTimeLength(startTime, endTime + 1);
            }
            // Caps an hour at 3,599,000 ms so a bar never exceeds the fixed 3,600,000 ms scale set
            // below. The daily total is summed after this cap.
            totalTimeMillis = Math.min(totalTimeMillis, 3599 * 1000);
            Log.i(TAG, "Today startTime:" + DateUtils2.formatTime(startTime) + ", endTime:" + DateUtils2.formatTime(endTime) + ", total time:" + DateUtils2.formatDuration(context, totalTimeMillis));

            totalDurationTimeMillis += totalTimeMillis;

            String displayHour = String.valueOf(i);
            // For example, 13 becomes 1, while 12 stays 12 and 0 stays 0.
            String displayHour12 = String.valueOf(i > 12 ? i - 12 : i);
            // 列表显示时间
            String timeStr = context.getResources().getString(R.string.data_report_game_time_am, displayHour);
            String timeStr12am = context.getResources().getString(R.string.data_report_game_time_pm, displayHour12);
            // The list text uses the am template with the 24-hour value before noon, and the pm
            // template with the 12-hour value from noon on.
            timeStr = i < 12 ? timeStr : timeStr12am;

            // With a large font scale or a high-density screen, the axis shows bare hour numbers
            // instead of the segment templates.
            boolean isLargeMode = GameModeUtils.isLargeFontScale(context) || GameModeUtils.isHighDensityScreen(context) ? true : false;
            // 线段显示时间
            String timeStrLabelAm = "";
            String timeStrLabelPm = "";
            if (isLargeMode == false) {
                timeStrLabelAm = context.getResources().getString(R.string.data_report_game_time_line_segment_am, displayHour);
                timeStrLabelPm = context.getResources().getString(R.string.data_report_game_time_line_segment_pm, displayHour12);
            } else {
                timeStrLabelAm = displayHour;
                timeStrLabelPm = displayHour12;
            }
            String timeStrLabel = "";
            // The 24-hour setting overrides both cases with the plain hour number.
            if (DateUtils2.isTwentyFourHourFormat(context)) {
                timeStrLabel = displayHour;
            } else {
                timeStrLabel = i < 12 ? timeStrLabelAm : timeStrLabelPm;
            }

            HistogramData histogramData = new HistogramData(timeStrLabel, totalTimeMillis, false);
            histogramData.setTime(startTime);
            histogramData.setTimeStr(timeStr);
            histogramData.setDurationStr(DateUtils2.formatDurationShort(context, totalTimeMillis));
            histogramDataList.add(histogramData);
        }

        String[] leftTextArray = context.getResources().getStringArray(R.array.minute_1);
        for (int i = 0; i < leftTextArray.length; i++) {
            if (!TextUtils.isEmpty(leftTextArray[i])) {
                leftTextArray[i] = String.format(playedMinutesStr, leftTextArray[i]);
            }
        }

        todayHistogram = new HistogramViewData();
        todayHistogram.setHistogramDatas(histogramDataList);
        todayHistogram.setMaxHistogramValue(3600 * 1000);
        todayHistogram.setRightTextArray(leftTextArray);
        todayHistogram.setTotalDurationTimeMillis(totalDurationTimeMillis);

        // This is a separate query over today, not the clamped sum stored just above.
        todayPlayTime = usageManager.getGameDuration(appModels, DateUtils2.getTodayStartTime(), System.currentTimeMillis());
    }

    private void updateHistogramForMenu() {
        int period = view.getPlayingTimePeriod();
        updateHistogramView(period);
    }

    /**
     * Histogram period 1 is today and 0 is the last seven days. Any other value shows nothing.
     */
    private void updateHistogramView(int period) {
        Log.i(TAG, "updateHistogramView " + period);
        if (period == 1) {
            view.showTodayDuration(todayHistogram, todayPlayTime);
        } else if (period == 0) {
            view.showLastDaysDuration(weekHistogram, weekPlayTime);
        }
    }

    /**
     * The total is chosen by the period the view reports at the time of the call, not by the
     * period the list was loaded for.
     */
    private void updateMostPlayedList(List<AppModel> list) {
        int period = view.getMostPlayedPeriod();
        if (period == 0) {
            view.showMostPlayedGames(list, weekPlayTime);
        } else if (period == 2) {
            view.showMostPlayedGames(list, yearPlayTime);
        }
    }

    private void updateMostPlayedForMenu() {
        int period = view.getMostPlayedPeriod();
        refreshMostPlayedView(period);
    }

    /**
     * Shows the cached field for the period, which may be null if that period was never loaded.
     */
    private void refreshMostPlayedView(int period) {
        Log.i(TAG, "updateMostPlayedView " + period);
        if (period == 0) {
            view.showMostPlayedGames(mostPlayedWeek, weekPlayTime);
        } else if (period == 2) {
            view.showMostPlayedGames(mostPlayedYear, yearPlayTime);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Re-checks access and, once granted, starts a full reload. This is how the report appears
     * after the user grants access.
     */
    @Override
    public void refresh() {
        Log.i(TAG, "onRestart");
        if (hasUsageAccess()) {
            onUsageAccessGranted();
        }
    }

    @Override
    public boolean hasUsageAccess() {
        // Checks the usage-stats app op for this app's own uid and package.
        int mode = appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
        boolean granted = false;
        // MODE_DEFAULT leaves the decision to the permission grant. Any other mode counts as
        // granted only when it is MODE_ALLOWED, so ignored or errored both deny.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED;
        } else {
            granted = mode == AppOpsManager.MODE_ALLOWED;
        }
        return granted;
    }

    @Override
    public void onUsageAccessGranted() {
        // A call while a load is running is dropped rather than queued.
        if (loadDataTask == null || !loadDataTask.running) {
            Log.i(TAG, "loadData");
            loadDataTask = new LoadDataTask(this);
            loadDataTask.execute();
        }
    }

    @Override
    public void setMostPlayedPeriod(int period) {
        Log.d(TAG, "updateMostPlayedGames position:" + period);
        // Switches are ignored during the full load because it is about to fill the same fields.
        if (isLoadDataRunning()) {
            Log.w(TAG, "updateMostPlayedGames LoadDataTask is Running");
            return;
        }

        // An empty cached list counts as missing, so it is loaded again.
        if (period == 0 && mostPlayedWeek != null && mostPlayedWeek.size() > 0) {
            Log.d(TAG, "updateMostPlayedGames last 7 days MostPlayedData exist");
            view.showMostPlayedGames(mostPlayedWeek, weekPlayTime);
            return;
        }

        if (period == 2 && mostPlayedYear != null && mostPlayedYear.size() > 0) {
            Log.d(TAG, "updateMostPlayedGames last 1 year MostPlayedData exist");
            view.showMostPlayedGames(mostPlayedYear, yearPlayTime);
            return;
        }

        // While a most-played task runs, a request for another period is dropped.
        if (mostPlayedTask == null || !mostPlayedTask.running) {
            mostPlayedTask = new MostPlayedTask(this);
            mostPlayedTask.execute(period);
        }
    }

    @Override
    public void setPlayingTimePeriod(int period) {
        Log.d(TAG, "updateGameDuration position:" + period);
        if (isLoadDataRunning()) {
            Log.w(TAG, "updateGameDuration LoadDataTask is Running");
            return;
        }
        // A cached chart is shown directly. A period other than 0 or 1 falls through to a task
        // that builds and shows nothing.
        if (period == 0 && weekHistogram != null) {
            Log.d(TAG, "updateGameDuration Last 7 days HistogramViewData exist");
            view.showLastDaysDuration(weekHistogram, weekPlayTime);
            return;
        }

        if (period == 1 && todayHistogram != null) {
            Log.d(TAG, "updateGameDuration Today HistogramViewData exist");
            view.showTodayDuration(todayHistogram, todayPlayTime);
            return;
        }

        if (histogramTask == null || !histogramTask.running) {
            histogramTask = new HistogramTask(this);
            histogramTask.execute(period);
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        // cancel(true) interrupts the worker thread, and a cancelled AsyncTask skips
        // onPostExecute, so the view is not updated after destroy.
        if (loadDataTask != null) {
            loadDataTask.cancel(true);
            loadDataTask = null;
        }

        if (mostPlayedTask != null) {
            mostPlayedTask.cancel(true);
            mostPlayedTask = null;
        }

        if (histogramTask != null) {
            histogramTask.cancel(true);
            histogramTask = null;
        }
    }

    private static class LoadDataTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Starts as true at construction, so isLoadDataRunning is already true before onPreExecute
         * runs.
         */
        boolean running = true;
        /**
         * A weak reference, so a pending task does not keep the presenter and its view alive.
         * Every step checks for null.
         */
        private WeakReference<DataReportPresenter> presenterRef;

        public LoadDataTask(DataReportPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Nullable
        private DataReportPresenter getPresenter() {
            if (presenterRef == null) {
                return null;
            }
            return presenterRef.get();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Today时间
            if (getPresenter() != null) {
                // Today is built before the week so the week chart can reuse today's total.
                getPresenter().buildTodayHistogram();
                // 最近7天时间
                getPresenter().buildWeekHistogram();
            }

            // Shows the charts on the main thread through onProgressUpdate before the slower
            // most-played query starts.
            publishProgress(1);
            try {
                // Interruption, such as onDestroy's cancel(true), ends the task here without
                // loading most-played data.
                Thread.sleep(240);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }

            if (getPresenter() != null) {
                getPresenter().loadMostPlayedForCurrentMenu();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.d(TAG, "LoadDataTask onPreExecute");
            running = true;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Cleared first so that period switches are accepted again. The list is then shown
            // from the cached fields for the view's current period.
            running = false;
            if (getPresenter() != null) {
                getPresenter().updateMostPlayedForMenu();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(TAG, "onProgressUpdate ");
            if (getPresenter() != null) {
                getPresenter().updateHistogramForMenu();
            }
        }
    }

    private static class MostPlayedTask extends AsyncTask<Integer, Void, List<AppModel>> {
        boolean running = true;
        private WeakReference<DataReportPresenter> presenterRef;

        public MostPlayedTask(DataReportPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Nullable
        private DataReportPresenter getPresenter() {
            if (presenterRef == null) {
                return null;
            }
            return presenterRef.get();
        }

        @Override
        protected List<AppModel> doInBackground(Integer... params) {
            Log.d(TAG, "LoadMostPlayedAppsTask doInBackground:" + params[0]);
            // Returns null when the presenter has been collected or the period is unsupported.
            return getPresenter() != null ? getPresenter().loadMostPlayed(params[0]) : null;
        }

        @Override
        protected void onPreExecute() {
            running = true;
        }

        @Override
        protected void onPostExecute(List<AppModel> appModels) {
            running = false;
            if (getPresenter() != null) {
                getPresenter().updateMostPlayedList(appModels);
            }
        }
    }

    private static class HistogramTask extends AsyncTask<Integer, Void, List<HistogramData>> {
        boolean running = true;
        /**
         * Saved on the worker thread so that onPostExecute knows which chart to show.
         */
        int position = 0;
        private WeakReference<DataReportPresenter> presenterRef;

        public HistogramTask(DataReportPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Nullable
        private DataReportPresenter getPresenter() {
            if (presenterRef == null) {
                return null;
            }
            return presenterRef.get();
        }

        @Override
        protected List<HistogramData> doInBackground(Integer... params) {
            // Today时间
            position = params[0];
            if (position == 1) {
                if (getPresenter() != null) {
                    getPresenter().buildTodayHistogram();
                }
            } else if (position == 0) {
                if (getPresenter() != null) {
                    getPresenter().buildWeekHistogram();
                }
            }
            // The build stores its chart in a presenter field, so the result is always null and
            // unused.
            return null;
        }

        @Override
        protected void onPreExecute() {
            running = true;
        }

        @Override
        protected void onPostExecute(List<HistogramData> appModels) {
            running = false;
            if (getPresenter() != null) {
                getPresenter().updateHistogramView(position);
            }
        }
    }
}
