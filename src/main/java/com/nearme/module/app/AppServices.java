/*
 * Declares the app-wide accessors for cache, scheduling, networking, images, events, preferences,
 * transactions and logging, plus the build flavor and registration of AppStateListeners for
 * foreground/background changes.
 */
package com.nearme.module.app;

import com.nearme.cache.ICacheManager;
import com.nearme.event.IEventBus;
import com.nearme.imageloader.ImageLoader;
import com.nearme.log.ILogService;
import com.nearme.network.INetRequestEngine;
import com.nearme.scheduler.ISchedulers;
import com.nearme.sp.ISharedPreference;
import com.nearme.transaction.ITransactionManager;

public interface AppServices {

    ICacheManager getCacheManager();

    ISchedulers getSchedulers();

    INetRequestEngine getNetRequestEngine();

    ImageLoader getImageLoader();

    IEventBus getEventBus();

    ISharedPreference getSharedPreference2();

    ITransactionManager getTransactionManager();

    ILogService getLogService();

    Flavor getFlavor();

    void addListener(AppStateListener listener);

    void removeListener(AppStateListener listener);

}
