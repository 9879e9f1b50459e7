package com.platform.usercenter.uws.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The trust a page call needs: the page's score (UwsScoreManager) must reach {@link #score()};
 * permissionType names the kind of right it asks for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UwsSecurityExecutor {
    int permissionType() default 0;

    int score() default 0;
}
