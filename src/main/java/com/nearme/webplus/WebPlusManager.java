package com.nearme.webplus;

/**
 * Holds the web library's settings for the process. Before init, a default set applies: no user
 * agent prefix and no whitelist check.
 */
public class WebPlusManager {
    private static final WebPlusManager INSTANCE = new WebPlusManager();
    private volatile WebPlusSettings settings = new WebPlusSettings.Builder().build();

    public static WebPlusManager getInstance() {
        return INSTANCE;
    }

    public void init(WebPlusSettings settings) {
        setSettings(settings);
    }

    public WebPlusSettings getSettings() {
        return settings;
    }

    public void setSettings(WebPlusSettings settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }

    public WebPlusSettings getConfig() {
        return settings;
    }
}
