/*
 * Reads go to memory first, then to the file, and a file that has expired or cannot be read is
 * deleted. Each write drops the memory copy. A write that succeeds then deletes the
 * oldest-modified files until the directory's total size is within maxSize.
 */
package cacheimpl;

import com.nearme.cache.Cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's platform library's file cache: each entry is one file (its expiry time
 * then the value, Java-serialized) named by the key's MD5, with the values read kept in memory.
 */
class FileCache implements Cache {

    private final File dir;
    private final long maxSize;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();

    FileCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    private static String name(Object key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <K, V> V get(K key) {
        String name = name(key);
        if (memory.containsKey(name)) {
            return (V) memory.get(name);
        }
        File file = new File(dir, name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long expiresAt = in.readLong();
            if (expiresAt > 0 && expiresAt < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            V value = (V) in.readObject();
            if (value != null) {
                memory.put(name, value);
            }
            return value;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    @Override
    public <K, V> void put(K key, V value) {
        write(key, value, 0);
    }

    @Override
    public <K> void put(K key, K value, int cacheTime) {
        write(key, value, System.currentTimeMillis() + cacheTime * 1000L);
    }

    private synchronized void write(Object key, Object value, long expiresAt) {
        String name = name(key);
        memory.remove(name);
        File file = new File(dir, name);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(expiresAt);
            out.writeObject(value);
        } catch (Exception e) {
            file.delete();
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            memory.remove(files[i].getName());
            files[i].delete();
        }
    }

    void releaseMemory() {
        memory.clear();
    }
}
