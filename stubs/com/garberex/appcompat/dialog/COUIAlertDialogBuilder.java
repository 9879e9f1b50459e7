package com.garberex.appcompat.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public class COUIAlertDialogBuilder extends AlertDialog.Builder {

    private int windowGravity = Gravity.CENTER;

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The kit's (theme, style) form: the dialog takes the theme. */
    public COUIAlertDialogBuilder(Context context, int themeResId, int styleResId) {
        super(context, themeResId);
    }

    /** Where the dialog window sits (Gravity.BOTTOM for a bottom dialog). */
    public COUIAlertDialogBuilder setWindowGravity(int gravity) {
        windowGravity = gravity;
        return this;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(windowGravity);
        }
        return dialog;
    }
}
