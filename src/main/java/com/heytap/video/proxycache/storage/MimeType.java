/*
 * Holds a media type string and converts it to and from URL-safe Base64 without padding or line
 * breaks, using UTF-8 bytes. of decodes an encoded string, maps it to a shared constant when it
 * matches one, and remembers the result per encoded string in a static map. getEncoded goes the
 * other way and keeps its string per instance. Equality and hashing use only the type string.
 */
package com.heytap.video.proxycache.storage;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Objects;

/**
 * 该工具类提供了对文件媒体类型的Base64编解码和缓存
 */

public class MimeType {

    @NonNull
    public static final MimeType UNKNOWN = new MimeType("unknown");

    @NonNull
    public static final MimeType MP4 = new MimeType("video/mp4");

    private static final String charset = "UTF-8";

    /**
     * Keyed by the encoded form passed to of.
     */
    private static final HashMap<String, MimeType> cache = new HashMap<>();

    private static final byte[] unknownBytes = new byte[]{'u', 'n', 'k', 'n', 'o', 'w', 'n'};

    private final String value;

    private String encoded;

    public MimeType(@NonNull String v) {
        value = v;
    }

    public static @NonNull MimeType of(@NonNull String bytes) {
        MimeType t = null;
        // A repeated encoded string returns the same instance without decoding again. Invalid
        // Base64 makes Base64.decode throw IllegalArgumentException, and nothing is cached.
        if (cache.containsKey(bytes)) {
            t = cache.get(bytes);
        } else {
            t = parse(decodeBase64(bytes));
            cache.put(bytes,t);
        }
        return t;
    }


    private static @NonNull String decodeBase64(String text) {
        byte[] bytes = Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String decoded = null;
        try {
            decoded = new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            decoded = UNKNOWN.value;
        }
        return decoded;
    }

    private static @NonNull String encodeBase64(@NonNull String text) {
        String base64 = null;
        try {
            base64 = Base64.encodeToString(text.getBytes(charset), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            base64 = Base64.encodeToString(unknownBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return base64;
    }

    public static @NonNull MimeType parse(@Nullable String text) {
        // Null or empty text, including an empty decoded string, gives UNKNOWN.
        if (TextUtils.isEmpty(text)) {
            return UNKNOWN;
        }
        if (text.equals(MP4.value)) {
            return MP4;
        } else if (text.equals(UNKNOWN.value)) {
            return UNKNOWN;
        } else {
            return new MimeType(text);
        }
    }

    public @NonNull String getEncoded(){
        // Computed on first call and reused afterwards.
        if (TextUtils.isEmpty(encoded)) {
            encoded = encodeBase64(value);
        }
        return encoded;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MimeType mimeType = (MimeType) o;
        return value.equals(mimeType.value);
    }

    @Override
    public int hashCode() {

        return Objects.hash(value);
    }

    @Override
    public @NonNull String toString() {
        return value;
    }
}
