/*
 * Marks a field with a name and a class name, both empty by default; CLASS retention keeps it from
 * runtime reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段映射
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldMapping {

    String name() default "";

    String className() default "";

}
