/*
 * Marker subtype of MethodInfo, returned by TypeDescriptor's method lookups.
 */
package app.beans;

public interface BeanMethod extends MethodInfo {
}
