/*
 * Reads the birthday page's navigation arguments from a bundle: a required processToken string and
 * an optional newRegister flag. The bundle passed in is kept as it is.
 */
package com.platform.usercenter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** AccountSetPdBirthdayFragment's arguments in nav_account_login, as Safe Args writes them. */
public class AccountSetPdBirthdayFragmentArgs {
    private final Bundle arguments;

    private AccountSetPdBirthdayFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static AccountSetPdBirthdayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(AccountSetPdBirthdayFragmentArgs.class.getClassLoader());
        // A bundle without the processToken key fails here with IllegalArgumentException instead
        // of later in the page.
        if (!bundle.containsKey("processToken")) {
            throw new IllegalArgumentException("Required argument \"processToken\" is missing and does not have an android:defaultValue");
        }
        return new AccountSetPdBirthdayFragmentArgs(bundle);
    }

    @NonNull
    public String getProcessToken() {
        return arguments.getString("processToken");
    }

    public boolean getNewRegister() {
        // When the key is absent from the bundle, newRegister reads as true.
        return arguments.getBoolean("newRegister", true);
    }
}
