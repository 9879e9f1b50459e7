/*
 * Tracks cache files against a byte budget, split by last access into files touched within the
 * last day and older ones, each held in a TreeSet ordered by compare. Adding a file charges its
 * size; when the budget reaches zero or less, files are polled from the older set and then the
 * recent one until it is positive again, and completed ones among them are deleted from disk.
 * findByUrl hands matching files back and stops tracking them.
 */
package com.heytap.video.proxycache.storage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class LatestCacheRecycler implements CacheRecycler,Comparator<CacheFile> {
    private static final String TAG = "LastestCacheRecycler";
    /**
     * One day in seconds; last access times are compared in seconds.
     */
    private static  final long RECENT_WINDOW_SECONDS = 24 * 60 * 60;
    /**
     * Capacities under 1 MiB are raised to it.
     */
    private static  final long MIN_CAPACITY = 1024 * 1024;
    private final long capacity;
    /**
     * Capacity minus the sizes of tracked files; may go negative until eviction runs.
     */
    private long available;
    private final TreeSet<CacheFile> oldFiles;
    private final TreeSet<CacheFile> recentFiles;

    public LatestCacheRecycler(long capacity) {
        if (capacity < MIN_CAPACITY) {
            capacity = MIN_CAPACITY;
        }
        this.capacity = capacity;
        this.available = capacity;
        oldFiles = new TreeSet<>(this);
        recentFiles = new TreeSet<>(this);
    }

    private void deleteFile(CacheFile f) {
        // Only completed files are deleted from disk.
        if (f.isCompleted()) {
            File file = f.getFile();
            if (file != null) {
                file.delete();
            }
        }
    }

    private void collectByUrl(TreeSet<CacheFile> files, String url, List<CacheFile> group) {
        Iterator<CacheFile> iterator = files.iterator();
        while (iterator.hasNext()) {
            CacheFile file = iterator.next();
            if (TextUtils.equals(url,file.getUrl())) {
                group.add(file);
                iterator.remove();
            }
        }
    }


    private synchronized void track(CacheFile f) {
        boolean added;
        // A file accessed less than 86400 seconds ago counts as recent.
        if (System.currentTimeMillis() / 1000 - f.getLastAccessTime() < RECENT_WINDOW_SECONDS) {
            added = recentFiles.add(f);
        } else {
            added = oldFiles.add(f);
        }
        // A set rejects a file that compares equal to one it holds, and its size is then not
        // charged.
        if (added) {
            available -= f.getSize();
        }
    }

    private synchronized void evictIfFull() {
        if (available <= 0) {
            evict(oldFiles);
            evict(recentFiles);
        }

    }

    private void evict(TreeSet<CacheFile> files) {
        while (available <= 0 && files.size() > 0) {
            CacheFile first = files.pollFirst();
            // Each polled file's size is credited back even when deleteFile leaves it on disk.
            available += first.getSize();
            deleteFile(first);
        }
    }

    @Override
    public synchronized List<CacheFile> findByUrl(String url) {
        List<CacheFile> group = new ArrayList<>();
        collectByUrl(oldFiles,url,group);
        collectByUrl(recentFiles,url,group);
        return group;
    }

    @Override
    public void add(@NonNull CacheFile f) {
        track(f);
        evictIfFull();
    }


    @Override
    public void retain(@NonNull CacheFile f) {
        // Incomplete files are ignored. A completed file that does not fit in the space left is
        // deleted at once; otherwise the copy from CacheFile.copyWithTime with an offset of 364
        // days in milliseconds is added, and the file is deleted when no copy is made.
        if (!f.isCompleted()) {
            return;
        }
        synchronized (this) {
            if (available <= f.getSize()) {
                deleteFile(f);
                return;
            }
        }
        CacheFile copy = CacheFile.copyWithTime(f, 364 * 24 * 60 * 60 * 1000L);
        if (copy != null) {
            add(copy);
        } else {
            deleteFile(f);
        }
    }

    @Override
    public synchronized CacheFile pollOldest() {
        // Returns null when no older files are tracked; the recent set is not touched here.
        if (oldFiles.size() > 0) {
            return oldFiles.pollFirst();
        } else {
            return null;
        }
    }

    @Override
    public int compare(CacheFile o1, CacheFile o2) {
        // Sorts by last access, newest first, so pollFirst returns the most recently accessed
        // file. Ties go by the smaller of cached and uncached bytes, then by file path. A result
        // of 0 makes the TreeSet keep only one of the two.
        long diff = o2.getLastAccessTime() - o1.getLastAccessTime();
        if (diff != 0) {
            return (int)diff;
        }
        int bySize = (int) (Math.min(o1.getCachedBytes(),o1.getLength() - o1.getCachedBytes()) - Math.min(o2.getCachedBytes(),o2.getLength() - o2.getCachedBytes()));
        if (bySize != 0) {
            return bySize;
        }
        File a = o1.getFile();
        File b = o2.getFile();
        if (a == null || b == null) {
            // A missing file sorts before a present one; two missing files compare equal.
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        return a.compareTo(b);
    }


}
