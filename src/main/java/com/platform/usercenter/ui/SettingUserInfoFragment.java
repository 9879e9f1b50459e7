/*
 * Shows the account's profile as two groups of rows in a RecyclerView, basic details first and
 * contact details second. The profile lives in the parent fragment's SettingGuildViewModel. Each
 * value of mUserInfoSingle rebuilds every row through showProfile, and a non-null profile read
 * from the local store is copied into that same LiveData. A phone or email row is marked as
 * conflicting when the profile carries a non-empty resolving URL for it, and tapping the conflict
 * link hands that URL to the account core provider that ARouter finds.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.adapter.UserInfoAdapter;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.ServiceParseInfo;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * My info's list: the account's profile as rows (name, birthday, gender, region; phone and email),
 * shared with its container ({@link SettingUserInfoContainerFragment}) through the container's
 * view model. A phone or email that another account also uses shows the conflict line, whose
 * link opens the server's page for it.
 */
public class SettingUserInfoFragment extends BaseUserInfoInjectFragment {

    /**
     * Each row carries one of these ids; only SERVICE_ID_MOBILE is compared later, in
     * openConflict, to choose the phone's URL over the email's.
     */
    private static final int SERVICE_ID_NAME = -111;
    private static final int SERVICE_ID_SEX = -112;
    /** The adapter shows this row's date with "/". */
    private static final int SERVICE_ID_BIRTHDAY = -113;
    private static final int SERVICE_ID_REGION = -114;
    private static final int SERVICE_ID_MOBILE = -115;
    private static final int SERVICE_ID_EMAIL = -116;

    @Inject
    public ViewModelProvider.Factory mFactory;

    private SettingGuildViewModel mViewModel;
    private UserInfoAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment, so this list and its container share one view model
        // instance; requireParentFragment throws when this fragment has no parent fragment.
        mViewModel = ViewModelProviders.of(requireParentFragment(), mFactory).get(SettingGuildViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_setting_user_info, container, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new UserInfoAdapter(requireContext(), R.layout.item_user_info_service, null);
        // Only the phone and email rows can show the link, because showProfile passes a conflict
        // URL only for them.
        mAdapter.setOnConflictClickListener((item, position) -> openConflict(item.serviceId));
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the container hands the profile it fetched; one found in the store comes from there
        mViewModel.queryLocal().observe(getViewLifecycleOwner(), info -> {
            if (info != null) {
                // A null result is skipped, so it never replaces a profile the container already
                // placed there.
                mViewModel.mUserInfoSingle.setValue(info);
            }
        });
        mViewModel.mUserInfoSingle.observe(getViewLifecycleOwner(), this::showProfile);
    }

    /**
     * Builds both groups from scratch on each call, so the rows always follow the latest profile.
     */
    private void showProfile(UserProfileInfo info) {
        ServiceGroup basic = new ServiceGroup(getString(R.string.ac_userinfo_myinfo_group_basic));
        basic.serviceList.add(row(SERVICE_ID_NAME, R.string.ac_userinfo_myinfo_name, info.getUserName(), null));
        basic.serviceList.add(row(SERVICE_ID_BIRTHDAY, R.string.ac_userinfo_myinfo_birthday, info.getBirthday(), null));
        basic.serviceList.add(row(SERVICE_ID_SEX, R.string.ac_userinfo_myinfo_sex, info.getSex(), null));
        basic.serviceList.add(row(SERVICE_ID_REGION, R.string.ac_userinfo_myinfo_region, info.getCountry(), null));
        ServiceGroup contact = new ServiceGroup(getString(R.string.ac_userinfo_myinfo_group_contact));
        contact.serviceList.add(row(SERVICE_ID_MOBILE, R.string.ac_userinfo_myinfo_mobile, info.getMaskedMobile(),
                info.getMobileConflictResolvingUrl()));
        contact.serviceList.add(row(SERVICE_ID_EMAIL, R.string.ac_userinfo_myinfo_email, info.getMaskedEmail(),
                info.getEmailConflictResolvingUrl()));
        // Both groups go through ServiceParseInfo.parse in this order, basic before contact, and
        // the result replaces the adapter's data.
        mAdapter.setDataList(ServiceParseInfo.parse(Arrays.asList(basic, contact)));
    }

    /**
     * Example: a phone row with a non-empty resolving URL gets conflict set to true plus the
     * conflict message and confirm text, while a null or empty URL leaves just the name and the
     * detail; a null detail becomes an empty string.
     */
    private ServiceGroup.ServiceListBean row(int serviceId, int name, String detail, String conflictUrl) {
        ServiceGroup.ServiceListBean row = new ServiceGroup.ServiceListBean(serviceId, getString(name),
                detail == null ? "" : detail);
        if (!TextUtils.isEmpty(conflictUrl)) {
            row.conflict = true;
            row.conflictMsg = getString(R.string.ac_userinfo_myinfo_conflict);
            row.conflictConfirm = getString(R.string.ac_userinfo_myinfo_conflict_confirm);
        }
        return row;
    }

    private void openConflict(int serviceId) {
        // Reads the profile held now, not the one the row was built from, so the URL opened is the
        // latest one.
        UserProfileInfo info = mViewModel.mUserInfoSingle.getValue();
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        // Does nothing when no profile is held yet or ARouter finds no account core provider.
        if (info == null || provider == null) {
            return;
        }
        // Any id other than SERVICE_ID_MOBILE opens the email's resolving URL.
        provider.startMelvoMexActivity(requireContext(), serviceId == SERVICE_ID_MOBILE
                ? info.getMobileConflictResolvingUrl() : info.getEmailConflictResolvingUrl());
    }
}
