package com.nearme.webplus.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MIME types and headers of page resources.
 */
public class HttpUtils {

    /**
     * By the URL's extension; "text/html" when there is none or it is unknown.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mimeType == null) {
            if ("js".equalsIgnoreCase(extension)) {
                return "application/javascript";
            }
            if ("css".equalsIgnoreCase(extension)) {
                return "text/css";
            }
            return "text/html";
        }
        return mimeType;
    }

    /**
     * Joins repeated header values with ", "; the null key of the status line is dropped.
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> result = new HashMap<>();
        if (headers == null) {
            return result;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                result.put(entry.getKey(), String.join(", ", entry.getValue()));
            }
        }
        return result;
    }
}
