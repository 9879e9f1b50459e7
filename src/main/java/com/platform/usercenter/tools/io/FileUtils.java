/*
 * File helpers that report most failures as a false return instead of an exception: existence
 * checks that create missing files or folders, deletion, stream copying and whole-file reading.
 * Only the copy and read methods throw IOException. saveToFile and writeToFile do the same copy
 * with their arguments swapped.
 */
package com.platform.usercenter.tools.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the account store's backups and device id.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        // A null path gives false, and so does a path naming a folder, since isFile needs a
        // regular file.
        return path != null && new File(path).isFile();
    }

    public static boolean makeSureFileExist(String path) {
        return makeSureFileExist(new File(path));
    }

    /** Creates the file and its folders when missing; true when it exists afterwards. */
    public static boolean makeSureFileExist(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // Folders are made only when missing, and a failed mkdirs returns false before any attempt
        // to create the file.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean makeSureDirectoryExists(String path) {
        File dir = new File(path);
        // An existing folder passes; a plain file already at the path fails, because mkdirs does
        // not replace it.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean makeSureFileDelete(File file) {
        // A file that is already absent counts as deleted.
        return !file.exists() || file.delete();
    }

    public static void deleteDir(File dir) {
        // Children go first because a non-empty folder cannot be deleted; for a plain file
        // listFiles is null, so it is deleted directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /** Replaces the file's content with the stream's; closes the stream. */
    public static void saveToFile(File file, InputStream in) throws IOException {
        // FileOutputStream empties the file first, and both streams close even when a read or
        // write throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void writeToFile(InputStream in, File file) throws IOException {
        saveToFile(file, in);
    }

    public static String readStringFromFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            // The buffer is sized once from the file's length; one read may return fewer bytes, so
            // the loop keeps filling and stops early at end of stream.
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
