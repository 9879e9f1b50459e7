package cachefactory;

import com.nearme.AppGateway;
import com.nearme.cache.Cache;

/** Stand-in for the maker's platform library: opens the app's file caches by name. */
public class CacheFactory {

    public Cache getFileCache(String name, long maxSize) {
        return AppGateway.getInstance().getCacheManager().getFileCache(name, maxSize, false, false);
    }
}
