/*
 * Computes MD5 digests of files, streams, strings and byte arrays, and renders 16-byte digests as
 * 32 uppercase hex characters. md5File feeds md5Stream, and md5String feeds md5Bytes; both results
 * then pass through toHex. The String-returning methods report a missing algorithm, read errors
 * and empty input as an empty string. The byte[] methods use null to signal failure.
 */
package com.heytap.webview.extension.cache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final String ALGORITHM = "MD5";

    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Accepts only a 16-byte digest; any other length or null gives an empty string.
     */
    public static String toHex(byte[] src) {
        if (src == null || src.length != 16) {
            return "";
        }
        char[] chars = new char[32];
        int ci = 0; // index in chars;

        for (int i = 0; i < 16; i++) {
            byte b = src[i];
            // The mask removes sign extension. For byte 0xA7 (-89), >>> 4 on the promoted int
            // gives 0x0FFFFFFA, and & 0x0F leaves 0xA, giving 'A'; the low nibble gives '7'.
            int p = (b >>> 4) & 0x0F;

            chars[ci++] = HEX_DIGITS[p];

            p = b & 0x0F;

            chars[ci++] = HEX_DIGITS[p];
        }

        return new String(chars);
    }

    public static String md5File(File file) {
        // An empty file returns the same empty string as a missing one, not the MD5 of zero bytes.
        if (!file.exists() || file.length() <= 0) {
            return "";
        }

        String md5;
        BufferedInputStream input4Md5 = null;
        try {
            input4Md5 = new BufferedInputStream(new FileInputStream(file));
            md5 = md5Stream(input4Md5);
        } catch (FileNotFoundException ignore) {
            md5 = "";
        } catch (OutOfMemoryError e) {
            md5 = "";
        } finally {
            // Closing here covers both the success and the caught-error paths.
            try {
                if (input4Md5 != null) {
                    input4Md5.close();
                }
            } catch (IOException ignore) {
            }
        }

        return md5;
    }

    /**
     * 获取输入流的md5
     *
     * @param inputStream 输入流
     * @return md5
     */
    public static String md5Stream(InputStream inputStream) {
        // Stays empty if the algorithm is missing or a read fails.
        String ret = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            byte[] buf = new byte[4196];
            int count = 0;
            int length;
            // Reads until end of stream but does not close it; closing is the caller's job, as
            // md5File does.
            while ((length = inputStream.read(buf, 0, 4196)) != -1) {
                if (length > 0) {
                    messageDigest.update(buf, 0, length);
                    count += length;
                }
            }

            // Zero bytes read returns an empty string rather than the digest of empty input.
            if (count == 0) {
                return "";
            }

            ret = toHex(messageDigest.digest());

        } catch (NoSuchAlgorithmException | IOException ignore) {
        }
        return ret;
    }

    public static String md5String(String origin) {
        byte[] data = md5Bytes(origin);
        if (data == null) {
            return "";
        } else {
            return toHex(data);
        }
    }

    public static byte[] md5Bytes(String origin) {
        byte[] digest = null;
        try {
            // The catch covers a null origin as well as a missing algorithm, and both return null.
            digest = MessageDigest.getInstance(ALGORITHM).digest(origin.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable ignore) {
        }
        return digest;
    }

    public static byte[] md5Digest(byte[] data) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance(ALGORITHM);
        } catch (Exception e) {
            System.out.println("toMD5Byte, MessageDigest.getInstance crash!");
            return null;
        }
        return mDigest.digest(data);
    }
}
