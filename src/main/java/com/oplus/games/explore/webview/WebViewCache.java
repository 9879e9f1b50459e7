/*
 * Process-wide cache behind the web client configuration. It creates a 20 MB file cache the first
 * time get or put is called. The singleton factory ignores its Context argument, which is why
 * getInstance passes null.
 */
package com.oplus.games.explore.webview;

import android.content.Context;

import webclient.WebClientConfig;

import com.nearme.cache.Cache;
import com.nearme.common.util.Singleton;

/**
 * Webview cache service.
 */
public class WebViewCache implements WebClientConfig {
    /**
     * volatile so the double-checked locking in initCache lets other threads see a fully built
     * cache.
     */
    private volatile Cache cache = null;
    private static Singleton<WebViewCache, Context> instanceSingleton = new Singleton<WebViewCache, Context>() {
        @Override
        protected WebViewCache create(Context context) {
            return new WebViewCache();
        }
    };

    public static WebViewCache getInstance() {
        return instanceSingleton.getInstance(null);
    }

    private WebViewCache() {
    }

    private void initCache() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    // Size limit 20 * 1024 * 1024 = 20,971,520 bytes.
                    cache = new cachefactory.CacheFactory().getFileCache("Games_WebView", 20 * 1024 * 1024);
                }
            }
        }
    }

    @Override
    public <K, V> V get(K key) {
        initCache();
        return cache.get(key);
    }

    @Override
    public <K, V> void put(K key, V val) {
        initCache();
        cache.put(key, val);
    }

    @Override
    public <K> void put(K key, K val, int cacheTime) {
        initCache();
        cache.put(key, val, cacheTime);
    }

    @Override
    public <K> void remove(K key) {// do nothing
    }
}
