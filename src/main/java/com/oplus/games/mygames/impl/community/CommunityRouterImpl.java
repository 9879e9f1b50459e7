/*
 * Navigator for the community build. It hands out a presenter chosen by the type of the view,
 * returns the activity classes for the manage-apps, more-page and settings screens, and returns
 * null for every other destination.
 */
package com.oplus.games.mygames.impl.community;

import android.content.Context;

import app.moments.Navigator;

import com.oplus.games.mygames.ui.addgames.ManageAppActivity;
import com.oplus.games.mygames.ui.data.DataReportActivity;
import com.oplus.games.mygames.ui.data.DataReportContract;
import com.oplus.games.mygames.ui.main.MainContract;

public class CommunityRouterImpl implements Navigator {
    @Override
    public <T> T createPresenter(Context context, Object view) {
        // Only a DataReportView gets the data-report presenter. Any other view is cast to
        // MainView, so a view of a third type throws ClassCastException here, and a null view
        // reaches CommunityMyGamesPresenter as null. The unchecked cast to T means the caller must
        // expect the matching presenter type.
        if (view instanceof DataReportContract.DataReportView) {
            return (T) new DataReportPresenter(context, (DataReportContract.DataReportView) view);
        }
        return (T) new CommunityMyGamesPresenter(context, (MainContract.MainView) view);
    }

    @Override
    public Class<?> getManageAppsClass() {
        return ManageAppActivity.class;
    }

    @Override
    public Class<?> getMorePageClass() {
        return DataReportActivity.class;
    }

    /**
     * Null means this build has no add-games screen, so callers must check for null before
     * starting it. The same holds for the moments, moments-share, detail and settings-activity
     * getters below.
     */
    @Override
    public Class<?> getAddGamesActivityClass() {
        return null;
    }

    @Override
    public Class<?> getMomentsClass() {
        return null;
    }

    @Override
    public Class<?> getMomentsShareClass() {
        return null;
    }

    @Override
    public Class<?> getDetailActivityClass() {
        return null;
    }

    @Override
    public Class<?> getSettingsClass() {
        return CommunitySettingsActivity.class;
    }

    @Override
    public Class<?> getSettingsActivityClass() {
        return null;
    }
}
