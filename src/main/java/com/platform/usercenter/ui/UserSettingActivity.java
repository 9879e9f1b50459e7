package com.platform.usercenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.ac.utils.BroadcastHelper;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

/**
 * The account settings home (/user_info/home): the settings' navigation graph, starting on the
 * settings body. The body's requests to sign in and to sign out are answered here: the half-screen
 * login, and the logout dialog. Signed in at the login, or out anywhere (that dialog, the token
 * refresh), as their broadcasts tell, the body shows afresh once the page is in view again.
 */
@Route(path = "/user_info/home")
public class UserSettingActivity extends BaseAccountActivity {
    @Inject
    public ViewModelProvider.Factory mFactory;
    private SettingGuildViewModel mViewModel;
    private final MutableLiveData<Boolean> mSignedIn = new MutableLiveData<>();
    private final BroadcastReceiver mAccountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.ACTION_ACCOUNT_LOGOUT.equals(intent.getAction())) {
                mSignedIn.setValue(false);
            } else if (intent.getIntExtra(SendBroadCastHelper.EXTRA_CODE, 0) == SendBroadCastHelper.LOGIN_SUCCESS) {
                mSignedIn.setValue(true);
            }
        }
    };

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
                ARouter.getInstance().build("/apk/cloud_logout").navigation(this);
            }
        });
        mSignedIn.observe(this, this::showBody);
        IntentFilter filter = new IntentFilter(BroadcastHelper.ACTION_ACCOUNT_LOGOUT);
        filter.addAction(SendBroadCastHelper.ACTION_LOGIN_RESULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(mAccountReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAccountReceiver);
        super.onDestroy();
    }

    /**
     * The body leaves at once, so that it asks nothing more with the old account; a new one shows
     * once the store has the account as the sign-in or sign-out left it.
     */
    private void showBody(boolean signedIn) {
        Fragment old = getSupportFragmentManager().findFragmentById(R.id.user_setting_nav_host);
        if (old != null) {
            getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        }
        IAccountCoreProvider core = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        if ((core.account() != null) != signedIn || core.checkHasAccount() != signedIn) {
            // Asked again while no later sign-in or sign-out came; a page over this one keeps it till this one shows.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (Boolean.valueOf(signedIn).equals(mSignedIn.getValue())) {
                    mSignedIn.setValue(signedIn);
                }
            }, 100);
            return;
        }
        mViewModel.mUserInfoSingle.setValue(null);
        NavHostFragment body = NavHostFragment.create(R.xml.user_setting_nav_graph);
        getSupportFragmentManager().beginTransaction().replace(R.id.user_setting_nav_host, body)
                .setPrimaryNavigationFragment(body).commitNow();
    }
}
