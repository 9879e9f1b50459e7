package com.nearme.imageloader;

import com.nearme.imageloader.base.ImageLoadCallback;

/** Stand-in for the maker's platform library: how one image is loaded. */
public class ImageLoadOptions {

    final boolean cacheEnabled;
    final boolean debuggable;
    final boolean placeholderEnabled;
    final ImageLoadCallback loadListener;

    private ImageLoadOptions(Builder builder) {
        cacheEnabled = builder.cacheEnabled;
        debuggable = builder.debuggable;
        placeholderEnabled = builder.placeholderEnabled;
        loadListener = builder.loadListener;
    }

    public static class Builder {
        private boolean cacheEnabled = true;
        private boolean debuggable;
        private boolean placeholderEnabled;
        private ImageLoadCallback loadListener;

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder setPlaceholderEnabled(boolean placeholderEnabled) {
            this.placeholderEnabled = placeholderEnabled;
            return this;
        }

        public Builder setLoadListener(ImageLoadCallback loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public ImageLoadOptions build() {
            return new ImageLoadOptions(this);
        }
    }
}
