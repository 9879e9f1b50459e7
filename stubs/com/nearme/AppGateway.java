package com.nearme;

import com.heytap.cdo.component.service.ServiceRegistry;
import com.nearme.cache.ICacheManager;
import com.nearme.common.util.AppUtil;
import com.nearme.event.EventBusImpl;
import com.nearme.event.IEventBus;
import com.nearme.imageloader.GlideImageLoader;
import com.nearme.imageloader.ImageLoader;
import com.nearme.log.ILogService;
import com.nearme.log.LogServiceImpl;
import com.nearme.network.INetRequestEngine;
import com.nearme.network.extend.NetRequestEngineImpl;
import com.nearme.platform.stat.StatServiceImpl;
import com.nearme.scheduler.ISchedulers;
import com.nearme.sp.ISharedPreference;
import com.nearme.sp.SharedPreferenceImpl;
import com.nearme.stat.ICdoStat;
import com.nearme.transaction.ITransactionManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import cacheimpl.CacheManagerImpl;
import scheduling.SchedulersImpl;
import scheduling.TransactionManagerImpl;

/**
 * Stand-in for the maker's platform library's gateway: one instance of each platform service for
 * the whole app, the one the component registry holds (its own when the registry has none). init() starts the services that are components (IComponent.initial with the
 * app's context) and announces each to the callbacks registered before it. The event bus answers
 * under each name its callers use (event manager, state manager, event service, download manager).
 */
public final class AppGateway {

    /** Told of each platform component as init() starts it. */
    public interface ComponentCallback {
        void onComponentInit(IComponent component);
    }

    private static final AppGateway INSTANCE = new AppGateway();

    private final ISchedulers schedulers = service(ISchedulers.class, SchedulersImpl::new);
    private final ITransactionManager transactionManager = service(ITransactionManager.class, TransactionManagerImpl::new);
    private final INetRequestEngine networkEngine = service(INetRequestEngine.class, NetRequestEngineImpl::new);
    private final ICacheManager cacheManager = service(ICacheManager.class, CacheManagerImpl::new);
    private final ILogService logService = service(ILogService.class, LogServiceImpl::new);
    private final IEventBus eventBus = service(IEventBus.class, EventBusImpl::new);
    private final ImageLoader imageLoader = service(ImageLoader.class, GlideImageLoader::new);
    private final ISharedPreference sharedPreference = service(ISharedPreference.class, SharedPreferenceImpl::new);
    private final ICdoStat statService = service(ICdoStat.class, StatServiceImpl::new);
    private final List<ComponentCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;

    private AppGateway() {
    }

    /** The implementation the component registry holds for api, so both hand out one instance. */
    private static <T> T service(Class<T> api, Supplier<T> fallback) {
        T found = ServiceRegistry.getService(api);
        return found != null ? found : fallback.get();
    }

    public static AppGateway getInstance() {
        return INSTANCE;
    }

    public static AppGateway get() {
        return INSTANCE;
    }

    public void register(ComponentCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (IComponent component : new IComponent[]{logService, cacheManager, networkEngine}) {
            component.initial(AppUtil.getAppContext());
            for (ComponentCallback callback : callbacks) {
                callback.onComponentInit(component);
            }
        }
    }

    public ISchedulers getSchedulers() {
        return schedulers;
    }

    public ITransactionManager getTransactionManager() {
        return transactionManager;
    }

    public INetRequestEngine getNetRequestEngine() {
        return networkEngine;
    }

    public INetRequestEngine getNetworkEngine() {
        return networkEngine;
    }

    public ICacheManager getCacheManager() {
        return cacheManager;
    }

    public ILogService getLogService() {
        return logService;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ISharedPreference getSharedPreference() {
        return sharedPreference;
    }

    public ICdoStat getStatService() {
        return statService;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public IEventBus getEventManager() {
        return eventBus;
    }

    public IEventBus getStateManager() {
        return eventBus;
    }

    public IEventBus getEventService() {
        return eventBus;
    }

    public IEventBus getDownloadManager() {
        return eventBus;
    }
}
