package com.nearme.selfcure.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.nearme.selfcure.entry.DefaultApplicationLike;
import com.nearme.selfcure.loader.CureLoader;

/**
 * Stand-in for the maker's self-cure library's Application (no patch loading): when the base
 * context is attached, the named loader creates the named delegate, and the Application's
 * lifecycle is forwarded to it.
 */
public abstract class CureApplication extends Application {

    private final int flags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean loadVerifyFlag;
    private DefaultApplicationLike delegate;

    protected CureApplication(int flags, String delegateClassName, String loaderClassName,
                              boolean loadVerifyFlag) {
        this.flags = flags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.loadVerifyFlag = loadVerifyFlag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        CureLoader loader;
        try {
            loader = (CureLoader) Class.forName(loaderClassName, false, getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create loader " + loaderClassName, e);
        }
        delegate = loader.createDelegate(this, delegateClassName, flags, loadVerifyFlag, elapsed, millis);
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }
}
