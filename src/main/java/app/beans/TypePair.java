/*
 * One key class paired with one value class, as listed by HasTypePairs.
 */
package app.beans;

public interface TypePair {
    Class<?> getKey();

    Class<?> getValue();
}
