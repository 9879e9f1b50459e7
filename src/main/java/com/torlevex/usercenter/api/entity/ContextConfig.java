/*
 * Holds immutable context-bound settings created by the nested Builder. The Context and type are
 * passed to the builder's constructor, while debugMode and autoLogin are optional flags that stay
 * false unless set.
 */
package com.torlevex.usercenter.api.entity;

import android.content.Context;

public class ContextConfig {
    public final Context context;
    public final int type;
    public final boolean debugMode;
    public final boolean autoLogin;

    /**
     * Reads every field from the builder once. The resulting object keeps those values even if the
     * builder changes later.
     */
    public ContextConfig(Builder builder) {
        this.context = builder.context;
        this.type = builder.type;
        this.autoLogin = builder.autoLogin;
        this.debugMode = builder.debugMode;
    }

    /**
     * Each setter returns this builder so calls chain, and build() may run more than once.
     */
    public static class Builder {
        private final Context context;
        public final int type;
        private boolean debugMode;
        private boolean autoLogin;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public ContextConfig build() {
            return new ContextConfig(this);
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
