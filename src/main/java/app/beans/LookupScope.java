/*
 * The reach of an annotation lookup, passed to ElementBuilder.withScope.
 */
package app.beans;

public enum LookupScope {
    LOCAL_ELEMENT,
    HIERARCHY
}
