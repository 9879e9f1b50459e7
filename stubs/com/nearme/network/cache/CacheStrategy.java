package com.nearme.network.cache;

import java.util.Map;

/**
 * Stand-in for the maker's network library: how a GET may be answered from the engine's cache.
 * STANDERED keeps the server's Cache-Control max-age; FORCE_NETWORK never reads the cache; a
 * force-cache strategy answers from the cache for its own time, whatever the server said.
 */
public class CacheStrategy {

    public static final CacheStrategy STANDERED = new CacheStrategy(false, false, -1);
    public static final CacheStrategy FORCE_NETWORK = new CacheStrategy(true, false, -1);

    private final boolean forceNetwork;
    private final boolean forceCache;
    /** Milliseconds a response stays fresh; -1 when unknown. */
    private final long maxAgeMillis;

    private CacheStrategy(boolean forceNetwork, boolean forceCache, long maxAgeMillis) {
        this.forceNetwork = forceNetwork;
        this.forceCache = forceCache;
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean isForceNetwork() {
        return forceNetwork;
    }

    public boolean isForceCache() {
        return forceCache;
    }

    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    /** The strategy a response's headers give: its Cache-Control max-age, if any. */
    public static CacheStrategy parse(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && "Cache-Control".equalsIgnoreCase(e.getKey()) && e.getValue() != null) {
                    for (String part : e.getValue().split(",")) {
                        part = part.trim();
                        if (part.startsWith("no-store") || part.startsWith("no-cache")) {
                            return FORCE_NETWORK;
                        }
                        if (part.startsWith("max-age=")) {
                            try {
                                return new CacheStrategy(false, false, Long.parseLong(part.substring(8)) * 1000);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }
            }
        }
        return STANDERED;
    }

    public static class Builder {
        private long forceCacheMillis = -1;

        /** Answers from the cache for this many milliseconds. */
        public Builder forceCache(long millis) {
            forceCacheMillis = millis;
            return this;
        }

        public CacheStrategy build() {
            return forceCacheMillis > 0 ? new CacheStrategy(false, true, forceCacheMillis) : STANDERED;
        }
    }
}
