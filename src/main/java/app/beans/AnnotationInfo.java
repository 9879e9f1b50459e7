/*
 * Read-only description of one annotation on a validated element: the annotation itself, its
 * attribute map, its bound ConstraintValidator classes, groups, scope, target types, required
 * flag, and the annotation descriptions nested inside it.
 */
package app.beans;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.Payload;

public interface AnnotationInfo<T extends Annotation> {

    List<Class<? extends ConstraintValidator<T, ?>>> getConverters();

    Map<String, Object> getAttributes();

    Set<AnnotationInfo<?>> getInnerInfos();

    Set<Class<? extends Payload>> getGroups();

    javax.validation.f_2 getScope();

    T getAnnotation();

    boolean isRequired();

    Set<Class<?>> getTypes();

    String getName();
}
