package com.platform.usercenter;

import com.platform.usercenter.core.di.component.AccountUiInject;

/** Injects the account settings' pages: their injectors stand in the account component's graph. */
public final class UserInfoInject {
    private static final UserInfoInject INSTANCE = new UserInfoInject();

    private UserInfoInject() {
    }

    public static UserInfoInject getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        AccountUiInject.getInstance().inject(target);
    }
}
