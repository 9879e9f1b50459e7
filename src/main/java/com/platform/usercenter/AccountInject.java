/*
 * Builds one account client component on first use and hands it out. The component is created with
 * whatever BaseApp.mContext holds at that first getInstance call.
 */
package com.platform.usercenter;

import com.platform.usercenter.core.di.component.AccountClientComponent;
import com.platform.usercenter.core.di.component.DaggerAccountClientComponent;

/** The login's graph, made once the account centre has its context. */
public final class AccountInject {
    private static volatile AccountInject sInstance;
    private final AccountClientComponent mClientComponent;

    private AccountInject() {
        mClientComponent = new DaggerAccountClientComponent(BaseApp.mContext);
    }

    public static AccountInject getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (AccountInject.class) {
                if (sInstance == null) {
                    sInstance = new AccountInject();
                }
            }
        }
        return sInstance;
    }

    public AccountClientComponent getClientComponent() {
        return mClientComponent;
    }
}
