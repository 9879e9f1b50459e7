/*
 * Keeps one process-wide list of DNS servers that outlives restarts through a file cache. The list
 * is loaded from disk once, when the class initialises. Callers read and change it through the
 * returned list, then call sortAndSave to order it by score and write it back. The disk cache is
 * opened lazily and the same instance serves both loading and saving.
 */
package app.dns;

import android.text.TextUtils;

import com.nearme.cache.Cache;
import com.nearme.network.NetworkModule;
import com.nearme.network.util.LogUtility;

import java.util.ArrayList;
import java.util.Collections;

public class DnsCache {

    /**
     * Shared mutable list: getServers and getServerList both hand out this same instance, and
     * sortAndSave locks on it.
     */
    private static ArrayList<DnsServer> servers;
    private static Cache diskCache;
    private static final String DISK_CACHE_NAME = "PUBLIC_DNS_SERVER_DISK_CACHE";
    private static final String DISK_CACHE_KEY = "KEY_PUBLIC_DNS";

    static {
        // When the disk cache cannot be opened, loadFromDisk returns null and an empty list is
        // used instead.
        servers = loadFromDisk();
        LogUtility.log("dns", "disk cache:" + servers);
        if (servers == null) {
            servers = new ArrayList<>();
            Collections.sort(servers);
        }
    }

    private static void saveToDisk(ArrayList<DnsServer> list) {
        Cache cache = openDiskCache(DISK_CACHE_NAME);
        if (cache != null) {
            cache.put(DISK_CACHE_KEY, list);
        }
    }

    public static ArrayList<DnsServer> getServers() {
        return servers;
    }

    private static Cache openDiskCache(String directory) {
        if (!TextUtils.isEmpty(directory)) {
            try {
                if (diskCache == null) {
                    // 15 MB
                    diskCache = NetworkModule.getCacheManager().getFileCache(directory,
                            15728640, false, false);
                }
                return diskCache;
            } catch (Throwable e) {
                // Any failure while opening is only printed and the method returns null, so
                // loading and saving then do nothing.
                e.printStackTrace();
            }
        }
        return null;
    }

    private static ArrayList<DnsServer> loadFromDisk() {
        Cache cache = openDiskCache(DISK_CACHE_NAME);
        if (cache != null) {
            return (ArrayList<DnsServer>) cache.get(DISK_CACHE_KEY);
        }

        return null;
    }

    /**
     * 按分数排序后写入磁盘缓存
     */
    public static void sortAndSave() {
        synchronized (servers) {
            Collections.sort(servers);
            saveToDisk(servers);
        }
    }

    public ArrayList<DnsServer> getServerList() {
        return servers;
    }
}
