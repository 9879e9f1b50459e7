/*
 * Holds four quality values, one for each network kind (2G, 3G, 4G, Wi-Fi), and builds them from a
 * dash-separated string such as "35-50-90-90". parse returns null on empty text, on a part count
 * other than four, or on any part that is not an integer. Callers treat null as "keep the current
 * config".
 */
package com.nearme.imageloader.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

class ImageSizeConfig {
    /**
     * Returned by ImageUrlUtil.getSizeForNetwork when it is given no config.
     */
    static final int DEFAULT_SIZE = 80;

    private static final String SEPARATOR = "-";

    int size2G;
    int size3G;
    int size4G;
    int sizeWifi;

    ImageSizeConfig(int size2G, int size3G, int size4G, int sizeWifi) {
        this.size2G = size2G;
        this.size3G = size3G;
        this.size4G = size4G;
        this.sizeWifi = sizeWifi;
    }

    @Nullable
    static ImageSizeConfig parse(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                // A negative part splits on its own dash, so "-5-50-90-90" gives five parts and
                // fails the length check.
                String[] parts = text.split(SEPARATOR);
                if (parts.length == 4) {
                    ImageSizeConfig config = new ImageSizeConfig();
                    config.size2G = Integer.valueOf(parts[0]);
                    config.size3G = Integer.valueOf(parts[1]);
                    config.size4G = Integer.valueOf(parts[2]);
                    config.sizeWifi = Integer.valueOf(parts[3]);
                    return config;
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return null;
    }

    private ImageSizeConfig() {
    }
}
