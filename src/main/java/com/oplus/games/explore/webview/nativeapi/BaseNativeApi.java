package com.oplus.games.explore.webview.nativeapi;

import com.oplus.games.explore.webview.HybridWebViewContract;

/**
 * Base of the native API groups: the presenter of the page they answer.
 */
public class BaseNativeApi {
    protected HybridWebViewContract.Presenter presenter;

    public BaseNativeApi(HybridWebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
