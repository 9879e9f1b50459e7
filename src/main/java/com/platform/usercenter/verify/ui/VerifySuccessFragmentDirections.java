/*
 * Builds the success page's two actions. One goes to the result page and uses the shared
 * VerifyResultFragmentArgs.bundle. The other goes back to the form with a fromType and an empty
 * ticket. Both wrap their id and Bundle in VerifyMainFragmentDirections.Action.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.platform.usercenter.verify.R;
import com.platform.usercenter.verify.data.AuthResultType;

/** The actions of VerifySuccessFragment in verify_nav_graph, as Safe Args writes them. */
public class VerifySuccessFragmentDirections {
    private VerifySuccessFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentVerifyRealNameResult(@NonNull AuthResultType type,
                                                                   @Nullable String authError) {
        // Action is package-private in VerifyMainFragmentDirections, so it is reachable only
        // because both classes share this package.
        return new VerifyMainFragmentDirections.Action(R.id.action_fragment_verify_real_name_result,
                VerifyResultFragmentArgs.bundle(type, authError));
    }

    @NonNull
    public static NavDirections verifyActionFragmentVerifySuccessToNavigationVerify(@NonNull String fromType) {
        Bundle args = new Bundle();
        args.putString("fromType", fromType);
        // With an empty ticket the form verifies through verifyWithNameCard, unless fromType is
        // the clear tag.
        args.putString("ticketNo", "");
        return new VerifyMainFragmentDirections.Action(
                R.id.verify_action_fragment_verify_success_to_navigation_verify, args);
    }
}
