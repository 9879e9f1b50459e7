/*
 * Integer thread mode constants; the annotation itself is retained only in source.
 */
package com.heytap.jsbridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThreadMode2 {
    int CURRENT_THREAD = 0;
    int MAIN_THREAD = 1;
    int WORKER_THREAD = 2;
    int ASYNC_THREAD = 3;
}
