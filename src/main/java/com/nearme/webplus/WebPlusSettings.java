/*
 * Carries the web library's settings as one object that WebPlusManager shares with the whole
 * process; readers such as SafeUrlChecker and WebLog fetch it from the manager on each call.
 * Builder collects the values and build() copies them into the instance. After that, only the pass
 * flag can change.
 */
package com.nearme.webplus;

import com.nearme.webplus.util.WhiteListProvider;

/**
 * Process-wide settings of the web library: the user agent prefix, how long page resources stay
 * cached, the log handler and the host whitelist that gates the page-to-native prompt bridge.
 */
public class WebPlusSettings {

    /**
     * Receives the library's log lines.
     */
    public interface Handler {
        void log(String tag, String msg);
    }

    /**
     * In milliseconds: PlusWebViewClient divides it by 1000 for the cache, so 90000 gives 90
     * seconds. A builder that never sets it leaves 0.
     */
    private final long cacheDuration;
    private final String userAgentPrefix;
    private final Handler handler;
    private final WhiteListProvider whiteListProvider;
    /**
     * False unless the builder sets it, and SafeUrlChecker lets every URL through while it is
     * false, whatever the provider holds.
     */
    private final boolean whiteListEnabled;
    /**
     * When set, every host passes the whitelist.
     */
    private boolean pass;

    /**
     * The fields are copied here, so setter calls made on the builder after build() do not reach
     * this instance, and one builder can build several.
     */
    private WebPlusSettings(Builder builder) {
        this.cacheDuration = builder.cacheDuration;
        this.userAgentPrefix = builder.userAgentPrefix;
        this.handler = builder.handler;
        this.whiteListProvider = builder.whiteListProvider;
        this.whiteListEnabled = builder.whiteListEnabled;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    /**
     * A null prefix, which is the default, comes back as "" so callers can join it to a user agent
     * string without a null check.
     */
    public String getUserAgent() {
        return userAgentPrefix == null ? "" : userAgentPrefix;
    }

    public Handler getHandler() {
        return handler;
    }

    public WhiteListProvider getWhiteListProvider() {
        return whiteListProvider;
    }

    public boolean isWhiteListEnabled() {
        return whiteListEnabled;
    }

    public boolean isPass() {
        return pass;
    }

    /**
     * Because WebPlusManager hands the same instance to every reader, setting this opens the
     * whitelist for the whole process until it is cleared again.
     */
    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public static class Builder {
        private long cacheDuration;
        private String userAgentPrefix;
        private Handler handler;
        private WhiteListProvider whiteListProvider;
        private boolean whiteListEnabled;

        public Builder setCacheDuration(long cacheDuration) {
            this.cacheDuration = cacheDuration;
            return this;
        }

        public Builder setUserAgentPrefix(String userAgentPrefix) {
            this.userAgentPrefix = userAgentPrefix;
            return this;
        }

        public Builder setHandler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setWhiteListProvider(WhiteListProvider whiteListProvider) {
            this.whiteListProvider = whiteListProvider;
            return this;
        }

        public Builder setWhiteListEnabled(boolean whiteListEnabled) {
            this.whiteListEnabled = whiteListEnabled;
            return this;
        }

        public WebPlusSettings build() {
            return new WebPlusSettings(this);
        }
    }
}
