/*
 * Static helpers for local files: existence and size checks, reading and writing UTF-8 text,
 * saving and loading bitmaps, moving files, copying streams, extracting zip archives and hashing
 * strings to MD5 hex. The methods share no state; md5Hex builds on bytesToHex, and moveFile on
 * copyStream. Most failures are printed and turned into null, false or a silent return instead of
 * being thrown, while moveFile and copyStream pass IOException to the caller.
 */
package com.oplus.games.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {

    public static final String templateSuffix = ".template";
    private static final String charsetUtf8 = "UTF-8";
    private static final int defaultFlag = 1;
    /**
     * Masks a signed byte into 0..255, so byte -1 becomes 255 and prints as ff instead of a
     * negative hex string.
     */
    private static final int byteMask = 255;

    /**
     * Writes two hex digits per byte in input order, so {10, -1} gives 0aff; an empty array gives
     * an empty string.
     */
    public static final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & byteMask);
            // Integer.toHexString drops leading zeros, so 10 gives a, and the 0 prefix keeps every
            // byte two characters wide.
            if (hexString.length() == 1) {
                sb.append("0");
                sb.append(hexString);
            } else {
                sb.append(hexString);
            }
        }
        return sb.toString().toLowerCase(Locale.getDefault());
    }

    /**
     * A missing file is false even for size 0, because exists is checked before length is
     * compared.
     */
    public static boolean fileExistsWithSize(String path, long size) {
        File file = new File(path);
        return file.exists() && file.length() == size;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Returns false for a null argument or a missing src. An existing dst is deleted and recreated
     * empty before the rename; when renameTo fails, for example across file systems, the bytes are
     * copied instead and src stays in place.
     */
    public static boolean moveFile(File src, File dst) throws IOException {
        if (src == null || dst == null) return false;
        if (!src.exists()) return false;
        if (dst.exists()) dst.delete();
        dst.createNewFile();
        if (src.renameTo(dst)) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // Both streams are closed in finally whether the copy succeeds or throws; close errors
            // are only printed, while a copy error reaches the caller.
            return copyStream(in, out);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 2048-byte chunks until read returns -1, then flushes dst. Neither stream is closed
     * here, and the result is always true; failures surface as IOException.
     */
    public static boolean copyStream(InputStream src, OutputStream dst) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            int len = src.read(buffer, 0, 2048);
            if (len == -1) {
                dst.flush();
                return true;
            }
            dst.write(buffer, 0, len);
        }
    }

    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Returns null for a missing file; otherwise returns what BitmapFactory.decodeFile gives,
     * which is null for undecodable data.
     */
    public static Bitmap loadBitmap(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            return BitmapFactory.decodeFile(fileName);
        }
        return null;
    }

    /**
     * Treats dirPath as a directory and creates it and its parent one level each with mkdir, so
     * the grandparent must already exist; then creates an empty fileName inside unless it is
     * present. The File is returned even when creation failed.
     */
    public static File createFileInDir(String dirPath, String fileName) {
        File dir = new File(dirPath);
        File parent = dir.getParentFile();
        if (!parent.exists()) {
            parent.mkdir();
        }

        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dirPath, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8. Returns null when the file is
     * missing or cannot be opened; if reading fails midway, out already exists, so the bytes read
     * so far are still decoded and returned.
     */
    public static String readTextFile(String dir, String fileName) {
        String text = null;
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return text;
        }
        ByteArrayOutputStream out = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            out = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096];
            while (true) {
                int readLen;
                readLen = in.read(buffer);
                if (readLen != -1) {
                    out.write(buffer, 0, readLen);
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (out != null) {
            try {
                text = new String(out.toByteArray(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }


    /**
     * Hashes the UTF-8 bytes of str and returns 32 lowercase hex characters; null input or a
     * missing MD5 provider gives null.
     */
    public static String md5Hex(String str) {
        if (str == null) {
            return null;
        }
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHex(instance.digest(str.getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * Returns the second-to-last piece after splitting on /: a/b/c.txt gives b, and a name with no
     * slash gives null. String.split drops trailing empty pieces, so a/b/ gives a, while /c gives
     * an empty string.
     */
    public static String getParentFolderName(String path) {
        String[] parts = path.split("/");
        if (parts.length < 2) {
            return null;
        }
        return parts[parts.length - 2];
    }

    public static boolean isExistingDirectory(String directory) {
        File file = new File(directory);
        return file.isDirectory() && file.exists();
    }

    public static boolean fileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    public static boolean fileExistsIn(String dir, String fileName) {
        File file = new File(dir, fileName);
        return file.exists();
    }

    public static boolean pathExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Creates the whole directory chain with mkdirs, then writes bitmap as JPEG at quality 100,
     * replacing earlier content. IO errors are only printed, so the caller gets no sign of
     * failure.
     */
    public static void saveBitmapJpeg(String dir, String fileName, Bitmap bitmap) {
        OutputStream os = null;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does not create dir, so a missing directory makes createNewFile throw, and that error is
     * only printed. FileOutputStream truncates an existing file, so content replaces it
     * completely.
     */
    public static void writeTextFile(String dir, String fileName, String content) {
        FileOutputStream out = null;
        File file = new File(dir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            out.write(content.getBytes(charsetUtf8));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Extracts every entry under dstPath, creating it if needed, and returns false on the first
     * IOException, keeping files already written. Entries whose names contain ../ are skipped, not
     * resolved, and existing files are overwritten.
     */
    public static boolean unzip(File zipFile, File dstPath) {

        ZipInputStream zipInput = null;
        BufferedOutputStream output = null;
        try {
            // 根据ZIP文件创建ZipInputStream
            zipInput = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry = null;
            // 获取entry名字
            String entryName = null;
            // 文件保存全路径名
            String fullname = null;
            // 实际文件
            File file = null;
            // 每次读取的字节长度
            int readLen = 0;
            // 每次存储的字节长度
            int BUFFER = 4096;
            // 存储读取的字节
            byte[] buffer = new byte[BUFFER];
            // 创建文件对应目录的目录结构
            if (!dstPath.exists()) {
                dstPath.mkdirs();
            }

            // 遍历文件
            while ((entry = zipInput.getNextEntry()) != null) {
                entryName = entry.getName();
                if (entryName.contains("../")) {
                    continue;
                }
                fullname = new File(dstPath, entryName).getPath();
                if (entry.isDirectory()) {
                    // 在ZIP文件中为目录
                    file = new File(dstPath, entryName);
                    file.mkdirs();
                } else {
                    // 在ZIP文件中为文件
                    file = new File(fullname);
                    // Parents are created for file entries as well, because an archive may omit
                    // directory entries or list a file before its directory.
                    file.getParentFile().mkdirs();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Each entry gets its own stream, closed before the next entry; the finally
                    // block also closes it if a write throws partway through an entry.
                    output = new BufferedOutputStream(new FileOutputStream(file));
                    while ((readLen = zipInput.read(buffer)) != -1) {
                        output.write(buffer, 0, readLen);
                    }
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                zipInput.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(output);
            closeQuietly(zipInput);
        }
        return true;
    }
}
