/*
 * Runtime-retained, inherited type annotation pairing a route name with an activity class, which
 * defaults to Void.class, for reflective lookup.
 */
package com.heytap.webview.extension.activity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 作用在类上的注解，声明名称及对应的 Activity 类
 */
@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityRoute {
    String name();

    Class activity() default Void.class;
}
