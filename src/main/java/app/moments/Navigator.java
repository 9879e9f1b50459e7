package app.moments;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.games.mygames.api.impl.DefaultNavigatorApi;
import com.oplus.games.mygames.api.impl.DrawableConverter;

/**
 * Supplies activity classes and presenter factories. Both default presenter factories go through
 * getApiProvider, which defaults to DefaultNavigatorApi.
 */
public interface Navigator {

    default com.oplus.games.mygames.ui.data.DataReportContract.DataReportPresenter createMyGamesPresenter(@NonNull Context cxt,
            @NonNull com.oplus.games.mygames.ui.data.DataReportContract.DataReportView view) {
        return getApiProvider().createDataCardHolder(cxt, view);
    }

    default com.oplus.games.mygames.ui.addgames.AddGamesContract.AddGamesPresenter createAddGamesPresenter(@NonNull Context
                    cxt,
            @NonNull com.oplus.games.mygames.ui.addgames.AddGamesContract.AddGamesView view) {
        return getApiProvider().createAddGameHolder(cxt, view);
    }

    <T> T createMainPresenter(Context cxt, com.oplus.games.mygames.ui.main.MainContract.MainView view);

    /**
     * Overriding this replaces the provider behind both default presenter factories at once.
     */
    @NonNull
    default CardViewFactory getApiProvider() {
        return DefaultNavigatorApi.INSTANCE;
    }

    Class<?> getHomeActivityClass();

    Class<?> getDetailActivityClass();

    Class<?> getSettingsActivityClass();

    Class<?> getGameActivityClass();

    Class<?> getSearchActivityClass();

    Class<?> getAddGamesActivityClass();

    @NonNull
    default DrawableBitmapConverter getServiceProvider() {
        return DrawableConverter.INSTANCE;
    }
}
