package com.oplus.games.mygames.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.oplus.games.mygames.entity.AppModel;

import java.util.List;

/**
 * Groups the view and presenter contracts of the main screen.
 */
public class MainContract {

    // View 接口
    public interface MainView {
        void showAppList(List<AppModel> apps);
        void showAppDetail(AppModel app);
        void showLoading(boolean show);
        void hideLoading();
        void showMessage(String message);
        void showErrorMessage(String message);
        String getSearchKeyword();
        void setTitleText(String title);
        void setRefreshing(boolean refreshing);
        void showRecentApps(List<AppModel> apps);
        void showAppGroup(List<AppModel> apps, int groupType);
        void refreshList();
        void updateTotalSize(long allSize);

        Context getHostContext();

        void updateBanner(boolean show, int imageResId, String title, String description, String buttonText, String rightMarkUrl);

        /**
         * Views that do not override this never show the guide.
         */
        default boolean shouldShowGuide() {
            return false;
        }

        void dismissGuide();
    }

    // Presenter 接口
    public interface AppListPresenter {
        /**
         * Default no-ops let presenters handle only the events they need.
         */
        default void onNewIntent(@NonNull Intent intent) {}
        void onResume();
        void onRefresh();
        void onSearch(String keyword);
        void onSettingsClick();
        void onMoreClick();
        void onAppClick(AppModel app);
        void onAppLongClick(AppModel app);
        void onAppAdded(AppModel app);
        void onAppRemove(AppModel record);
        boolean isEditMode();
        void onDestroy();

        void onAppPin(AppModel recentApp);

        void onStart();

        void onStop();

        void onPause();

        /**
         * Both lists hold package names.
         */
        default void onAppsChanged(List<String> newApps, List<String> removedApps) {}

        default void onPackageChanged(@NonNull String pkg) {}

        void toggleEditMode();

        void showLoading(boolean show);
    }
}
