/*
 * Marks a type with a required name and optional wrapper classes; CLASS retention keeps it out of
 * runtime reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类映射
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassMapping {

    String name();

    Class<?>[] wrappers() default {};

}
