/*
 * Holds no members and cannot be instantiated, because its constructor is private.
 */
package com.oplus.games.startup;

public final class StartupUtils {

    private StartupUtils() {
    }
}
