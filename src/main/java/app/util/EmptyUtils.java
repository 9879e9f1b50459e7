/*
 * Has no members; the private constructor prevents instances.
 */
package app.util;

public final class EmptyUtils {
  private EmptyUtils() {
  }
}
