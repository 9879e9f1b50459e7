/*
 * Describes a method: its enclosing type, name, static and final modifiers, parameter list and a
 * parent member. It re-declares the ElementInfo accessors unchanged.
 */
package app.beans;

import java.util.List;
import java.util.Set;

public interface MethodInfo extends ElementInfo {
    @Override
    Set<AnnotationInfo<?>> getAnnotations();

    @Override
    boolean isPresent();

    @Override
    ElementInfo.ElementBuilder getBuilder();

    TypeInfo getEnclosing();

    String getName();

    MemberInfo getParentInfo();

    boolean isStatic();

    boolean isFinal();

    List<ParamInfo> getParameters();
}
