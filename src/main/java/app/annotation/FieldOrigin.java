package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段来源标注
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldOrigin {

    /**
     * 字段被映射的名称
     */
    String name() default "";

    /**
     * 字段被映射的类型
     */
    String className() default "";

}
