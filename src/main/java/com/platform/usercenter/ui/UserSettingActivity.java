package com.platform.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

/**
 * The account settings home (/user_info/home): the settings' navigation graph, starting on the
 * settings body. The body's requests to sign in and to sign out are answered here: the half-screen
 * login, and the logout dialog. Signed out there, the body shows afresh, signed out.
 */
@Route(path = "/user_info/home")
public class UserSettingActivity extends BaseAccountActivity {
    private static final int REQUEST_LOGOUT = 1;
    @Inject
    public ViewModelProvider.Factory mFactory;
    private SettingGuildViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The account component hands its injectors out, the settings' ones too, as the login does.
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        UserInfoInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        SettingGuildViewModel viewModel = mViewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);
        viewModel.mClickLogin.observe(this, click -> {
            if (Boolean.TRUE.equals(click)) {
                viewModel.mClickLogin.setValue(false);
                ARouter.getInstance().build("/account/login/half_login").navigation(this);
            }
        });
        viewModel.mLoginOut.observe(this, logout -> {
            if (Boolean.TRUE.equals(logout)) {
                viewModel.mLoginOut.setValue(false);
                ARouter.getInstance().build("/apk/cloud_logout").navigation(this, REQUEST_LOGOUT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGOUT && resultCode == RESULT_OK) {
            // The body leaves at once, so that it asks nothing more with the old token.
            getSupportFragmentManager().beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentById(R.id.user_setting_nav_host)).commitNow();
            showBodySignedOut();
        }
    }

    /** A new body, signed out, once the store has let the account go. */
    private void showBodySignedOut() {
        IAccountCoreProvider core = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        if (core.account() != null || core.checkHasAccount()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::showBodySignedOut, 100);
            return;
        }
        mViewModel.mUserInfoSingle.setValue(null);
        NavHostFragment body = NavHostFragment.create(R.xml.user_setting_nav_graph);
        getSupportFragmentManager().beginTransaction().replace(R.id.user_setting_nav_host, body)
                .setPrimaryNavigationFragment(body).commitNow();
    }
}
