/*
 * Defines the presenter and view pair for the add-games screen. The view forwards lifecycle events
 * and each select or unselect to the presenter, and the presenter pushes the installed and
 * selected app lists and the loading state back to the view.
 */
package com.oplus.games.mygames.ui.addgames;

import com.oplus.games.mygames.entity.AppModel;

import java.util.ArrayList;
import java.util.List;

public class AddGamesContract {

    public interface AddGamesPresenter {

        /**
         * 初始化数据
         */
        void onCreate();

        /**
         * 重新加载
         */
        void reload();

        /**
         * 当界面不可见并进入后台驻留时
         */
        void onStop();

        /**
         * 销毁页面
         */
        void onDestroy();

        /**
         * 用户选中或取消选中
         */
        void onSelectionChanged(String packageName, boolean isAdded);

        /**
         * 获取已选中的包名
         */
        default ArrayList<String> getSelectedPackages() {
            // The default is a fresh empty list, so a presenter that does not track selections
            // reports none rather than null.
            return new ArrayList<>();
        }

        /**
         * 获取在当前浏览过程中，移除的包名
         */
        default ArrayList<String> getRemovedPackages() {
            // Also a fresh empty list by default, so callers can iterate the result without a null
            // check.
            return new ArrayList<>();
        }

        /**
         * 是否已有变更
         */
        boolean hasChanges();

    }

    public interface AddGamesView {

        /**
         * 显示应用列表
         */
        void showAppList(List<AppModel> installedApps, List<AppModel> selectedApps);

        /**
         * 显示加载或结束加载
         */
        void showLoading(boolean show);

    }

}
