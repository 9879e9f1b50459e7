/*
 * Builds a CacheSource for a URL, passing along the caller's callback.
 */
package com.heytap.video.proxycache.storage;

import com.heytap.video.proxycache.SourceCallback;

public interface SourceFactory {
    CacheSource create(String url, SourceCallback callback);
}
