/*
 * Build-time constants for the stat module. It is marked release, community flavor and not debug;
 * nothing here is computed.
 */
package com.oplus.games.stat;

public final class StatBuildConfig {

    public static final boolean DEBUG = false;

    /**
     * Applicable application ID.
     */
    public static final String APPLICATION_ID = "com.oplus.games.stat";

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "community";

}
