package com.oplus.games.explore.webview.nativeapi;

import com.oplus.games.explore.webview.HybridWebViewContract;

/**
 * Base of the native API groups: the presenter of the page they answer.
 */
public class RemovableListAdapter {
    protected HybridWebViewContract.Presenter presenter;

    public RemovableListAdapter(HybridWebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
