/*
 * A deprecated DialogFragment that shows a COUI alert dialog in the rotating style. newInstance
 * stores the title resource id and the cancelable flag in the arguments Bundle. The fragment reads
 * them back from there when it is recreated, because recreation uses the no-arg constructor.
 * onCreateDialog applies the cancelable flag while building the dialog and sets the title
 * afterwards.
 */
package com.platform.usercenter.ac.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.account.support.R;

@Deprecated
public class RotatingFragment extends DialogFragment {
    public static final String TAG = RotatingFragment.class.getSimpleName();
    private static final String TITLE = "title";
    private static final String IS_CANCEL = "isCancel";

    /**
     * title is passed on as a string resource id, since onCreateDialog hands it to setTitle(int).
     */
    public static RotatingFragment newInstance(int title, boolean isCancel) {
        Bundle args = new Bundle();
        RotatingFragment fragment = new RotatingFragment();
        args.putInt(TITLE, title);
        args.putBoolean(IS_CANCEL, isCancel);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog alertDialog;
        // Falls back to not cancelable when the flag is missing from the arguments.
        boolean isCancel = requireArguments().getBoolean(IS_CANCEL, false);
        // The cancelable setting is applied through the builder before create(), so it takes
        // effect when the dialog is built.
        alertDialog = new COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Rotating)
                .setCancelable(isCancel)
                .create();
        if (getArguments() != null) {
            alertDialog.setTitle(requireArguments().getInt(TITLE));
        }
        return alertDialog;
    }
}
