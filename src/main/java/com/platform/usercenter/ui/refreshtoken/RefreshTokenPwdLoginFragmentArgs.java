/*
 * Reads the password page's one required argument back from the Bundle that
 * RefreshTokenDispatchFragmentDirections builds, and checks it once, when the Bundle is wrapped.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** RefreshTokenPwdLoginFragment's arguments in nav_refresh_token, as Safe Args writes them. */
public class RefreshTokenPwdLoginFragmentArgs {
    private final Bundle arguments;

    private RefreshTokenPwdLoginFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static RefreshTokenPwdLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // A missing or null fromLogTag fails here, at wrapping time, which lets getFromLogTag be
        // declared @NonNull.
        if (bundle.getString("fromLogTag") == null) {
            throw new IllegalArgumentException("Required argument \"fromLogTag\" is missing");
        }
        return new RefreshTokenPwdLoginFragmentArgs(bundle);
    }

    @NonNull
    public String getFromLogTag() {
        // Reads the wrapped Bundle on each call.
        return arguments.getString("fromLogTag");
    }
}
