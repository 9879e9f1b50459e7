/*
 * Tags a bean method as a getter or as any other kind of method.
 */
package app.beans;

public enum AccessorKind {
    GETTER,
    NON_GETTER
}
