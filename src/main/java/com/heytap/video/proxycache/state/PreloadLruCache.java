/*
 * Caches ProxyTask wrappers by string key, with lruKeys ordering keys from least to most recently
 * used. A put first recalculates the total size from live task sizes. It then evicts from the old
 * end until there is room, skipping tasks still in use and keeping at least keepCount keys, and
 * only then appends the new key. Evicted entries have their task released. get moves a key to the
 * recent end, and trimToSize evicts against maxSize with no minimum count.
 */
package com.heytap.video.proxycache.state;

import androidx.annotation.NonNull;

import com.heytap.video.proxycache.proxy.ProxyTask;
import com.heytap.video.proxycache.util.ProxyLog;

import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadLruCache {

    private static final String TAG = "PreloadLRUCache";
    private ConcurrentHashMap<String, CacheEntry> cache;
    private long currentSize;
    private int maxCount;
    private int keepCount;
    private long putSizeLimit;
    private long maxSize;
    /**
     * Head is the least recently used key; get and put move a key to the tail.
     */
    private Vector<String> lruKeys;

    private static final int DEFAULT_MAX_COUNT = 8;
    private static final int DEFAULT_CAPACITY = 12;


    public PreloadLruCache(int maxCount, int keepCount, long putSizeLimit, long maxSize) {
        this.maxCount = maxCount;
        this.keepCount = keepCount;
        this.putSizeLimit = putSizeLimit;
        this.maxSize = maxSize;
        cache = new ConcurrentHashMap<>(maxCount);
        lruKeys = new Vector<>();
    }

    /**
     * Runs before the map is updated, so the incoming entry cannot be chosen for eviction. An
     * existing key is taken out of lruKeys first and re-added at the tail.
     */
    private synchronized void putInternal(String key, CacheEntry entry, int kc, long pl) {

        if (cache.containsKey(key)) {
            lruKeys.remove(key);
        }
        // Entry sizes come from the tasks' current cache size and can grow, so the running total
        // is rebuilt rather than trusted.
        recalculateSize();
        ProxyLog.debugPlain(TAG, "before put current count (%d) currentCacheSize(%s)", lruKeys.size(), currentSize);

        trimTo(kc, pl);
        lruKeys.add(key);
        currentSize += entry.size();

        ProxyLog.debugPlain(TAG, "after put current count (%d) currentCacheSize(%s)", lruKeys.size(), currentSize);
    }

    private synchronized void trimTo(int keepCount, long putSizeLimit) {
        int index = 0;
        // Keeps evicting while the count is at maxCount or the size is over the limit, but never
        // below keepCount keys. It stops when every remaining key is in use. With maxCount 8 and 8
        // keys, one free entry goes, leaving 7 so the new key makes 8.
        while ((lruKeys.size() >= maxCount || currentSize > putSizeLimit) && lruKeys.size() > keepCount && index < lruKeys.size()) {
            String oldestKey = lruKeys.get(index);

            CacheEntry oldest = cache.get(oldestKey);
            // entries whose task is still in use are skipped
            if (oldest != null && oldest.getTask() != null && oldest.getTask().isInUse()) {
                index++;
                continue;
            }
            // index is not advanced after a removal because the next key shifts into this slot.
            oldestKey = lruKeys.remove(index);
            if (oldestKey != null) {
                ProxyLog.debug(TAG, "oldestKey(%s)", oldestKey);
                ProxyLog.skip("oldestKey(%s)", oldestKey);
                // entryRemoved releases the task and subtracts its size from currentSize.
                entryRemoved(cache.remove(oldestKey));
            }
        }
    }

    private void recalculateSize() {
        currentSize = 0;
        for (String key : cache.keySet()) {
            CacheEntry entry = cache.get(key);
            if (entry != null) {
                currentSize += entry.size();
            }
        }
    }

    public synchronized void trimToSize() {
        // keepCount 0 allows trimming all idle entries, though the count condition still uses
        // maxCount.
        trimTo(0, maxSize);
    }


    /**
     * size() reads the task's live cache size and is 0 when there is no task.
     */
    public static class CacheEntry {
        private ProxyTask task;

        public CacheEntry(ProxyTask task) {
            this.task = task;
        }

        private void release() {
            if (task != null) {
                task.release();
            }
        }

        public long size() {
            if (task != null) {
                return task.getCacheSize();
            }
            return 0;
        }

        public ProxyTask getTask() {
            return task;
        }
    }

    protected void entryRemoved(CacheEntry value) {
        if (value != null) {
            value.release();
            currentSize -= value.size();
        }
        ProxyLog.debugPlain(TAG, "entryRemoved current count (%d) currentCacheSize(%s)", lruKeys.size(), currentSize);
    }

    /**
     * Unlike eviction through trimTo, entries dropped here are not passed to entryRemoved.
     */
    public void evictAll() {
        lruKeys.clear();
        cache.clear();
        currentSize = 0;
    }

    /**
     * Returns null for a missing key. silent only suppresses the error log for that case.
     */
    public synchronized CacheEntry get(String key, boolean silent) {
        if (cache.containsKey(key) && cache.get(key) != null) {
            lruKeys.remove(key);
            lruKeys.add(key);
        } else if (!silent) {
            ProxyLog.error(TAG, "missing LRU:%s", key);
            ProxyLog.skip("missing LRU:%s", key);
        }
        return cache.get(key);
    }

    /**
     * Returns the previous value for the key, or null.
     */
    public synchronized CacheEntry put(String key, @NonNull CacheEntry value) {
        putInternal(key, value, keepCount, putSizeLimit);
        return cache.put(key, value);
    }

    public synchronized CacheEntry putIfAbsent(String key, @NonNull CacheEntry value) {
        putInternal(key, value, keepCount, putSizeLimit);
        return cache.putIfAbsent(key, value);
    }

    /**
     * The removed entry's task is not released here.
     */
    public synchronized void remove(String key) {
        CacheEntry remove = cache.remove(key);
        lruKeys.remove(key);
        if (remove != null) {
            currentSize -= remove.size();
        }
    }

    /**
     * This is the map's live view, not a copy.
     */
    public Collection<CacheEntry> values() {
        return cache.values();
    }

}
