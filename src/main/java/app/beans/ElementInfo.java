/*
 * Common view of an inspected element: its Java type, the annotations found on it, and whether it
 * is present.
 */
package app.beans;

import java.lang.annotation.ElementType;
import java.util.Set;

public interface ElementInfo {
    ElementBuilder getBuilder();

    Class<?> getType();

    Set<AnnotationInfo<?>> getAnnotations();

    boolean isPresent();

    /**
     * Fluent query that narrows the annotation lookup by scope, types and element kinds before
     * reading the annotations or presence.
     */
    interface ElementBuilder {
        ElementBuilder withScope(LookupScope scope);

        ElementBuilder withTypes(Class<?>... types);

        ElementBuilder withElementTypes(ElementType... type);

        Set<AnnotationInfo<?>> getAnnotations();

        boolean isPresent();
    }
}
