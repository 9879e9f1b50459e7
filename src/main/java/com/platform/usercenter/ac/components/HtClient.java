package com.platform.usercenter.ac.components;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.components.provider.ComponentException;

/**
 * The account centre's engine as its pages see it: its context and its providers (the router's).
 */
public final class HtClient {
    private static final HtClient INSTANCE = new HtClient();
    private final ComponentService mComponentService = new ComponentService();

    private HtClient() {
    }

    public static HtClient get() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApp.mContext;
    }

    /** The pages need the engine started (the account SDK's registration starts it). */
    public void assertEngine() {
        if (BaseApp.mContext == null) {
            throw new IllegalStateException("account centre not started");
        }
    }

    public ComponentService getComponentService() {
        return mComponentService;
    }

    public static final class ComponentService {
        public <T> T getProvider(Class<T> type) throws ComponentException {
            T provider = ARouter.getInstance().navigation(type);
            if (provider == null) {
                throw new ComponentException("no provider " + type.getName());
            }
            return provider;
        }
    }
}
