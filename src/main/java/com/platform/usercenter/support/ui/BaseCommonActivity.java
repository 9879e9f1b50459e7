package com.platform.usercenter.support.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.platform.usercenter.account.support.R;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.ui.CustomToast;

/** A page of the account centre that shows its own dialogs over the caller. */
public class BaseCommonActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected Context getSelfContext() {
        return this;
    }

    /** True, after telling the user, when there is no network. */
    public boolean showNetErrorToast() {
        if (NetInfoHelper.isConnectNet(this)) {
            return false;
        }
        CustomToast.showToast(this, R.string.ac_account_boot_no_network);
        return true;
    }

    /** A page's dialogs close with their own buttons; the base holds none to remove. */
    protected void removeMyCurrentdialog() {
    }

    /** The base shows no loading dialog. */
    protected void hideLoadingDialog() {
    }
}
