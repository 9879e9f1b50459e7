/*
 * Builds the navigation action from the birthday page to the date dialog, carrying the page's
 * current date under the key "curDate". The outer class has only a static factory, and the
 * action's constructor is package-private.
 */
package com.platform.usercenter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.R;

/** The actions of AccountSetPdBirthdayFragment in nav_account_login, as Safe Args writes them. */
public class AccountSetPdBirthdayFragmentDirections {
    private AccountSetPdBirthdayFragmentDirections() {
    }

    @NonNull
    public static ActionSetPwdBirthdayToDialogSelectDate actionSetPwdBirthdayToDialogSelectDate(@NonNull String curDate) {
        return new ActionSetPwdBirthdayToDialogSelectDate(curDate);
    }

    public static class ActionSetPwdBirthdayToDialogSelectDate implements NavDirections {
        /**
         * Filled once in the constructor; getArguments returns this same bundle on every call, and
         * a null date is stored as a null entry.
         */
        private final Bundle arguments = new Bundle();

        ActionSetPwdBirthdayToDialogSelectDate(String curDate) {
            arguments.putString("curDate", curDate);
        }

        @Override
        public int getActionId() {
            return R.id.action_set_pwd_birthday_to_dialog_select_date;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
