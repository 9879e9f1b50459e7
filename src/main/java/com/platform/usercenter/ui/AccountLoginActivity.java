package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.account.R;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * The full-screen login's host (nav_account_login). Its first pages are not in the app: the graph
 * starts at the sign-up's set password and birthday page, with the login's process token and
 * whether the account is new from the start intent's extras. A completed sign-up closes the login
 * as the half-screen login's does (OpenNoticeFragment).
 */
public class AccountLoginActivity extends BaseAccountActivity {
    @Inject
    Provider<ViewModelProvider.Factory> mFactoryProvider;
    @Inject
    Provider<IDiffProvider> mDiffProvider;
    @Inject
    ARouter mRouter;
    @Inject
    IAccountProvider mAccountProvider;
    @Inject
    @Named("is_exp")
    boolean mIsExp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        AccountUiInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            NavHostFragment host = NavHostFragment.create(R.xml.nav_account_login, args);
            getSupportFragmentManager().beginTransaction().replace(R.id.account_login_nav_host, host)
                    .setPrimaryNavigationFragment(host).commitNow();
        }
        SessionViewModel viewModel = ViewModelProviders.of(this, mFactoryProvider.get()).get(SessionViewModel.class);
        viewModel.mLoginRegisterProcessComplete.observe(this, complete -> {
            if (Boolean.TRUE.equals(complete) && getSupportFragmentManager().findFragmentByTag("OpenNoticeFragment") == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(OpenNoticeFragment.newInstance(), "OpenNoticeFragment").commitAllowingStateLoss();
            }
        });
    }
}
