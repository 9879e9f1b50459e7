package com.nearme.cache;

import com.nearme.IComponent;

/** Stand-in for the maker's platform library: hands out named caches and frees memory on demand. */
public interface ICacheManager extends IComponent {

    /**
     * A cache kept in files under the app's cache folder, in the named folder, holding at most
     * maxSize bytes (the oldest entries go first).
     */
    Cache getFileCache(String name, long maxSize, boolean encrypt, boolean compress);

    /** Drops what the caches hold in memory. */
    void tryRelease();
}
