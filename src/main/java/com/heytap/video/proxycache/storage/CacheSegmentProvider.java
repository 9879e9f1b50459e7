/*
 * Manages video segment files in one cache directory, backed by a CacheSegmentStore that tracks
 * and recycles CacheFile objects. createSegment chooses an unused file path. It then either reuses
 * a recycled CacheFile for it through CacheFile.reuse or creates a new file and writes a
 * zero-filled block. saveSegment commits a segment when needed and hands it to the store, and
 * loadSegments returns the newest version for each offset of a URL. cleanInvalidFiles registers
 * parseable files with the store and deletes empty or unrecognized ones.
 */
package com.heytap.video.proxycache.storage;

import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import com.heytap.video.proxycache.util.IoUtils;
import com.heytap.video.proxycache.util.ProxyLog;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class CacheSegmentProvider {

    private final CacheSegmentStore lruCache;
    /**
     * Null when the directory could not be made; isAvailable reports this, and createFile and
     * cleanInvalidFiles return early.
     */
    private final File  cacheDir;
    private final String directoryPath;

    /**
     * Allocated once on first use and shared by all calls; it is only read from.
     */
    private byte[] zeroBuffer;
    private static final String TAG = "CacheSegmentProvider";

    public CacheSegmentProvider(String directoryPath, CacheSegmentStore lruCache) {
        this.directoryPath = directoryPath;
        this.lruCache = lruCache;
        cacheDir = ensureDirectory(directoryPath);
        ProxyLog.debug(TAG, "create CacheSegmentProvider cachePath = %s", cacheDir == null ? null : cacheDir.getAbsolutePath());
    }

    /**
     * A plain file at the path is deleted so the directory can be created. Returns null if that
     * deletion or mkdirs fails.
     */
    private File ensureDirectory(String directoryPath) {
        File cachePath = new File(directoryPath);
        if (cachePath.isDirectory()) {
            return cachePath;
        }

        if (cachePath.isFile()) {
            if (!cachePath.delete()) {
                return null;
            }
        }

        boolean create = cachePath.mkdirs();

        if (create) {
            return cachePath;
        }

        return null;

    }


    private File createFile(String videoUrl, SegmentRequest request, long fileSize, long offset) {
        if (cacheDir == null)
            return null;

        // Tries ten version numbers counting down; with current version 20, it tries 20 down to 11
        // and returns the first path not on disk, else null.
        for (int i = 0; i < 10; i++) {
            File file = CacheFile.buildFile(cacheDir, videoUrl, fileSize, offset, 0, request, CacheFile.currentVersion() - i);
            if (!file.exists()) {
                return file;
            }
        }
        return null;
    }


    @Nullable
    public CacheFile createSegment(String videoUrl, SegmentRequest request, long fileSize, long offset) {
        File newFile = createFile(videoUrl, request, fileSize, offset);

        if (newFile == null) {
            return null;
        }

        ProxyLog.debug(TAG, "createSegment key = %s ,offset = %d ,fileLength = %d" , videoUrl,offset,fileSize);

        // 先从缓存中取
        CacheFile cacheFile = lruCache.pollRecycled();
        if (cacheFile != null) {
            // If the recycled CacheFile cannot take the new path, it is dropped from the store and
            // a fresh blank file is made instead.
            if (CacheFile.reuse(cacheFile, newFile) != null) {
                return cacheFile;
            }
            lruCache.remove(cacheFile);
        }
        boolean fallocate = createBlankFile(newFile);
        if (fallocate) {
            return CacheFile.fromFile(newFile);
        }
        ProxyLog.debugPlain(TAG, "createBlankFile fail");
        return null;
    }

    public boolean isAvailable() {
        return cacheDir != null;
    }

   public void removeSegment(CacheFile file) {
      lruCache.remove(file);
   }


    public void cleanInvalidFiles() {
        if (cacheDir == null)
            return;
        File directory = new File(directoryPath);
        // accept returning true marks a file for deletion. Zero-length files are deleted without
        // parsing, and files CacheFile.fromFile recognizes are kept and added to the store.
        File[] files = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                if(file.length() == 0) return true;

                CacheFile cacheFile = CacheFile.fromFile(file);
                if (cacheFile != null) {
                    // 检查已缓存文件，若可以复用则延迟清理
                    lruCache.add(cacheFile);
                    return false;
                }
                return true;
            }
        });
        // listFiles returns null when the directory cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Directories accepted by the filter are skipped; only regular files are deleted.
            if (file.isFile()) {
                file.delete();
            }
        }
    }


    @Nullable
    public CacheFile finishSegment(CacheFile cacheFile) {
        // Returns the same object when no commit is needed; otherwise returns the result of
        // CacheFile.commit, which may be null.
        if (!cacheFile.needsCommit()) {
            return cacheFile;
        }

        return CacheFile.commit(cacheFile);
    }


    public List<CacheFile> loadSegments(String videoUrl) {
        List<CacheFile> allFiles = lruCache.getSegments(videoUrl);
        if (allFiles == null)
            return null;
        // keep only the newest file for each offset
        LongSparseArray<CacheFile> filesMap = new LongSparseArray<>();
        for (CacheFile file :allFiles) {
            CacheFile oldFile = filesMap.get(file.getOffset());
            // For offset 0 with versions 3 and 5, version 5 wins; on equal versions the first one
            // seen is kept.
            if (oldFile != null && oldFile.getVersion() >= file.getVersion()) {
                continue;
            }
            filesMap.put(file.getOffset(), file);
        }

        List<CacheFile> files = new ArrayList<>();
        // LongSparseArray keeps keys sorted, so the list comes out in ascending offset order.
        for (int i = 0; i < filesMap.size(); i++) {
            files.add(filesMap.valueAt(i));
        }
        return files;
    }

    public void saveSegment(CacheFile cacheFile) {
        CacheFile targetFile = finishSegment(cacheFile);
        // 延迟清理旧文件
        if (targetFile != null) {
            // If commit returns null, the original cacheFile is still handed to the store.
            cacheFile = targetFile;
        }
        lruCache.add(cacheFile);
    }


    private boolean createBlankFile(File file){
        // Refuses an existing path, so a segment never overwrites a file already on disk.
        if(file.exists()){
            ProxyLog.debug(TAG, "createBlankFile file exists %s", file.getAbsolutePath());
            return false;
        }
        boolean create;
        try {
            create = file.createNewFile();
        } catch (IOException e) {
            ProxyLog.debugPlainWithThrowable(TAG, e, "createBlankFile->createNewFile file:%s" , file.getAbsolutePath());
            return false;
        }
        if(!create){
            ProxyLog.debug(TAG, "createBlankFile createNewFile fail %s", file.getAbsolutePath());
            return false;
        }
        //write to file
        int bufferSize = 512 * 1024;
        // Synchronized so concurrent callers allocate the shared zero buffer only once.
        synchronized (this) {
            if(zeroBuffer == null)
                zeroBuffer = new byte[bufferSize];
        }
        // A new ByteBuffer per call keeps position state separate while the backing array is
        // shared.
        ByteBuffer buffer = ByteBuffer.wrap(zeroBuffer);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            FileChannel channel = fileOutputStream.getChannel();
            // Writes the 512 KiB zero buffer at the start of the new file.
            channel.write(buffer);
            channel.close();
            fileOutputStream.close();
        } catch (Throwable e) {
            ProxyLog.debugPlainWithThrowable(TAG, e, "createBlankFile->writebuffer");
            return false;
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
        return true;
    }
}
