package com.platform.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Inject;
import javax.inject.Named;

import userinfo.router.RouterPaths;

/**
 * The account settings' login-security page (the graph's fragment_login_security, opened by the
 * settings home's security centre for a signed-in account): the security score the home hands in
 * under SAFE_SCORE, and the change-password row, which opens /user_info/modify/password.
 */
public class SecurityCenterFragment extends BaseUserInfoInjectFragment {

    private static final String SCORE_KEY = "SAFE_SCORE";

    @Inject
    ViewModelProvider.Factory mFactory;

    @Inject
    @Named("need_screen_pass")
    boolean mHasNeedScreenPass;

    @Inject
    @Named("package_name_md5")
    String packageName;

    @Inject
    IAccountProvider mAccountProvider;

    @Inject
    @Named("is_open")
    boolean mIsOpen;

    @Inject
    @Named("is_exp")
    boolean mIsExp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_security_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The home has a score only when the server was asked for one; without it, as on the
        // home when that request fails, the line asks to check the account's security.
        String score = getArguments() == null ? null : getArguments().getString(SCORE_KEY);
        TextView scoreView = view.findViewById(R.id.security_score);
        scoreView.setText(TextUtils.isEmpty(score) ? getString(R.string.ac_userinfo_security_center)
                : getString(R.string.ac_userinfo_safe_center_des, score));
        view.findViewById(R.id.modify_pwd_layout).setOnClickListener(v ->
                ARouter.getInstance().build(RouterPaths.modifyPasswordPath).navigation(requireContext()));
    }
}
