/*
 * Holds immutable client settings built through the nested Builder. The Context and type are
 * required up front. debugMode and autoLogin default to false until their setters are called.
 */
package com.torlevex.usercenter.api.entity;

import android.content.Context;

public class ClientConfig {
    public final Context context;
    public final int type;
    public final boolean debugMode;
    public final boolean autoLogin;

    /**
     * Copies the builder's values at construction, so later builder changes do not reach this
     * instance.
     */
    public ClientConfig(Builder builder) {
        this.context = builder.context;
        this.type = builder.type;
        this.autoLogin = builder.autoLogin;
        this.debugMode = builder.debugMode;
    }

    /**
     * Setters return this builder for chaining, and build() may be called repeatedly to get
     * independent snapshots.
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

        public ClientConfig build() {
            return new ClientConfig(this);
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
