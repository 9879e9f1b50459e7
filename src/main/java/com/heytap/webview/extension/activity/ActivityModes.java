package com.heytap.webview.extension.activity;

/**
 * 内置模式名
 */
public interface ActivityModes {
    /**
     * 默认模式
     */
    public static final String DEFAULT_MODE = "default";
    /**
     * 调试模式
     */
    public static final String DEBUG_MODE = "debug";

    /**
     * 浏览器模式
     */
    public static final String BROWSER_MODE = "browser";
}
