/*
 * Reads and writes one cached resource at byte positions through okio Buffers, reports which range
 * is available and whether it is complete, and is opened and closed around use. CacheInfo's
 * mimeType is volatile so updates are seen across threads.
 */
package com.heytap.video.proxycache.storage;

import java.io.IOException;

import okio.Buffer;

public interface CacheSource {

    class CacheInfo{
        public String url;
        public String name;
        public long length;
        public volatile MimeType mimeType;
    }

    boolean isAvailable();

    long read(Buffer buffer, long position, long length) throws IOException;

    long write(Buffer buffer, long position, long length) throws IOException;

    void clearCache();

    void close();

    long[] availableRange(long position,long length);

    boolean isCompleted();

    CacheInfo getFile();

    long getLength();

    boolean isOpen();

    void open();

}
