package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

/**
 * The account settings home (/user_info/home): the settings' navigation graph, starting on the
 * settings body. The body's requests to sign in and to sign out are answered here: the half-screen
 * login, and the logout dialog.
 */
@Route(path = "/user_info/home")
public class UserSettingActivity extends BaseAccountActivity {
    @Inject
    public ViewModelProvider.Factory mFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The account component hands its injectors out, the settings' ones too, as the login does.
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        UserInfoInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        SettingGuildViewModel viewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);
        viewModel.mClickLogin.observe(this, click -> {
            if (Boolean.TRUE.equals(click)) {
                viewModel.mClickLogin.setValue(false);
                ARouter.getInstance().build("/account/login/half_login").navigation(this);
            }
        });
        viewModel.mLoginOut.observe(this, logout -> {
            if (Boolean.TRUE.equals(logout)) {
                viewModel.mLoginOut.setValue(false);
                ARouter.getInstance().build("/apk/cloud_logout").navigation(this);
            }
        });
    }
}
