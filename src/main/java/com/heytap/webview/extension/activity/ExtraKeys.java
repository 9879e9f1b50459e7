package com.heytap.webview.extension.activity;

/**
 * 常规的 Extra Key 常量
 */
public interface ExtraKeys {
    /**
     * 标题栏的标题内容字段key
     */
    public static final String DEFAULT_STYLE_TITLE_KEY = "DefaultStyle.title";
    /**
     * melvomex 的页面 uri key
     */
    public static final String URI_KEY = "$melvomex_uri";
    /**
     * melvomex 的 Fragment key
     */
    public static final String FRAGMENT_KEY = "$melvomex_fragment";
    /**
     * melvomex 的额外配置 key
     */
    public static final String EXT_BUNDLE_KEY="$melvomex_ext_bundle";
}
