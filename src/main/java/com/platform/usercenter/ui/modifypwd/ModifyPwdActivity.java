package com.platform.usercenter.ui.modifypwd;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.ui.BaseAccountActivity;

/**
 * Change password (/user_info/modify/password): the graph of the password form and its success
 * page. The intent's extras (an optional "processToken") are the form's arguments.
 */
@Route(path = "/user_info/modify/password")
public class ModifyPwdActivity extends BaseAccountActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The account component hands its injectors out, the password pages' too.
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.xml.modify_pwd_nav_graph, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commit();
        }
    }
}
