/*
 * Build-time constants for the startup module. It is marked release, community flavor and not
 * debug; nothing here is computed.
 */
package com.oplus.games.startup;

public final class StartupBuildConfig {

    public static final boolean DEBUG = false;

    /**
     * Applicable application ID.
     */
    public static final String APPLICATION_ID = "com.oplus.games.startup";

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "community";

}
