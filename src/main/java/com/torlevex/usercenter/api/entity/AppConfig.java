/*
 * Holds immutable app-level settings assembled through the nested Builder. The Application and
 * type are fixed when the builder is created. debugMode and autoLogin default to false, and appKey
 * stays null unless setAppKey is called.
 */
package com.torlevex.usercenter.api.entity;

import android.app.Application;

public class AppConfig {
    public final Application application;
    public final int type;
    public final boolean debugMode;
    public final boolean autoLogin;
    public final String appKey;

    /**
     * Copies every builder field once, so a built config does not change if the builder is
     * modified afterwards.
     */
    public AppConfig(Builder builder) {
        this.application = builder.application;
        this.type = builder.type;
        this.autoLogin = builder.autoLogin;
        this.debugMode = builder.debugMode;
        this.appKey = builder.appKey;
    }

    /**
     * Setters return the same builder so calls can be chained before build().
     */
    public static class Builder {
        private final Application application;
        public final int type;
        private boolean debugMode;
        private boolean autoLogin;
        public String appKey;

        public Builder(Application application, int type) {
            this.application = application;
            this.type = type;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Each call creates a new AppConfig snapshot, so one builder can produce several configs
         * that differ only in the fields changed between calls.
         */
        public AppConfig build() {
            return new AppConfig(this);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }
    }
}
