/*
 * Wraps a COUI AlertDialog behind the CompatibleAlertDialog API. createDialog builds the dialog
 * with the supplied view and a fixed new-version title, and stores it in both the private field
 * and the inherited dialog field. setButtons and show do nothing until createDialog has run. After
 * showing, the dialog's custom panel is stretched to take the leftover height.
 */
package com.valberen.syrerio.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.valberen.sau.common.compatible.CompatibleAlertDialog;

import syrerio.R;

public class AarAlertDialog extends CompatibleAlertDialog {

    /**
     * Stays null until createDialog runs, which is why setButtons and show check it.
     */
    private AlertDialog alertDialog = null;

    public AarAlertDialog(Context context) {
        super(context);
    }

    public AarAlertDialog(Context context, Integer themeId) {
        super(context, themeId);
    }

    @Override
    protected void createDialog(@NonNull View view, int themeId) {


        // Wrapping the context in the COUI main theme lets the builder resolve COUI attributes
        // even when the caller's own theme lacks them.
        Context dialogContext = new ContextThemeWrapper(
                context, R.style.Theme_COUI_Main);
        com.garberex.appcompat.theme.b_2.j().b(dialogContext);
        alertDialog = new COUIAlertDialogBuilder(dialogContext, themeId)
                .setTitle(R.string.sau_dialog_new_version)
                .setView(view)
                .create();
        // Also stored in the inherited field so base-class operations act on the same dialog.
        dialog = alertDialog;
    }

    @Override
    protected void setButtons(String negativeButtonText, String positiveButtonText) {
        if (alertDialog != null) {
            // Both buttons share one listener from getClickListener.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonText, getClickListener());
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonText, getClickListener());
        }
    }

    @Override
    public void show() {
        if (alertDialog != null) {
            // The panel is adjusted only after show(), because an AlertDialog installs its content
            // views when first shown. Before that, findViewById would return null.
            alertDialog.show();
            setCustomPanelWeight();
        }
    }
    // Lets the custom content panel take the remaining height of the dialog.
    private void setCustomPanelWeight() {
        View customPanel = alertDialog.findViewById(R.id.customPanel);
        if (customPanel != null) {
            ViewGroup.LayoutParams layoutParams = customPanel.getLayoutParams();

            if (layoutParams != null) {
                // The panel may sit in either a LinearLayout or a LinearLayoutCompat, and the two
                // LayoutParams types are checked separately.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).weight = 1;
                }

                if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
                    ((LinearLayoutCompat.LayoutParams) layoutParams).weight = 1;
                }

                // Setting the params again makes the view pick up the changed weight.
                customPanel.setLayoutParams(layoutParams);
            }
        }
    }
}
