/*
 * Reads the result page's Bundle. fromBundle accepts it only when type holds an AuthResultType,
 * and authError stays optional. The static bundle method is the one writer of these keys for
 * VerifyFragment.navigation and VerifySuccessFragmentDirections, so both callers produce the same
 * layout.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.platform.usercenter.verify.data.AuthResultType;

/** VerifyResultFragment's arguments in verify_nav_graph, as Safe Args writes them. */
public class VerifyResultFragmentArgs {
    private final Bundle arguments;

    private VerifyResultFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * The type is stored as a Serializable enum. authError may be null, and VerifyFragment passes
     * null for every outcome except a verify failure with an error payload.
     */
    static Bundle bundle(@NonNull AuthResultType type, @Nullable String authError) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("authError", authError);
        return args;
    }

    @NonNull
    public static VerifyResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // instanceof is false for null, so this check rejects both a missing key and a value of
        // another type.
        if (!(bundle.getSerializable("type") instanceof AuthResultType)) {
            throw new IllegalArgumentException("Required argument \"type\" is missing");
        }
        return new VerifyResultFragmentArgs(bundle);
    }

    @NonNull
    public AuthResultType getType() {
        return (AuthResultType) arguments.getSerializable("type");
    }

    @Nullable
    public String getAuthError() {
        // Returns null when the key is absent or was stored as null.
        return arguments.getString("authError");
    }
}
