/*
 * Tracks cache files for reclaiming space: lookup by URL, adding, retaining and polling one out.
 */
package com.heytap.video.proxycache.storage;

import androidx.annotation.NonNull;

import java.util.List;

public interface CacheRecycler {
    List<CacheFile> findByUrl(String url);

    void add(@NonNull CacheFile f);
    void retain(@NonNull CacheFile f);

    CacheFile pollOldest();
}
