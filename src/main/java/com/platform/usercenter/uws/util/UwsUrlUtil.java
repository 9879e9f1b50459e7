package com.platform.usercenter.uws.util;

/**
 * Page URLs of a gray (trial) release. The app is in no gray release: a URL stays as it is.
 */
public final class UwsUrlUtil {
    private UwsUrlUtil() {
    }

    public static String getGrayUrl(String url) {
        return url;
    }
}
