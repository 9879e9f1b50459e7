package com.heytap.webview.extension.fragment;

/**
 * Bundle keys that share the "$melvomex_" prefix with ExtraKeys.
 */
public interface FragmentKeys {
    /**
     * web 加载 uri 的 key
     */
    public static final String FRAGMENT_URI_KEY = "$melvomex_fragment_uri";

    /**
     * web 的显示夜间模式的 key
     */
    public static final String ENABLE_DARK_MODE_KEY = "$melvomex_enable_dark_model";
}
