/*
 * Source-only annotation holding integer log levels: none 0, basic 1, verbose 2.
 */
package com.heytap.jsbridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogLevel2 {
    int LEVEL_NONE = 0;
    int LEVEL_BASIC = 1;
    int LEVEL_VERBOSE = 2;
}
