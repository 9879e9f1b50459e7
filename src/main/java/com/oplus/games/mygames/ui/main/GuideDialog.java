/*
 * Explains why usage access is needed and offers a button to the system's usage-access settings.
 * The dialog is built on the first show and reused until release drops it.
 */
package com.oplus.games.mygames.ui.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.oplus.games.mygames.R;

/** The usage-access guide: what the access is for, and a button to the system's settings. */
public class GuideDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public GuideDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Built lazily, so later show calls reuse the same dialog instead of stacking new ones.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_usage_access_games_title)
                    .setMessage(R.string.dialog_usage_access_message)
                    .setNegativeButton(R.string.dialog_remove_btn_cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> openSettings())
                    .create();
        }
        dialog.show();
    }

    private void openSettings() {
        // If no activity on the device handles the usage-access action, the exception is caught
        // and logged so the app keeps running.
        try {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show build a new dialog rather than reuse a
            // dismissed one.
            dialog = null;
        }
    }
}
