/*
 * Exposes the refresh-token graph's global action to the verify-code login page by passing the
 * call to the dispatch fragment's generated directions.
 */
package com.platform.usercenter.diff.com;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragmentDirections;

/** The global actions of nav_refresh_token, as Safe Args writes them. */
public class NavRefreshTokenDirections {
    private NavRefreshTokenDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentLoginWithVerifyCode(boolean isShowTitle, @NonNull String accountType) {
        // Passes both arguments through unchanged, and the returned NavDirections carries them to
        // the destination.
        return RefreshTokenDispatchFragmentDirections.actionFragmentLoginWithVerifyCode(isShowTitle, accountType);
    }
}
