package com.platform.usercenter.tech_support.visit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a page for the page-visit statistics; {@code ignore} leaves it out of them. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VisitPage {
    boolean ignore() default false;

    /** The page's name in the statistics. */
    String pid() default "";

    String pageType() default "";
}
