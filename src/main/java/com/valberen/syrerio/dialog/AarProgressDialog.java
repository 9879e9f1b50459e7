/*
 * Provides a COUI progress dialog for the CompatibleProgressDialog API. create builds a
 * non-cancelable dialog with the rotating style and the given title, and stores it in both the
 * private field and the inherited dialog field. show does nothing before create has run. After
 * showing, it looks up the view with id progress and calls B on it.
 */
package com.valberen.syrerio.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.oplus.anim.EffectiveAnimationView;
import com.valberen.sau.common.compatible.CompatibleProgressDialog;

import syrerio.R;

public class AarProgressDialog extends CompatibleProgressDialog {

    private AlertDialog progressDialog;

    public AarProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void create(int themeId, String title) {
        // setCancelable(false) keeps the back key and outside touches from closing the dialog, so
        // it stays up until code dismisses it.
        progressDialog = new COUIAlertDialogBuilder(context, themeId, R.style.COUIAlertDialog_Rotating)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(title)
                .setCancelable(false)
                .create();
        dialog = progressDialog;
    }

    @Override
    public void show() {
        if (progressDialog != null) {
            progressDialog.show();
            // The lookup follows show() because the dialog's views exist only once it has been
            // shown. A missing view is skipped.
            EffectiveAnimationView loadingView = progressDialog.findViewById(R.id.progress);
            if (loadingView != null) {
                loadingView.B();
            }
        }
    }
}
