package com.platform.usercenter.uws.view.web_client;

import android.webkit.JavascriptInterface;

/**
 * The page's object "preloadObj": whether its data is being fetched beside it, and whether the
 * page itself came preloaded.
 */
public class PreloadInterface {
    private volatile boolean mParallel;
    private volatile boolean mNativePreload;

    public void setParallel(Boolean parallel) {
        mParallel = Boolean.TRUE.equals(parallel);
    }

    public void setNativePreload(boolean nativePreload) {
        mNativePreload = nativePreload;
    }

    @JavascriptInterface
    public boolean isParallel() {
        return mParallel;
    }

    @JavascriptInterface
    public boolean isNativePreload() {
        return mNativePreload;
    }
}
