/*
 * Pairs the view and presenter interfaces of the data report screen. The presenter receives period
 * changes and lifecycle events and reads the current periods and page info from the view. The view
 * receives histogram data, the most-played list and requests to ask for usage access.
 */
package com.oplus.games.mygames.ui.data;

import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.HistogramViewData;

import java.util.List;
import java.util.Map;

public class DataReportContract {
    public interface DataReportView {
        void showLastDaysDuration(HistogramViewData viewData, long totalDurationTime);

        void showTodayDuration(HistogramViewData viewData, long totalDurationTime);

        void showMostPlayedGames(List<AppModel> apps, long totalTime);

        void loadUsageData();

        void openUsageSettings();

        int getMostPlayedPeriod();

        int getPlayingTimePeriod();

        Map<String, String> getPageInfo();
    }

    public interface DataReportPresenter {
        void setMostPlayedPeriod(int period);

        void setPlayingTimePeriod(int period);

        void refresh();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        /**
         * Checked by the view when the usage-access settings screen returns; true leads the view
         * to call onUsageAccessGranted.
         */
        boolean hasUsageAccess();

        void onUsageAccessGranted();
    }
}
