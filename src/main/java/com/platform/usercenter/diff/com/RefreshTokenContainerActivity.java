package com.platform.usercenter.diff.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.platform.usercenter.AccountInject;
import com.platform.usercenter.core.di.component.AccountUiInject;

/**
 * The host of the token refresh (nav_refresh_token): what the diff provider opens when an account
 * page hears that the token expired. Its pages take the login's graph, as the login's do.
 */
public class RefreshTokenContainerActivity extends AppCompatActivity {

    public static void start(Activity activity, @Nullable Bundle extras) {
        Intent intent = new Intent(activity, RefreshTokenContainerActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create()
                .injectComponent(AccountUiInject.getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_token);
    }
}
