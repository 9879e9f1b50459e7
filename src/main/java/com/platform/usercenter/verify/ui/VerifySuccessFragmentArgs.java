/*
 * Reads the success page's Bundle after fromBundle checks that certificateStatus, realName and
 * idNumber are all present, so the getters' @NonNull holds for bundles built by
 * verifyActionFragmentVerifyMainToFragmentVerifySuccess.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** VerifySuccessFragment's arguments in verify_nav_graph, as Safe Args writes them. */
public class VerifySuccessFragmentArgs {
    private final Bundle arguments;

    private VerifySuccessFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static VerifySuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Checks the keys in order and reports the first one missing. An empty string passes,
        // because only null is rejected.
        for (String key : new String[]{"certificateStatus", "realName", "idNumber"}) {
            if (bundle.getString(key) == null) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing");
            }
        }
        return new VerifySuccessFragmentArgs(bundle);
    }

    @NonNull
    public String getCertificateStatus() {
        return arguments.getString("certificateStatus");
    }

    @NonNull
    public String getRealName() {
        return arguments.getString("realName");
    }

    @NonNull
    public String getIdNumber() {
        return arguments.getString("idNumber");
    }
}
