package com.heytap.webview.extension.jsapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a page call: on a JsApiHandler class, or on a MelvoMexFragment method taking
 * (JsApiArguments, JsApiCallback). An empty product matches every product.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JsApi {
    String method();

    String product() default "";
}
