package com.nearme.network.util;

/** Stand-in for the maker's network library: its release and debug switches. */
public final class NetAppUtil {

    private static volatile boolean releaseMode = true;
    private static volatile boolean debugMode;

    private NetAppUtil() {
    }

    public static void setReleaseMode(boolean release) {
        releaseMode = release;
    }

    public static boolean isReleaseMode() {
        return releaseMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
