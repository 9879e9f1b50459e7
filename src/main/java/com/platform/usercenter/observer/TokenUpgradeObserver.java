package com.platform.usercenter.observer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

/**
 * An account with no token for the app yet gets one from the account's token ("upgrade_result");
 * refused because the account's own token no longer holds, the account signs in again.
 */
public class TokenUpgradeObserver {
    private final Fragment mFragment;

    public TokenUpgradeObserver(Fragment fragment) {
        mFragment = fragment;
    }

    public void launch(RefreshTokenViewModel viewModel, AccountInfo accountInfo, TokenInvalidationObserver tokenInvalidationObserver) {
        String packageName = GlobalReqPackageManager.getInstance().getPackageName();
        viewModel.refreshSecondaryToken(packageName, accountInfo, null).observe(mFragment, resource -> {
            if (Resource.isError(resource.status) && RefreshSecondaryTokenObserver.isTokenInvalid(resource.code)) {
                tokenInvalidationObserver.launch();
            } else if (!Resource.isLoading(resource.status)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("upgrade_result", Resource.isSuccessed(resource.status));
                mFragment.getParentFragmentManager().setFragmentResult("upgrade_result", bundle);
            }
        });
    }
}
