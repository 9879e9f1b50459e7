package com.platform.usercenter.uws.data.custom;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A page URL whose query a page may read. Unlike Uri's own, a URL that has no query (or is no
 * hierarchical URI) answers null instead of throwing.
 */
public final class UwsUrlWrapper {
    private final Uri mUri;

    private UwsUrlWrapper(Uri uri) {
        mUri = uri;
    }

    public static UwsUrlWrapper parse(String url) {
        return new UwsUrlWrapper(Uri.parse(url == null ? "" : url));
    }

    @Nullable
    public String getQueryParameter(String key) {
        try {
            return mUri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
