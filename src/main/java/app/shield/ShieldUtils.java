/*
 * Holds no members, and the private constructor stops instances being made.
 */
package app.shield;

public final class ShieldUtils {
    private ShieldUtils() {
    }
}
