package app.moments;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oplus.games.mygames.api.impl.DrawableConverter;

/**
 * Supplies the my-games pages' activity classes and presenters. The program sets one through
 * NavigatorHolder at start.
 */
public interface Navigator {

    /**
     * The presenter for the given view: the play-time report's for a DataReportView, the game
     * list's for the installed-games list. The caller's T must be the type made for its view.
     */
    <T> T createPresenter(Context cxt, Object view);

    Class<?> getManageAppsClass();

    Class<?> getDetailActivityClass();

    Class<?> getSettingsActivityClass();

    Class<?> getMorePageClass();

    Class<?> getSettingsClass();

    Class<?> getAddGamesActivityClass();

    /** The moments pages: null where this version holds none. */
    Class<?> getMomentsClass();

    Class<?> getMomentsShareClass();

    @NonNull
    default DialogFactory getDialogFactory() {
        return new DialogFactory();
    }

    @NonNull
    default DrawableBitmapConverter getIconHelper() {
        return DrawableConverter.INSTANCE;
    }
}
