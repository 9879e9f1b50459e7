/*
 * Narrows ElementInfo to a type element; MethodInfo.getEnclosing returns one.
 */
package app.beans;

public interface TypeInfo extends ElementInfo {
    @Override
    Class<?> getType();
}
