/*
 * Builds the two navigation actions that leave the refresh-token dispatch page. Each factory packs
 * its arguments into a Bundle under fixed keys and pairs that Bundle with an action id, which
 * NavController reads when navigating. The key strings must match the names that the destination's
 * Args class reads, such as fromLogTag in RefreshTokenPwdLoginFragmentArgs.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.diff.com.R;

/** The actions of RefreshTokenDispatchFragment in nav_refresh_token, as Safe Args writes them. */
public class RefreshTokenDispatchFragmentDirections {
    /**
     * Never instantiated; only the static factories are used.
     */
    private RefreshTokenDispatchFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentLoginWithVerifyCode actionFragmentLoginWithVerifyCode(boolean isShowTitle, @NonNull String accountType) {
        return new ActionFragmentLoginWithVerifyCode(isShowTitle, accountType);
    }

    @NonNull
    public static ActionFragmentLoginWithPassword actionFragmentLoginWithPassword(@NonNull String fromLogTag) {
        return new ActionFragmentLoginWithPassword(fromLogTag);
    }

    /**
     * The Bundle is filled once in the constructor, and getArguments returns that same object each
     * time.
     */
    public static class ActionFragmentLoginWithVerifyCode implements NavDirections {
        private final Bundle arguments = new Bundle();

        ActionFragmentLoginWithVerifyCode(boolean isShowTitle, String accountType) {
            // Both values are stored even when false or empty; the destination reads them back by
            // these exact key strings.
            arguments.putBoolean("isShowTitle", isShowTitle);
            arguments.putString("accountType", accountType);
        }

        @Override
        public int getActionId() {
            // The action id from the navigation graph; navigation finds the destination from it.
            return R.id.action_fragment_login_with_verify_code;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    public static class ActionFragmentLoginWithPassword implements NavDirections {
        private final Bundle arguments = new Bundle();

        ActionFragmentLoginWithPassword(String fromLogTag) {
            // RefreshTokenPwdLoginFragmentArgs.fromBundle throws when this key is null, so the
            // factory's @NonNull parameter is what keeps that navigation valid.
            arguments.putString("fromLogTag", fromLogTag);
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_login_with_password;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
