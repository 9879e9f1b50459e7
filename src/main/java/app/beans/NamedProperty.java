/*
 * An element with type pairs, looked up by property name on a TypeDescriptor.
 */
package app.beans;

public interface NamedProperty extends ElementInfo, HasTypePairs {
    String getPropertyName();
}
