/*
 * Shows a game play-time report on two cards: a playing-time card whose menu switches between a
 * today histogram and a last-seven-days histogram, and a most-played card with a ranked list and a
 * ring of proportions. The activity is the view side of DataReportContract. Menu choices store a
 * period and pass it to the presenter, which later calls the show methods to fill the cards and
 * hide their progress bars. Lifecycle callbacks are forwarded to the presenter. When usage access
 * is needed, the presenter calls loadUsageData; the dialog's callback opens the system
 * usage-access screen, and the outcome returns through onActivityResult.
 */
package com.oplus.games.mygames.ui.data;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moments.NavigatorHolder;
import commonCore.UsageAccessListener;
import com.oplus.games.core.utils.DeviceUtils;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.HistogramViewData;
import com.oplus.games.mygames.ui.base.BaseActivity;
import com.oplus.games.mygames.ui.main.UsagePermitDialog;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.GameModeUtils;
import com.oplus.games.mygames.widget.DataReportMenu;
import com.oplus.games.mygames.widget.HistogramView;
import com.oplus.games.mygames.widget.RingProportionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataReportActivity extends BaseActivity implements DataReportContract.DataReportView {
    private static final String TAG = "DataReportActivity";
    /**
     * Period codes shared with the presenter. The playing-time menu only ever sets PERIOD_DAY or
     * PERIOD_WEEK, and the most-played menu only sets PERIOD_DAY or PERIOD_MONTH.
     */
    public static final int PERIOD_DAY = 0x0;
    public static final int PERIOD_WEEK = 0x1;
    public static final int PERIOD_MONTH = 0x2;
    /**
     * Request code for the usage-access settings screen. onActivityResult matches it to decide
     * whether to check permission again.
     */
    public static final int REQUEST_USAGE_ACCESS = 10;

    private DataReportContract.DataReportPresenter presenter;
    private ProgressBar histogramProgress;
    private HistogramView todayHistogram;
    private HistogramView last7DaysHistogram;
    private DataReportMenu playingTimeMenu;

    /**
     * Current playing-time period, read back by the presenter through getPlayingTimePeriod.
     */
    private int playingTimePeriod = PERIOD_DAY;

    /**
     * Backing list shared by reference with MostPlayedAdapter. It is changed in place and each
     * change is followed by notifyDataSetChanged, so the adapter sees the new rows.
     */
    private List<AppModel> apps = new ArrayList<>();

    private ProgressBar mostPlayedProgress;
    private TextView emptyMostPlayedText;
    private View mostPlayedContainer;
    private RecyclerView mostPlayedRecycler;
    private View shadowTop;
    private View shadowBottom;
    private DataReportMenu mostPlayedMenu;
    private RingProportionView ringProportion;
    private MostPlayedAdapter mostPlayedAdapter;

    private int mostPlayedPeriod = PERIOD_DAY;
    /**
     * Created on the first loadUsageData call and reused by every later call.
     */
    private UsagePermitDialog usageLoader;
    private static final String PAGE_ID = "249";
    /**
     * One callback instance, handed to the permit dialog each time it is shown.
     */
    private UsageAccessCallback usageCallback = new UsageAccessCallback();

    /**
     * Gives every list row 15 dp of space above and 17 dp below, converted to pixels against this
     * activity whenever offsets are requested.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = DisplayUtils2.dpToPx(DataReportActivity.this, 17);
            outRect.top = DisplayUtils2.dpToPx(DataReportActivity.this, 15);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is fixed to portrait before the layout is set when DisplayUtils2 reports
        // that rotation is not allowed.
        if (!DisplayUtils2.isRotationAllowed()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setTitle(getString(R.string.data_report_title));
        setContentView(R.layout.activity_data_report);
        initToolbar();
        initView();
        // The presenter is obtained from the navigator with this activity as both context and
        // view, after all views and listeners exist.
        presenter = NavigatorHolder.getNavigator().createPresenter(this, this);
    }

    /**
     * On a large screen or in a large window, grows the playing-time card by one twelfth of its
     * height, so 600 px becomes 650 px. In a stacked layout it also grows the most-played card by
     * half and replaces the ring and list params so that they stack vertically under the menu.
     */
    private void adjustCardSpacing() {
        if (GameModeUtils.isLargeScreenDevice(this) || GameModeUtils.isLargeScreenWindow(this)) {
            RelativeLayout layoutPlayingTime = findViewById(R.id.layout_playing_time);
            LinearLayout.LayoutParams playingTimeParams = (LinearLayout.LayoutParams) layoutPlayingTime.getLayoutParams();
            playingTimeParams.height += playingTimeParams.height / 12;
            if (DisplayUtils2.isStackedLayout(this)) {
                RelativeLayout layoutMostPlayed = findViewById(R.id.layout_most_played);
                LinearLayout.LayoutParams mostPlayedParams = (LinearLayout.LayoutParams) layoutMostPlayed.getLayoutParams();
                mostPlayedParams.height += mostPlayedParams.height / 2;
                // Place the ring under the menu and the list under the ring
                int ringSize = DisplayUtils2.dpToPx(this, 135);
                RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
                ringParams.topMargin = DisplayUtils2.dpToPx(this, 32);
                // -1 is RelativeLayout.TRUE, which switches this verb rule on.
                ringParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                ringParams.addRule(RelativeLayout.BELOW, mostPlayedMenu.getId());
                ringProportion.setLayoutParams(ringParams);

                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                containerParams.topMargin = DisplayUtils2.dpToPx(this, 20);
                containerParams.bottomMargin = DisplayUtils2.dpToPx(this, 23);
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // ALIGN_PARENT_LEFT with MATCH_PARENT width and BELOW the ring puts the list
                // full-width under the 135 dp ring, with 20 dp above and 23 dp below.
                containerParams.addRule(RelativeLayout.BELOW, ringProportion.getId());
                mostPlayedContainer.setLayoutParams(containerParams);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        // clearPending runs before the presenter's onStop.
        super.onStop();
        clearPending();
        presenter.onStop();
    }

    private void clearPending() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USAGE_ACCESS) {
            if (presenter.hasUsageAccess()) {
                presenter.onUsageAccessGranted();
            } else {
                loadUsageData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Binds the views, sets up both period menus and the list with its adapter, then sets the card
     * heights. Menu positions map to periods: for playing time, position 0 gives PERIOD_DAY and
     * any other position gives PERIOD_WEEK; for most played, position 0 gives PERIOD_DAY and any
     * other position gives PERIOD_MONTH.
     */
    private void initView() {
        histogramProgress = findViewById(R.id.pb_histogram);
        todayHistogram = findViewById(R.id.histogramView_today);
        last7DaysHistogram = findViewById(R.id.histogramView_last_7_day);
        playingTimeMenu = findViewById(R.id.layout_menu_playing_time);
        playingTimeMenu.setTitle(R.string.data_report_playing_time);
        playingTimeMenu.setSpinnerMenu(R.array.playing_time_apps_period);
        playingTimeMenu.setSelection(PERIOD_DAY);
        playingTimeMenu.setOnItemSelectedListener(new DataReportMenu.OnItemSelectionListener() {
            @Override
            public void onNothingChosen() {

            }

            @Override
            public void onItemChosen(View view, int position, long id) {
                Log.d(TAG, "PlayingTime onItemSelected " + position);
                if (position == 0) {
                    playingTimePeriod = PERIOD_DAY;
                } else {
                    playingTimePeriod = PERIOD_WEEK;
                }
                presenter.setPlayingTimePeriod(playingTimePeriod);
            }
        });

        mostPlayedProgress = findViewById(R.id.pb_most_played_games);
        emptyMostPlayedText = findViewById(R.id.tv_empty_most_played_games);

        mostPlayedContainer = findViewById(R.id.layout_recyclerView_most_played);
        mostPlayedRecycler = findViewById(R.id.recyclerView_most_played);
        LinearLayoutManager mostPlayedLayoutManager = new LinearLayoutManager(this);
        mostPlayedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mostPlayedRecycler.setLayoutManager(mostPlayedLayoutManager);
        mostPlayedRecycler.addItemDecoration(new ItemSpacingDecoration());
        // The adapter keeps the same apps list object, so later clear and addAll calls on apps
        // change what it displays.
        mostPlayedAdapter = new MostPlayedAdapter(this, apps);
        mostPlayedRecycler.setAdapter(mostPlayedAdapter);
        shadowTop = findViewById(R.id.v_shadow_top);
        shadowBottom = findViewById(R.id.v_shadow_bottom);

        mostPlayedMenu = findViewById(R.id.layout_menu_most_played_games);
        ringProportion = findViewById(R.id.ringProportionView);

        mostPlayedMenu.setTitle(R.string.data_report_most_played_games);
        mostPlayedMenu.setSpinnerMenu(R.array.most_played_apps_period);
        mostPlayedMenu.setSelection(PERIOD_DAY);
        mostPlayedMenu.setOnItemSelectedListener(new DataReportMenu.OnItemSelectionListener() {
            @Override
            public void onNothingChosen() {

            }

            @Override
            public void onItemChosen(View view, int position, long id) {
                Log.d(TAG, "MostPlayed onItemSelected " + position);
                if (position == 0) {
                    mostPlayedPeriod = PERIOD_DAY;
                } else {
                    mostPlayedPeriod = PERIOD_MONTH;
                }
                // The old list, summary and ring are blanked and the progress bar is shown before
                // the presenter is asked for the new period, so the previous period's data is not
                // shown while the new data loads.
                resetMostPlayed();
                presenter.setMostPlayedPeriod(mostPlayedPeriod);

            }
        });
        applyCardHeights();
    }

    /**
     * Empties the most-played card. It clears the shared list and summary, passes null proportions
     * with index 0 to the ring, hides the empty text and shows the progress bar until
     * showMostPlayedGames replaces them.
     */
    private void resetMostPlayed() {
        apps.clear();
        mostPlayedAdapter.notifyDataSetChanged();
        mostPlayedMenu.setSummary("");
        ringProportion.setProportions(null, 0);
        emptyMostPlayedText.setVisibility(View.INVISIBLE);
        mostPlayedProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Sets card heights and histogram row heights from dimension resources. Tablet values are used
     * only when the screen is large and the device is a tablet; phone values are used otherwise.
     * On a tablet that DisplayUtils2 reports as neither portrait nor landscape, the most-played
     * height stays as the layout defined it.
     */
    private void applyCardHeights() {
        RelativeLayout layoutPlayingTime = findViewById(R.id.layout_playing_time);
        LinearLayout.LayoutParams playingTimeParams = (LinearLayout.LayoutParams) layoutPlayingTime.getLayoutParams();
        RelativeLayout layoutMostPlayed = findViewById(R.id.layout_most_played);
        LinearLayout.LayoutParams mostPlayedParams = (LinearLayout.LayoutParams) layoutMostPlayed.getLayoutParams();
        HistogramView histogramToday = findViewById(R.id.histogramView_today);
        HistogramView histogramLast7Day = findViewById(R.id.histogramView_last_7_day);
        if (DisplayUtils2.isLargeScreen(this) && DeviceUtils.isTablet()) {
            playingTimeParams.height = getResources().getDimensionPixelSize(R.dimen.data_report_card_playing_time_height_tablet);
            histogramToday.setRowHeight(getResources().getDimensionPixelSize(R.dimen.data_report_histogramview_row_height_tablet));
            histogramLast7Day.setRowHeight(getResources().getDimensionPixelSize(R.dimen.data_report_histogramview_row_height_tablet));
            if (DisplayUtils2.isPortrait(this)) {
                mostPlayedParams.height = getResources().getDimensionPixelSize(R.dimen.data_report_card_most_played_height_tablet_port);
            } else if (DisplayUtils2.isLandscape(this)) {
                mostPlayedParams.height = getResources().getDimensionPixelSize(R.dimen.data_report_card_most_played_height_tablet_land);
            }
        } else {
            playingTimeParams.height = getResources().getDimensionPixelSize(R.dimen.data_report_card_playing_time_height);
            histogramToday.setRowHeight(getResources().getDimensionPixelSize(R.dimen.data_report_histogramview_row_height));
            histogramLast7Day.setRowHeight(getResources().getDimensionPixelSize(R.dimen.data_report_histogramview_row_height));

            mostPlayedParams.height = getResources().getDimensionPixelSize(R.dimen.data_report_card_most_played_height);
        }
    }

    /**
     * Listener given to the permit dialog. Accepting opens the system usage-access screen, and
     * cancelling finishes this activity.
     */
    private class UsageAccessCallback implements UsageAccessListener {

        @Override
        public void openUsageAccessSettings() {
            DataReportActivity.this.openUsageSettings();
        }

        @Override
        public void onCancel() {
            DataReportActivity.this.finish();
        }
    }

    /**
     * Shows the usage permission dialog. The dialog is built once and reused, for example when the
     * user returns from settings still without access.
     */
    @Override
    public void loadUsageData() {
        if (usageLoader != null) {
            usageLoader.showPermitDialog(PAGE_ID, usageCallback);
        } else {
            usageLoader = new UsagePermitDialog(this);
            usageLoader.showPermitDialog(PAGE_ID, usageCallback);
        }
    }

    /**
     * Opens the system usage-access settings. The result comes back to onActivityResult under
     * REQUEST_USAGE_ACCESS.
     */
    @Override
    public void openUsageSettings() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        startActivityForResult(intent, REQUEST_USAGE_ACCESS);
    }

    @Override
    public void showLastDaysDuration(HistogramViewData viewData, long totalDurationTime) {
        Log.e(TAG, "updateLastDaysGameDurationView ");
        if (viewData != null) {
            float totalHours = DateUtils2.toHours(totalDurationTime);
            String totalTime;
            if (totalHours > 0) {
                totalTime = DateUtils2.formatHours(this, totalHours);
            } else {
                totalTime = DateUtils2.formatMinutes(this, DateUtils2.toMinutes(totalDurationTime));
            }
            playingTimeMenu.setSummary(totalTime);
            last7DaysHistogram.setData(viewData);
        } else {
            Log.e(TAG, "updateLastDaysGameDurationView no apps");
        }
        histogramProgress.setVisibility(View.GONE);
        last7DaysHistogram.playAnimation();
        last7DaysHistogram.setVisibility(View.VISIBLE);
        todayHistogram.clearAnimation();
        todayHistogram.setVisibility(View.GONE);
    }

    @Override
    public void showTodayDuration(HistogramViewData viewData, long totalDurationTime) {
        Log.e(TAG, "updateTodayGameDurationView");
        if (viewData != null) {
            String todayTime = DateUtils2.formatDuration(this, viewData.getTotalDurationTimeMillis());
            playingTimeMenu.setSummary(todayTime);
            todayHistogram.setData(viewData);
        } else {
            Log.e(TAG, "updateTodayGameDurationView no apps");
        }
        histogramProgress.setVisibility(View.GONE);
        todayHistogram.playAnimation();
        todayHistogram.setVisibility(View.VISIBLE);
        last7DaysHistogram.clearAnimation();
        last7DaysHistogram.setVisibility(View.GONE);
    }

    @Override
    public void showMostPlayedGames(List<AppModel> newApps, long totalTime) {
        mostPlayedProgress.setVisibility(View.GONE);
        List<Integer> percentList = new LinkedList<>();
        apps.clear();
        if (newApps != null && newApps.size() > 0) {
            Log.d(TAG, "updateMostPlayedGamesView " + newApps.size());
            apps.addAll(newApps);
            emptyMostPlayedText.setVisibility(View.INVISIBLE);
            mostPlayedContainer.setVisibility(View.VISIBLE);
            mostPlayedRecycler.setVisibility(View.VISIBLE);
            shadowTop.setVisibility(View.VISIBLE);
            shadowBottom.setVisibility(View.VISIBLE);
        } else {
            Log.e(TAG, "updateMostPlayedGamesView no apps");
            emptyMostPlayedText.setVisibility(View.VISIBLE);
            mostPlayedContainer.setVisibility(View.INVISIBLE);
            mostPlayedRecycler.setVisibility(View.INVISIBLE);
            shadowTop.setVisibility(View.INVISIBLE);
            shadowBottom.setVisibility(View.INVISIBLE);
        }
        // Computed from apps after the copy, so empty or null input yields index 0.
        mostPlayedAdapter.setLastColorIndex(getLastProportionIndex(apps));
        mostPlayedAdapter.notifyDataSetChanged();

        String sumTime;
        float totalHours = DateUtils2.toHours(totalTime);
        if (totalHours > 0) {
            sumTime = DateUtils2.formatHours(this, totalHours);
        } else {
            sumTime = DateUtils2.formatMinutes(this, DateUtils2.toMinutes(totalTime));
        }
        mostPlayedMenu.setSummary(sumTime);
        int lastProportionIndex = getLastProportionIndex(newApps);
        if (newApps != null) {
            for (AppModel app : newApps) {
                percentList.add(app.getTimeInForegroundPercent());
            }
        }
        ringProportion.setProportions(percentList, lastProportionIndex);
    }

    /**
     * Returns the colour index for the final entry. The aggregated entry gets proportionSize - 1;
     * any other last app gets its position. For example, four apps with an ordinary last app give
     * 3. A null or empty list gives 0.
     */
    public int getLastProportionIndex(List<AppModel> apps) {
        if (apps != null && apps.size() != 0) {
            int proportionIndex;
            int proportionSize = RingProportionView.getProportionColorSize();
            int lastColorIndex = proportionSize - 1;
            AppModel lastApp = apps.get(apps.size() - 1);
            // An aggregated "other apps" entry always takes the last proportion color
            if (lastApp.getPkgName().equals("com.other.apps")) {
                proportionIndex = lastColorIndex;
            } else {
                proportionIndex = apps.size() - 1;
            }
            return proportionIndex;
        } else {
            return 0;
        }
    }

    @Override
    public Map<String, String> getPageInfo() {
        Map<String, String> ext = new HashMap<>();
        ext.put("page_num", "201");
        return ext;
    }

    @Override
    public int getMostPlayedPeriod() {
        return mostPlayedPeriod;
    }

    @Override
    public int getPlayingTimePeriod() {
        return playingTimePeriod;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (todayHistogram.getVisibility() == View.VISIBLE) {
                if (null != todayHistogram) {
                    todayHistogram.clearHighlight();
                }
            } else {
                if (null != last7DaysHistogram) {
                    last7DaysHistogram.clearHighlight();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
