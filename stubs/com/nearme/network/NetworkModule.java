package com.nearme.network;

import com.nearme.AppGateway;
import com.nearme.cache.ICacheManager;

/** Stand-in for the maker's network library: its entry to the platform's caches. */
public final class NetworkModule {

    private NetworkModule() {
    }

    public static ICacheManager getCacheManager() {
        return AppGateway.getInstance().getCacheManager();
    }
}
