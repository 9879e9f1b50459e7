package com.heytap.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permission level and thread of a bridge class or method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface JsConfig {
    int permission() default 0;

    JsApiLevel runOn() default @JsApiLevel(ThreadMode2.CURRENT_THREAD);
}
