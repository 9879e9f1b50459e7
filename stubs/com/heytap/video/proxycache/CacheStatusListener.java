package com.heytap.video.proxycache;

/** Stand-in for the video SDK's answer to a cache query (see ProxyService). */
public interface CacheStatusListener {
    void onCacheStatus(String url, boolean cached);
}
