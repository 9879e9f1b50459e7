// Stand-in for the maker's UI kit alert dialog builder (not served): the androidx AlertDialog builder.
package com.garberex.appcompat.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class COUIAlertDialogBuilder extends AlertDialog.Builder {

    public COUIAlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
