/*
 * Builds the date dialog around a DateChangeView made in code, starting at the date in the
 * required curDate argument. Save reads the picker's date at the moment of the click and posts it
 * through the parent fragment manager. Cancel only closes the dialog, so no result is sent and the
 * page keeps its date.
 */
package com.platform.usercenter.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.account.R;
import com.platform.usercenter.widget.DateChangeView;

/**
 * The birthday's date dialog (nav_account_login's dialog_select_date): opens on the page's date
 * (argument curDate, "yyyy-M-d"); Save hands the picked date back as the fragment result
 * SELECT_DATE_RESULT.
 */
public class SelectDateDialogFragment extends DialogFragment {
    /**
     * Serves both as the result key and as the key inside the result bundle, so a listener
     * registered under this name reads the date under the same name.
     */
    public static final String SELECT_DATE_RESULT = "SELECT_DATE_RESULT";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DateChangeView picker = new DateChangeView(requireContext());
        // requireArguments throws when the dialog was opened without arguments.
        picker.setOldDate(requireArguments().getString("curDate"));
        AlertDialog dialog = new COUIAlertDialogBuilder(requireContext(), R.style.Ac_AlertDialog_DatePicker)
                .setTitle(R.string.ac_userinfo_user_profile_modify_birthday_title)
                .setView(picker)
                .setPositiveButton(R.string.ac_userinfo_save, (d, which) -> {
                    Bundle result = new Bundle();
                    result.putString(SELECT_DATE_RESULT, picker.getCurDate());
                    // Only a listener set on this same fragment manager under SELECT_DATE_RESULT
                    // receives the date.
                    getParentFragmentManager().setFragmentResult(SELECT_DATE_RESULT, result);
                })
                .setNegativeButton(R.string.ac_userinfo_cancel, null)
                .create();
        // The birthday is personal: no screenshots of it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return dialog;
    }
}
