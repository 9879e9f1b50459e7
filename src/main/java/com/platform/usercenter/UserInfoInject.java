package com.platform.usercenter;

import java.util.Collections;
import java.util.Map;

import dagger.MembersInjector;

/**
 * Injects the account settings' pages with the injectors of the account component's graph, each by
 * its class.
 */
public final class UserInfoInject {
    private static final UserInfoInject INSTANCE = new UserInfoInject();
    private Map<Class<?>, MembersInjector<?>> mInjectors = Collections.emptyMap();

    private UserInfoInject() {
    }

    public static UserInfoInject getInstance() {
        return INSTANCE;
    }

    public void setInjectors(Map<Class<?>, MembersInjector<?>> injectors) {
        mInjectors = injectors;
    }

    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        MembersInjector<Object> injector = (MembersInjector<Object>) mInjectors.get(target.getClass());
        if (injector != null) {
            injector.injectMembers(target);
        }
    }
}
