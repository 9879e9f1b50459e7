package com.oplus.games.mygames.impl.community;

import android.content.Context;

import app.moments.Navigator;

import com.oplus.games.mygames.ui.addgames.ManageAppActivity;
import com.oplus.games.mygames.ui.data.DataReportActivity;
import com.oplus.games.mygames.ui.main.MainContract;

/**
 * Routes for the community build. A null return means that destination has no activity here.
 */
public class CommunityRouterImpl implements Navigator {
    @Override
    public <T> T createMainPresenter(Context context, MainContract.MainView mainView) {
        // Unchecked cast: the caller's T must be a type that CommunityMyGamesPresenter satisfies.
        return (T) new CommunityMyGamesPresenter(context, mainView);
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return ManageAppActivity.class;
    }

    @Override
    public Class<?> getGameActivityClass() {
        return DataReportActivity.class;
    }

    @Override
    public Class<?> getAddGamesActivityClass() {
        return null;
    }

    @Override
    public Class<?> getDetailActivityClass() {
        return null;
    }

    @Override
    public Class<?> getSearchActivityClass() {
        // The search route opens the community settings screen.
        return CommunitySettingsActivity.class;
    }

    @Override
    public Class<?> getSettingsActivityClass() {
        return null;
    }
}
