/*
 * Runtime method annotation holding a required description plus optional parameter and return
 * descriptions. @Inherited has no effect on method annotations, only on class ones.
 */
package com.heytap.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethod {
    /**
     * 函数功能描述
     */
    String desc();

    /**
     * 参数描述
     */
    String[] params() default {};

    /**
     * 函数返回描述
     */
    String returns() default "";
}
