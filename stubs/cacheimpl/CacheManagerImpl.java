/*
 * Hands out one FileCache per name, kept in the app's cache directory.
 */
package cacheimpl;

import android.content.Context;

import com.nearme.cache.Cache;
import com.nearme.cache.ICacheManager;
import com.nearme.common.util.AppUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the maker's platform library's cache manager: one file cache per name. */
public class CacheManagerImpl implements ICacheManager {

    private final Map<String, FileCache> caches = new ConcurrentHashMap<>();

    @Override
    public String getComponentName() {
        return "cache";
    }

    @Override
    public Cache getFileCache(String name, long maxSize, boolean encrypt, boolean compress) {
        Context context = AppUtil.getAppContext();
        return caches.computeIfAbsent(name, n -> new FileCache(new File(context.getCacheDir(), n), maxSize));
    }

    @Override
    public void tryRelease() {
        for (FileCache cache : caches.values()) {
            cache.releaseMemory();
        }
    }
}
