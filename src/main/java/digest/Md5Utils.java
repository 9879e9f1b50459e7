/*
 * Computes MD5 or SHA digests of strings and files as lowercase hex, and checks a file against an
 * expected MD5. Both hashing paths end in toHex. Every failure, from an unknown algorithm to a
 * read error, is returned as null rather than thrown, and verifyMd5 turns that null into false.
 */
package digest;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String MD5_ALGORITHM = "MD5";
    private static final String UTF8_CHARSET = "UTF-8";

    private static String toHex(byte[] resourceBytes) {
        StringBuilder md5sb = new StringBuilder();
        for (int i = 0; i < resourceBytes.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, so byte -1 becomes "ff" instead of
            // "ffffffff"; single digits get a leading zero, so 10 becomes "0a".
            String hex = Integer.toHexString(resourceBytes[i] & 0xFF);
            if (hex.length() == 1) {
                md5sb.append('0').append(hex);
            } else {
                md5sb.append(hex);
            }
        }
        return md5sb.toString().toLowerCase();
    }

    public static boolean verifyMd5(String fileMd5, File resourceZip) {
        if (TextUtils.isEmpty(fileMd5) || resourceZip == null || !resourceZip.exists()) {
            return false;
        }
        String calculatedDigest = md5File(resourceZip);
        if (calculatedDigest == null) {
            Log.d("MD5", "calculatedDigest null");
            return false;
        }
        // The comparison ignores case, so an expected digest in uppercase still matches.
        return calculatedDigest.equalsIgnoreCase(fileMd5);
    }

    private static String hashString(String toHash, String algorithm) {
        // Empty or null input yields null instead of the digest of an empty string.
        if (TextUtils.isEmpty(toHash)) {
            return null;
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        try {
            digest.update(toHash.getBytes(UTF8_CHARSET));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] resourceBytes = digest.digest();
        return toHex(resourceBytes);
    }

    public static String md5File(File file) {
        String md5 = null;
        FileInputStream f = null;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            f = new FileInputStream(file);
            // Reading stops when read returns -1 at end of file; an empty file still yields the
            // digest of zero bytes.
            while ((len = (f.read(buffer))) > 0) {
                // Only the len bytes actually read are hashed; otherwise a short last chunk would
                // add stale bytes left in the buffer.
                byte[] magreed = new byte[len];
                System.arraycopy(buffer, 0, magreed, 0, len);
                digest.update(magreed);
            }
            md5 = toHex(digest.digest());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, and a failure to close is ignored, so the
            // computed digest is still returned.
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                }
            }
        }

        return md5;
    }

    public static String md5(String toHash) {
        return hashString(toHash, "md5");
    }

    public static String sha256(String toHash) {
        return hashString(toHash, "SHA256");
    }
}
