/*
 * Shows a one-item dialog titled with the game's name. Its single entry hands the game to
 * Listener.onHide. Call setListener, then show; isShowing and dismiss act on whichever dialog show
 * built last.
 */
package com.oplus.games.mygames.ui.main;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;

/** The long-press menu of the mini-games entry: it takes the entry off the list. */
public class CocosMenuDialog {
    public interface Listener {
        void onHide(AppModel app);
    }

    private final Activity activity;
    private final AppModel app;
    private Listener listener;
    private AlertDialog dialog;

    public CocosMenuDialog(Activity activity, View anchor, int position, AppModel app, boolean isForCardItem) {
        this.activity = activity;
        this.app = app;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        // Each call builds and shows a fresh dialog and overwrites the field, so isShowing and
        // dismiss reach only the latest one.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(app.getAppName(activity))
                .setItems(new CharSequence[]{activity.getString(R.string.dialog_remove_btn_remove)}, (d, which) -> {
                    // The listener is read at click time, so a listener set after show still gets
                    // the callback; with none set, the click only closes the dialog.
                    if (listener != null) {
                        listener.onHide(app);
                    }
                })
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
