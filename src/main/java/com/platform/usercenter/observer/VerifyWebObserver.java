package com.platform.usercenter.observer;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;

/**
 * A sign-in the server wants verified first: its verify page opens in the account web page; a
 * passed verification comes back as a {@link UserLoginVerityEvent} with its ticket.
 */
public class VerifyWebObserver implements DefaultLifecycleObserver {
    private final Callback<UserLoginVerityEvent> mCallback;

    public VerifyWebObserver(Callback<UserLoginVerityEvent> callback) {
        mCallback = callback;
    }

    public void launch(Activity activity, String url) {
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        if (provider != null) {
            provider.startMelvoMexActivity(activity, url);
        }
    }
}
