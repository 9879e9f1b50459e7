/*
 * Wraps the Bundle of the birthday, area and password page and reads its one optional flag; there
 * are no required arguments to check.
 */
package com.platform.usercenter.ui.register;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** AccountSetBirthdayAreaPassFragment's arguments in nav_account_login, as Safe Args writes them. */
public class AccountSetBirthdayAreaPassFragmentArgs {
    private final Bundle arguments;

    private AccountSetBirthdayAreaPassFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static AccountSetBirthdayAreaPassFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets the class loader before wrapping, so that any Parcelable values in the Bundle can
        // be unparcelled by this module's classes.
        bundle.setClassLoader(AccountSetBirthdayAreaPassFragmentArgs.class.getClassLoader());
        return new AccountSetBirthdayAreaPassFragmentArgs(bundle);
    }

    public boolean getIsNewRegister() {
        // A missing key reads as true, so a navigation that passes no arguments treats the user as
        // newly registered; only an explicit false turns the flag off.
        return arguments.getBoolean("isNewRegister", true);
    }
}
