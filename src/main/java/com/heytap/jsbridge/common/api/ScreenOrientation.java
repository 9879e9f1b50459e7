/*
 * Source-only int constants for the orientation codes setOrientation accepts: landscape 0,
 * portrait 1.
 */
package com.heytap.jsbridge.common.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScreenOrientation {
    /**
     * 横屏
     */
    int LANDSCAPE = 0;
    /**
     * 竖屏
     */
    int PORTRAIT = 1;
}
