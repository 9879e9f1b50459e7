package com.platform.usercenter.uws;

import com.platform.usercenter.preload.data.api.IPreloadManager;

/**
 * The page preloaders the app installs. The app installs none: each page loads as it comes.
 */
public final class UwsPreloadManager {
    private static final UwsPreloadManager INSTANCE = new UwsPreloadManager();

    private IPreloadManager.IPreloadResManager mPreloadResManager;
    private IPreloadManager.IParallelManager mParallelManager;

    public static UwsPreloadManager getInstance() {
        return INSTANCE;
    }

    public IPreloadManager.IPreloadResManager getPreloadResManager() {
        return mPreloadResManager;
    }

    public IPreloadManager.IParallelManager getParallelManager() {
        return mParallelManager;
    }
}
