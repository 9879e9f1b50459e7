/*
 * Binds eleven platform service interfaces to their implementations: files, stats, image loading,
 * logging, events, cache, schedulers, config, transactions, network and shared preferences. Each
 * one is registered under default_service_key with true as the last argument. No interface appears
 * twice, so that one key is all a lookup needs for these services.
 */
package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.service.ServiceRegistry;

public class ServiceInit_65c0f1b55e2c6875e6da5b590dba06ff {

    public static void init() {
        // To swap an implementation, replace the class in its entry and keep the interface and key
        // unchanged, because callers resolve by that pair.
        ServiceRegistry.register(com.nearme.file.IFileService.class, "default_service_key",
                fileimpl.FileServiceImpl.class, true);
        ServiceRegistry.register(com.nearme.stat.ICdoStat.class, "default_service_key",
                com.nearme.platform.stat.StatServiceImpl.class, true);
        ServiceRegistry.register(com.nearme.imageloader.ImageLoader.class, "default_service_key",
                com.nearme.imageloader.GlideImageLoader.class, true);
        ServiceRegistry.register(com.nearme.log.ILogService.class, "default_service_key",
                com.nearme.log.LogServiceImpl.class, true);
        ServiceRegistry.register(com.nearme.event.IEventBus.class, "default_service_key",
                com.nearme.event.EventBusImpl.class, true);
        ServiceRegistry.register(com.nearme.cache.ICacheManager.class, "default_service_key",
                cacheimpl.CacheManagerImpl.class, true);
        ServiceRegistry.register(com.nearme.scheduler.ISchedulers.class, "default_service_key",
                scheduling.SchedulersImpl.class, true);
        ServiceRegistry.register(com.nearme.config.IConfigXService.class, "default_service_key",
                com.nearme.platform.configx.ConfigXServiceImpl.class, true);
        // Both this entry and the ISchedulers entry take their implementation classes from the
        // scheduling package.
        ServiceRegistry.register(com.nearme.transaction.ITransactionManager.class, "default_service_key",
                scheduling.TransactionManagerImpl.class, true);
        ServiceRegistry.register(com.nearme.network.INetRequestEngine.class, "default_service_key",
                com.nearme.network.extend.NetRequestEngineImpl.class, true);
        ServiceRegistry.register(com.nearme.sp.ISharedPreference.class, "default_service_key",
                com.nearme.sp.SharedPreferenceImpl.class, true);
    }
}
