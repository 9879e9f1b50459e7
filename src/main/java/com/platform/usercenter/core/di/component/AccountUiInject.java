package com.platform.usercenter.core.di.component;

import java.util.Collections;
import java.util.Map;

import dagger.MembersInjector;

/**
 * Injects the login's screens and pages with the injectors of the login screen's graph, each by
 * its class.
 */
public final class AccountUiInject {
    private static final AccountUiInject INSTANCE = new AccountUiInject();
    private Map<Class<?>, MembersInjector<?>> mInjectors = Collections.emptyMap();

    private AccountUiInject() {
    }

    public static AccountUiInject getInstance() {
        return INSTANCE;
    }

    void setInjectors(Map<Class<?>, MembersInjector<?>> injectors) {
        mInjectors = injectors;
    }

    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        // A class with no injected members has no injector, and nothing to inject.
        MembersInjector<Object> injector = (MembersInjector<Object>) mInjectors.get(target.getClass());
        if (injector != null) {
            injector.injectMembers(target);
        }
    }
}
