package com.platform.usercenter.observer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragment;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

/**
 * Renews the app's token from the account's. Renewed, or refused for another reason, the dispatch
 * page hears it as "second_token_result"; refused because the account's own token no longer
 * holds, the account signs in again ({@link TokenInvalidationObserver}).
 */
public class RefreshSecondaryTokenObserver {
    private final Fragment mFragment;

    public RefreshSecondaryTokenObserver(Fragment fragment) {
        mFragment = fragment;
    }

    public void launch(RefreshTokenViewModel viewModel, String packageName, AccountInfo accountInfo,
                       TokenInvalidationObserver tokenInvalidationObserver) {
        viewModel.refreshSecondaryToken(packageName, accountInfo, null).observe(mFragment, resource -> {
            if (Resource.isSuccessed(resource.status)) {
                result("re_secondary_success");
            } else if (Resource.isError(resource.status)) {
                if (isTokenInvalid(resource.code)) {
                    tokenInvalidationObserver.launch();
                } else {
                    result("re_secondary_fail:" + resource.code);
                }
            }
        });
    }

    static boolean isTokenInvalid(int code) {
        return code == RefreshTokenDispatchFragment.TOKEN_INVALIDATE || code == RefreshTokenDispatchFragment.REFRESH_TOKEN_INVALIDATE;
    }

    private void result(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("second_token_result", value);
        mFragment.getParentFragmentManager().setFragmentResult("second_token_result", bundle);
    }
}
