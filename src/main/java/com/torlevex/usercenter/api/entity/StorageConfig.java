/*
 * Describes a storage setup: the Application, name, maximum size, path and key are required by the
 * builder's constructor. encrypted, compressed and verbose are optional flags defaulting to false.
 * build() also guarantees a positive cacheLimit before copying everything into the immutable
 * StorageConfig.
 */
package com.torlevex.usercenter.api.entity;

import android.app.Application;

public class StorageConfig {
    public final Application application;
    public final String name;
    public final long maxSize;
    public final String path;
    public final String key;
    public final boolean encrypted;
    public final boolean compressed;
    public final boolean verbose;
    public final long cacheLimit;

    public StorageConfig(Builder builder) {
        this.application = builder.application;
        this.name = builder.name;
        this.maxSize = builder.maxSize;
        this.path = builder.path;
        this.key = builder.key;
        this.encrypted = builder.encrypted;
        this.compressed = builder.compressed;
        this.verbose = builder.verbose;
        this.cacheLimit = builder.cacheLimit;
    }

    public static class Builder {
        private final Application application;
        private final String name;
        public final long maxSize;
        private final String path;
        private final String key;
        private boolean encrypted = false;
        private boolean compressed = false;
        private long cacheLimit;
        /**
         * 64 * 1024 is computed as an int (65536), and multiplying by 1024L widens it to long,
         * giving 67,108,864 bytes.
         */
        private static final long DEFAULT_CACHE_LIMIT = 64 * 1024 * 1024L;
        public boolean verbose;

        /**
         * maxSize, path and key are stored as given, with no range or null check.
         */
        public Builder(Application application,
                       String name,
                       long maxSize,
                       String path,
                       String key) {
            this.application = application;
            this.name = name;
            this.maxSize = maxSize;
            this.path = path;
            this.key = key;
        }

        /**
         * Builds a fresh StorageConfig on each call.
         */
        public StorageConfig build() {
            // Covers both an unset limit (the long default 0) and a negative one:
            // setCacheLimit(-1) or no call at all gives 67,108,864, while setCacheLimit(1024) is
            // kept. The substitution is written back into the builder, so later builds reuse the
            // default.
            if (cacheLimit <= 0) {
                cacheLimit = DEFAULT_CACHE_LIMIT;
            }
            return new StorageConfig(this);
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public Builder setCacheLimit(long cacheLimit) {
            this.cacheLimit = cacheLimit;
            return this;
        }
    }
}
