package com.nearme.imageloader.base;

import android.graphics.Bitmap;

/** Stand-in for the maker's platform library: told how an image load goes, on the main thread. */
public interface ImageLoadCallback {

    void onLoadStart(String url);

    boolean onLoadSuccess(String url, Bitmap bitmap);

    boolean onLoadFailed(String url, Exception e);
}
