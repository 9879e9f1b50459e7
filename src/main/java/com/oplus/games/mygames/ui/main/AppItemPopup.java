/*
 * Defines the long-press popup of a game in the list. Callers register a dismiss listener and an
 * item-click listener, then call show. Each OnItemClickListener callback receives the AppModel of
 * the game whose action was picked.
 */
package com.oplus.games.mygames.ui.main;

import android.widget.PopupWindow;

import com.oplus.games.mygames.entity.AppModel;

/** The long-press popup of one game of the list and the actions it reports. */
public interface AppItemPopup {
    void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    void updateItemHighlight(int actionItem, boolean highLight, boolean click);

    void setItemClickListener(OnItemClickListener listener);

    void dismiss();

    boolean isShowing();

    void show();

    interface OnItemClickListener {
        void onAlwaysFnatic(AppModel app);

        void onCompetitionMode(AppModel app);

        void onGameInfo(AppModel app);

        void onMoments(AppModel app);

        void onDelete(AppModel app);

        void onUninstall(AppModel app);
    }
}
