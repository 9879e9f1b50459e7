/*
 * Marker annotation for methods with no members, kept at runtime so it can be read by reflection.
 */
package com.heytap.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsExclude {
}
