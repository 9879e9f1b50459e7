/*
 * Declares the view and presenter contracts of the main screen. The view renders app lists, tips
 * and dialogs and exposes its context and readiness. The presenter receives lifecycle,
 * package-change and user-action calls and drives the view through it.
 */
package com.oplus.games.mygames.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.oplus.games.mygames.entity.AppModel;

import java.util.List;

public class MainContract {

    // View 接口
    public interface MainView {
        void requestUsageAccess();

        void openUsageAccessSettings();

        void openPublishComment(String pkgName);

        void updateCardAppList(List<AppModel> appList);

        void updateGridAppList(List<AppModel> dataList);

        void updateCardAppListAndScroll(List<AppModel> newAppList, int highlightedPos);

        void removeApp(AppModel removedApp);

        void setPlayedTimeText(String tipContent);

        void showDefaultHeader(boolean useDefault);

        void showGameDurationTip(long timePeriod);

        void updateContent(String content);

        void onRefresh();

        void setNewVersionTipVisible(boolean visible);

        void showVersionDialog(boolean show, int forceUpdate, String versionName, String versionDescriptor,
                String jumpUrlStore, String jumpUrlGp);

        /**
         * Gives the presenter a Context without tying it to a particular Activity type.
         */
        Context getViewContext();

        boolean isViewReady();

        String getPrePageNum();
    }

    // Presenter 接口
    public interface AppListPresenter {
        /**
         * Default no-op bodies here and on the two package callbacks let implementers ignore new
         * intents and package events; every other presenter method has no default and must be
         * implemented.
         */
        default void onNewIntent(@NonNull Intent intent) {}
        void onResume();
        void onDestroy();

        void onStart();

        void onStop();

        void onPause();

        default void onAppsChanged(List<String> newApps, List<String> removedApps) {}

        default void onPackageChanged(@NonNull String pkg) {}

        void loadData();

        void loadApps(boolean force);

        void refresh();

        boolean hasUsageAccess();

        void launchApp(AppModel app);

        void onPackageInstalled(String pkgName);

        void onCommentLogin(String pkgName);

        void onManageAppsResult(List<String> addedApps, List<String> removedApps);

        void fillManageIntent(Intent intent);

        void removeGame(AppModel app);

        void uninstallApp(AppModel app);

        void handleMenuAction(AppModel app);

        void updateAlwaysFnatic(AppModel app);

        void startUpgrade();
    }
}
