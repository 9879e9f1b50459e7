/*
 * Inspects one type: it finds methods by accessor kind or by name and argument types, finds named
 * properties, finds ConstructorInfo entries by class arguments, and reports whether the type is an
 * interface.
 */
package app.beans;

import java.util.Set;

public interface TypeDescriptor extends ElementInfo {
    Set<BeanMethod> getMethodsByKind(AccessorKind kind, AccessorKind... method);

    NamedProperty getNamedProperty(String name);

    Set<NamedProperty> getNamedProperties();

    ConstructorInfo getTypeInfo(Class<?>... type);

    Set<ConstructorInfo> getTypeInfos();

    boolean isInterface();

    BeanMethod getMethod(String name, Class<?>... argTypes);
}
