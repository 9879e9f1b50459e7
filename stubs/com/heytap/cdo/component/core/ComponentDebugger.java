package com.heytap.cdo.component.core;

/**
 * Stand-in for the maker's component router's debug switch: whether the router logs, and where
 * its lines go (the router here writes none of its own).
 */
public final class ComponentDebugger {

    /** Where the router's log lines go. */
    public interface Logger {
        void d(String tag, String message);

        void e(String tag, String message, Throwable t);
    }

    private static volatile Logger logger;
    private static volatile boolean debug;
    private static volatile boolean enabled;

    private ComponentDebugger() {
    }

    public static void setLogger(Logger value) {
        logger = value;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
