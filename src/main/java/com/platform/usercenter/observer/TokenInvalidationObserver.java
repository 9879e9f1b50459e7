/*
 * Runs the sign-in-again flow for one account through a RefreshTokenViewModel shared across the
 * activity. launch() starts three observers tied to the fragment: the query of the account's token
 * status, the view model's success flag and its exist flag. Results go to the parent fragment
 * manager as "page_type" or "token_invalid_result", and the exist flag starts the launcher.
 */
package com.platform.usercenter.observer;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.TokenInvalidBean;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

/**
 * An account whose token no longer holds: asks the server why and how to sign in again, and
 * hands the page to the dispatch page ("page_type"); the sign-in again's end (signed in, or left
 * through the diff provider's logout page) comes back as "token_invalid_result".
 */
public class TokenInvalidationObserver {
    private static final String TAG = "TokenInvalidationObserver";
    private final ViewModelProvider.Factory mFactory;
    private final AccountInfo mAccountInfo;
    private final Fragment mFragment;
    private final IDiffProvider mDiffProvider;
    private final ActivityResultLauncher<Boolean> mLauncher;

    public TokenInvalidationObserver(ViewModelProvider.Factory factory, AccountInfo accountInfo, Fragment fragment,
                                     IDiffProvider diffProvider, ActivityResultLauncher<Boolean> launcher) {
        mFactory = factory;
        mAccountInfo = accountInfo;
        mFragment = fragment;
        mDiffProvider = diffProvider;
        mLauncher = launcher;
    }

    public void launch() {
        // Scoped to the activity, not the fragment, so values set here are seen by other pages
        // that fetch the same view model.
        RefreshTokenViewModel viewModel = ViewModelProviders.of(mFragment.requireActivity(), mFactory).get(RefreshTokenViewModel.class);
        // Only a true success sends a result: a TokenInvalidBean with its first flag set and the
        // others false.
        viewModel.mSuccess.observe(mFragment, success -> {
            if (Boolean.TRUE.equals(success)) {
                result(new TokenInvalidBean(true, false, false, false));
            }
        });
        viewModel.mExistLiveData.observe(mFragment, exist -> {
            if (!Boolean.TRUE.equals(exist)) {
                return;
            }
            // Passes the view model's frozen-account flag as the launcher's input.
            mLauncher.launch(viewModel.isFrozenAccountLogout);
        });
        viewModel.queryUserinfoToken(mAccountInfo).observe(mFragment, resource -> {
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                // Stored on the shared view model before "page_type" is sent, so the response is
                // already there when the parent reacts.
                viewModel.mQueryTokenResponse.setValue(resource.data);
                Bundle bundle = new Bundle();
                bundle.putString("page_type", resource.data.pageType);
                mFragment.getParentFragmentManager().setFragmentResult("page_type", bundle);
            } else if (Resource.isError(resource.status)) {
                UCLogUtil.e(TAG, "query userinfo token " + resource.code + " " + resource.message);
                result(new TokenInvalidBean(false, false, false, false));
            }
        });
    }

    private void result(TokenInvalidBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("token_invalid_result", bean);
        mFragment.getParentFragmentManager().setFragmentResult("token_invalid_result", bundle);
    }
}
