/*
 * Keeps one cache file on disk as a set of written byte ranges, so pieces of a stream written out
 * of order can be read back only where data exists. Writes go through a pooled random-access
 * handle and then fold the new range into a sorted segment map; reads first ask that map how many
 * bytes are present at the position. Handles come from a static pool shared by every sink and
 * keyed by file path, so sinks on the same path share one open handle. The contiguous range
 * starting at offset 0 is copied into the CacheFile's cached size after each write and on release.
 */
package com.heytap.video.proxycache.storage;

import android.os.SystemClock;
import android.util.LruCache;

import com.heytap.video.proxycache.util.IoUtils;
import com.heytap.video.proxycache.util.ProxyLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.LogFormatter;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 使用okio将多个分段缓存写入同一个文件
 */
public class CacheSegmentSink {
    /**
     * Shared by all instances: up to 20 open handles, one per path, and any handle that leaves it
     * is closed.
     */
    private static final RandomAccessIOPool pool = new RandomAccessIOPool();

    private final CacheFile file;

    /**
     * Maps a range's start offset to its length. Ranges are merged when they touch or overlap, and
     * the map is guarded by this object's lock.
     */
    private final TreeMap<Long, Long> segments = new TreeMap<>();

    /**
     * Set once by close2; after that read2 and write2 return 0 without touching the file.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);


    private final LogFormatter formatter;

    public CacheSegmentSink(CacheFile file,LogFormatter formatter) {
        this.file = file;
        this.formatter = formatter;
        // Bytes already cached are taken to be the prefix starting at 0, so a file with cached
        // size 500 starts as {0=500}.
        if (file.getCachedSize() > 0) {
            segments.put(0L,file.getCachedSize());
        }
    }

    /**
     * With copy false the pooled open handle for the path is reused; with copy true a new handle
     * is always opened. Returns null if the file cannot be opened.
     */
    private OkRandomAccessFile openSegmentFile(boolean copy) {
        return pool.obtain(file.getFile(), file.getSize(), copy);
    }

    private String tag() {
        return formatter.format("CacheSegmentSink@" + Integer.toHexString(hashCode()));
    }

    public void release() {
        Map.Entry<Long, Long> first;
        synchronized (this) {
            first = segments.firstEntry();
        }
        // Only a range starting at 0 counts as the cached size; removing the pooled handle also
        // closes it.
        if (first != null && first.getKey() == 0) {
            file.setCachedSize(first.getValue());
        }
        pool.remove(file.getFile().getPath());
    }

    public CacheFile getFile() {
        return file;
    }

    public void close2() {
        // Only the first call acts; it closes the pooled handle, opening one first if none is
        // cached.
        if (closed.compareAndSet(false,true)){
            IoUtils.closeQuietly(openSegmentFile(false));
        }
    }

    private synchronized long availableLength(long position,long length){
        // The range at or before position is the only one that can contain it. With {0=100},
        // position 40 and length 100 give 60; position 100 gives 0.
        Map.Entry<Long, Long> first = segments.floorEntry(position);
        if (first == null) {
            return 0;
        }
        long start = first.getKey(),end = first.getKey() + first.getValue();
        if (position >= start && position < end) {
            return end - position >= length ? length : end - position;
        }
        return 0;
    }

    private synchronized boolean shouldReport(){
        boolean should = false;
        long current = SystemClock.uptimeMillis();
        if (current - lastProgressTime > 100) {
            lastProgressTime = current;
            should = true;
        }
        return should;
    }

    private long lastProgressTime = 0;

    public long read2(Buffer buffer, long position, long length) throws IOException {
        // Returns 0 when closed or nothing is cached at position, -1 when the file cannot be
        // opened, otherwise the bytes appended to buffer, at most length.
        if (closed.get()) {
            return 0;
        }
        OkRandomAccessFile file = openSegmentFile(false);
        if (file == null) {
            return -1;
        }
        long available = availableLength(position, length);
        if (available <= 0) {
            return 0;
        }
        long read = file.read3(buffer,position,available);
        // A read of nothing from a handle closed meanwhile, for instance by pool eviction, is
        // retried once on a freshly opened handle.
        if (read <= 0 && file.isClosed()) {
            file = openSegmentFile(true);
            read = file.read3(buffer,position,available);
        }
        if (read > 0) {
            this.file.touch(CacheFile.currentTime());
        }
        // Returns the handle to the pool; a handle closed since then is not stored.
        pool.recycle(file);
        return read;
    }

    private synchronized void addSegment(long start, long length) {
        // Merges the written range [start, start+length) into segments; an empty map just takes
        // it.
        if (segments.size() == 0) {
            segments.put(start, length);
            return;
        }
        if (segments.size() == 1) {
            //特殊处理，只有一个分片的情况，比较该分片和实际写入分片是否连接起来
            Map.Entry<Long, Long> first = segments.firstEntry();
            long s = first.getKey(),e = first.getValue();
            long[] acc = mergeRanges(start,length,s,e);
            // Disjoint ranges are both kept. When the merged start differs, the old key is removed
            // so the same bytes are not listed twice; otherwise put just overwrites the length.
            if (acc == null) {
                segments.put(start,length);
            } else if (acc[0] != s) {
                segments.remove(s);
                segments.put(acc[0],acc[1]);
            } else {
                segments.put(acc[0],acc[1]);
            }
        } else {
            //至少2个分片，看下写入的位置在哪里，可能包含在已有分片中
            Long lowerKey = segments.floorKey(start);
            if (lowerKey == null) {
                lowerKey = start;
            }
            long startKey = lowerKey;
            long endKey = start + length;
            SortedMap<Long, Long> subMap = segments.subMap(startKey, endKey);
            if (subMap == null || subMap.size() == 0) {
                segments.put(start,length);
            } else {
                // realEnd is the last byte of the last candidate. Example: segments {0=100,
                // 300=100}, write at 150 length 200: candidates are 0 and 300, realEnd is 399;
                // range 0 ends at 100, before 150, so it is skipped, 300 is absorbed, realStart
                // drops to 150, and the result is {0=100, 150=250}.
                long realEnd = segments.get(subMap.lastKey()) + subMap.lastKey() - 1;
                long realStart = subMap.firstKey();
                Set<Map.Entry<Long, Long>> entrySet = subMap.entrySet();
                //需要合并的区间
                Vector<Long> keysToCombine = new Vector<>();
                boolean addSegment = false;
                // Collection begins at the first range containing or touching start, or starting
                // after it. Every later range in subMap is then absorbed.
                for (Map.Entry<Long, Long> s : entrySet) {
                    if (!addSegment) {
                        realStart = s.getKey();
                        //找到的第一个
                        if (start <= s.getValue() + realStart) {
                            addSegment = true;
                            //发现包含、相接或在其后的分片
                            keysToCombine.add(s.getKey());
                        }
                    } else {
                        keysToCombine.add(s.getKey());
                    }
                }
                //合并
                for (Long key : keysToCombine) {
                    segments.remove(key);
                }
                //调整范围
                if (!addSegment || realStart > start) {
                    realStart = start;
                }
                // The merged range ends at the later of the last absorbed range and the write; its
                // length is inclusive end minus start plus one.
                long lastByte = endKey - 1;
                if (realEnd < lastByte) {
                    realEnd = lastByte;
                }
                segments.put(realStart,realEnd - realStart + 1);
            }
        }
    }

    /**
     * Uses the length of the range beginning at offset 0, if there is one, as the cached size.
     */
    public void updateFileLength(){
        Map.Entry<Long, Long> first;
        synchronized (this) {
            first = segments.firstEntry();
        }
        if (first == null || first.getKey() != 0) {
            return;
        }
        file.setCachedSize(first.getValue());
    }

    public long write2(Buffer buffer, long position, long length) throws IOException {
        // Returns 0 when closed or nothing was written, -1 when the file cannot be opened,
        // otherwise the bytes written, which are fewer than length when the write crosses the file
        // size.
        if (closed.get()) {
            return 0;
        }
        OkRandomAccessFile file = openSegmentFile(false);
        if (file == null) {
            return -1;
        }
        long written = file.write3(buffer,position,length);
        // Same single retry on a fresh handle as in read2.
        if (written <= 0 && file.isClosed()) {
            file = openSegmentFile(true);
            written = file.write3(buffer,position,length);
        }
        if (written > 0) {
            // Only bytes actually written are recorded, so a cut write adds a shorter range.
            addSegment(position,written);
            updateFileLength();
            this.file.touch(CacheFile.currentTime());
        }
        pool.recycle(file);
        return written;
    }

    /**
     * Wraps one RandomAccessFile with an okio sink and source built on its descriptor, so both
     * move the same file pointer; this is why each read and write flushes and drops read-ahead
     * before seeking. limit is the full file size and bounds all positions.
     */
    private static class OkRandomAccessFile implements Closeable{
        private static final String TAG = "OkRandomAccessFile";
        private final RandomAccessFile file;
        private final String path;

        private BufferedSink sink;

        private BufferedSource source;

        private final long limit;

        /**
         * Running total of what read3 returned; isFull compares it with limit.
         */
        private long size;

        private boolean closed = false;

        public OkRandomAccessFile(File file,long limit) throws FileNotFoundException {
            this.file = new RandomAccessFile(file,"rw");
            path = file.getAbsolutePath();
            this.limit = limit;
        }

        private void flush() throws IOException {
            getSink().flush();
        }

        private boolean seekTo(long position) throws IOException {
            // Skips the seek when the pointer already sits at position.
            if (position == file.getFilePointer()) {
                return true;
            }
            if (position < 0 && position > limit) {
                return false;
            }
            file.seek(position);
            return true;
        }
        private BufferedSink getSink() throws IOException {
            if (sink == null){
                sink = Okio.buffer(Okio.sink(new FileOutputStream(file.getFD())));
            }
            return sink;
        }
        private BufferedSource getSource() throws IOException {
            if (source == null) {
                source = Okio.buffer(Okio.source(new FileInputStream(file.getFD())));
            }
            return source;
        }

        private void addBytes(long size) {
            this.size += size;
        }
        public String getPath2() {
            return path;
        }

        public synchronized boolean isClosed() {
            return closed;
        }

        public synchronized boolean isFull(){
            return size >= limit;
        }

        @Override
        public synchronized void close() throws IOException {
            if (closed) {
                return;
            }
            closed = true;
            try {
                if (sink != null) {
                    sink.flush();
                    sink.close();
                    sink = null;
                }
            } catch (Exception ignored) {
            }

            try {
                if (source != null) {
                    source.close();
                    sink = null;
                }
            } catch (Exception ignored) {
            }
            file.close();
        }

        public synchronized long read3(Buffer buffer, long position, long length) throws IOException {
            // Returns -1 when closed, when position is outside 0 to limit-1, or at end of file;
            // otherwise up to length bytes appended to buffer.
            if (closed) {
                return -1;
            }
            if (position < 0 || position >= limit) {
                return -1;
            }
            // Pending writes must reach the file before the same bytes are read.
            flush();
            // Bytes the source read ahead belong to the old position: dropped, the file pointer is
            // again the next byte the source delivers.
            getSource().getBuffer().clear();
            if (seekTo(position)) {
                long ret = getSource().read(buffer,length);
                addBytes(ret);
                return ret;
            } else {
                return -1;
            }
        }

        /**
         * Returns 0 when closed or when position is at or past limit. A write crossing limit is
         * cut: limit 1000, position 900, length 300 writes 100. Bytes stay in the sink buffer
         * until the next read or write, flush or close.
         */
        public synchronized long write3(Buffer buffer, long position, long length) throws IOException {
            if (closed){
                return 0;
            }
            if (position >= limit) {
                //Range越界
                return 0;
            }
            if (position + length > limit){
                length = limit - position;
            }
            // Earlier buffered writes must reach the file at their own offset before this seek.
            flush();
            if (seekTo(position)) {
                getSink().write(buffer,length);
                return length;
            } else {
                ProxyLog.debugPlain(TAG,"write fail file = %s",path);
                return 0;
            }
        }
    }

    private static class RandomAccessIOPool {

        /**
         * LruCache calls entryRemoved on eviction, explicit remove and replacement by put, so each
         * handle that leaves the cache is closed.
         */
        LruCache<String, OkRandomAccessFile> cache = new LruCache<String, OkRandomAccessFile>(20) {
            @Override
            protected void entryRemoved(boolean evicted, String key, OkRandomAccessFile oldValue, OkRandomAccessFile newValue) {
                IoUtils.closeQuietly(oldValue);
            }
        };

        synchronized OkRandomAccessFile obtain(File file,long limit, boolean copy) {
            OkRandomAccessFile ram = null;
            if (!copy) {
                ram = cache.get(file.getAbsolutePath());
                if (ram != null){
                    // A cached handle that was already closed is dropped and a new one opened.
                    if (ram.isClosed()) {
                        cache.remove(file.getAbsolutePath());
                    } else {
                        return ram;
                    }
                }
            }
            try {
                return new OkRandomAccessFile(file,limit);
            } catch (FileNotFoundException e) {
                ProxyLog.debugPlainWithThrowable("RandomAccessIOPool",e,"file = %s",file.getAbsolutePath());
                return null;
            }
        }


        synchronized void recycle(OkRandomAccessFile io) {
            if (io.isClosed()) {
                //关闭的，不再回收
                return;
            }
            if (io.isFull()) {
                remove(io.getPath2());
            }
            // Putting a different handle under the same path replaces the earlier one, which the
            // cache then closes.
            cache.put(io.getPath2(),io);
        }

        synchronized void remove(String path) {
            cache.remove(path);
        }
    }


    /**
     * 两个区间相连或相交时返回合并后的{起点, 长度}，否则返回null
     */
    private long[] mergeRanges(long start, long length, long start2, long length2) {
        // Ranges that only touch count as joined: {0,100} with {100,50} gives {0,150}, while
        // {0,100} with {101,10} gives null.
        long end = start + length, end2= start2+length2;
        if (end < start2 || start > end2) {
            return null;
        }
        long s = start < start2 ? start: start2;
        long e = end > end2 ? end: end2;
        return new long[]{s,e-s};
    }
}
