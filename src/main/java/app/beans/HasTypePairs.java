/*
 * Exposes key/value class pairs for an element and whether they are resolved.
 */
package app.beans;

import java.util.Set;

public interface HasTypePairs {
    Set<TypePair> getTypePairs();

    boolean isResolved();
}
