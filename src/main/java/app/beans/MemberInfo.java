/*
 * An element that also carries type pairs; MethodInfo.getParentInfo returns one.
 */
package app.beans;

public interface MemberInfo extends ElementInfo, HasTypePairs {
}
