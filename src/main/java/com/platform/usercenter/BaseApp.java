package com.platform.usercenter;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.lang.reflect.Method;

/**
 * The account centre inside the app: its context and its router. {@link #init} runs once, when the
 * app registers the account centre with the account SDK.
 */
public final class BaseApp {
    private static final String TAG = "BaseApp";

    /** ARouter's own tables (its services), the app's (module "app") and the Google sign-in's. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$UserCenter_guge",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$UserCenter_guge",
    };

    public static Context mContext;

    private BaseApp() {
    }

    private static boolean sRouterReady;

    public static synchronized void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        if (sRouterReady) {
            return;
        }
        sRouterReady = true;
        registerRouteTables();
        ARouter.init((Application) mContext);
        // The account store takes its account from the database at its first lookup: from the start,
        // so that a page's first read (the logout's account) has it.
        ARouter.getInstance().navigation(IAccountCoreProvider.class);
        // The carrier pre-token watches the network from the account centre's start.
        AccountInject.getInstance().getClientComponent().trafficWork();
    }

    /**
     * ARouter finds its tables by scanning the app's dex files, which a JVM run has none of; its
     * build plugin registers them by name instead, as this does. They must be in before init, which
     * looks up ARouter's interceptor service.
     */
    private static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            UCLogUtil.e(TAG, "route tables not registered: " + e);
        }
    }
}
