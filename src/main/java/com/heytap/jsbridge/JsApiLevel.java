/*
 * Runtime annotation carrying an integer level on a method or type; @Inherited lets a class-level
 * value apply to subclasses.
 */
package com.heytap.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface JsApiLevel {
    int value();
}
