package com.heytap.webview.extension.jsapi;

import androidx.fragment.app.FragmentActivity;

/**
 * The page container a JsApi call runs in.
 */
public interface JsApiHost {
    FragmentActivity getActivity();
}
