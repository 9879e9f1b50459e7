package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavGraph;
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
 * starts at the page after them that the start intent's extras ask for, with its arguments: the
 * sign-up's last step for a sign-up ("from", with the account the first page took: "userName",
 * "countryCode", "processToken"), else the set password and birthday page ("processToken",
 * "newRegister"). A completed sign-up closes the login as the half-screen login's does
 * (OpenNoticeFragment).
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
        SessionViewModel viewModel = ViewModelProviders.of(this, mFactoryProvider.get()).get(SessionViewModel.class);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String from = args.getString("from");
        if (from != null) {
            viewModel.mFrom = from;
            viewModel.mUserName = args.getString("userName");
            viewModel.mCountryCode = args.getString("countryCode");
            viewModel.mProcessToken = args.getString("processToken");
        }
        if (savedInstanceState == null) {
            NavHostFragment host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.account_login_nav_host, host)
                    .setPrimaryNavigationFragment(host).commitNow();
            NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_account_login);
            if (from != null) {
                graph.setStartDestination(R.id.fragment_register_set_birthday_area_pass);
            }
            host.getNavController().setGraph(graph, args);
        }
        viewModel.mLoginRegisterProcessComplete.observe(this, complete -> {
            if (Boolean.TRUE.equals(complete) && getSupportFragmentManager().findFragmentByTag("OpenNoticeFragment") == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(OpenNoticeFragment.newInstance(), "OpenNoticeFragment").commitAllowingStateLoss();
            }
        });
    }
}
