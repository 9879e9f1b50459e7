/*
 * Hosts two child fragments, a basic user-info screen and a feedback area, and adds them only once
 * a user profile is available. onViewCreated watches the profile stored on the device and reacts
 * to its first value. A stored profile adds the children at once, while a null one starts a remote
 * query whose successful, non-null result is saved into the view model before the children are
 * added. The view model is built in onCreate from the injected factory, so it exists before
 * onViewCreated uses it.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Named;
import javax.inject.Inject;

public class SettingUserInfoContainerFragment extends BaseUserInfoInjectFragment {

    private static final String TAG = SettingUserInfoContainerFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory mFactory;

    private SettingGuildViewModel mViewModel;


    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOp;


    /**
     * replace swaps out whatever each container holds, so a repeated call leaves one child per
     * container instead of stacking them.
     */
    private void initFragment() {
        getChildFragmentManager().
                beginTransaction()
                .replace(R.id.container_basic_user_info, new SettingUserInfoFragment())
                .commit();


        // The routed fragment takes the feedback slot when the route yields one; otherwise a
        // FeedBackFragment is used.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/diff_oversea_op/marketing").navigation();

        if (null != fragment) {
            getChildFragmentManager().
                    beginTransaction()
                    .replace(R.id.user_feedback, fragment)
                    .commit();
        } else {
            getChildFragmentManager().
                    beginTransaction()
                    .replace(R.id.user_feedback, new FeedBackFragment())
                    .commit();
        }


    }

    private void queryUserInfo() {
        // Observed with the fragment, not its view, as lifecycle owner; only a success with data
        // leads to the children being added, and every other result is ignored.
        mViewModel.queryUserInfo(true).observe(this, result -> {
            if (Resource.isSuccessed(result.status) && (result.data != null)) {
                UCLogUtil.i(TAG, "getUserProfileInfo");
                // Stored before initFragment, so the profile is already in the view model when the
                // children are added.
                mViewModel.mUserInfoSingle.setValue(result.data);
                initFragment();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo_container_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UcNavigationUtils.activityContainMultiFragmentPage(null,
                view.findViewById(R.id.parent_container));


        // distinctUntilChanged drops repeats of an equal profile, and isLoaded below goes further
        // by acting on the first emission only.
        Transformations.distinctUntilChanged(mViewModel.queryLocal())
                .observe(getViewLifecycleOwner(), new Observer<UserProfileInfo>() {

                    // Belongs to this observer instance, so a recreated view gets a new observer
                    // that loads once more.
                    private boolean isLoaded = false;

                    @Override
                    public void onChanged(UserProfileInfo userProfileInfo) {
                        if (isLoaded) {
                            return;
                        }
                        isLoaded = true;

                        if (userProfileInfo == null) {
                            UCLogUtil.w(TAG, "userProfileInfo is null");
                            queryUserInfo();
                            return;
                        }

                        initFragment();

                    }
                });

    }
}
