/*
 * Routes configuration-module log messages at four levels to one delegate set through setLogger,
 * and prefixes each tag with "configx_". Until a delegate is set, or after null is set, every
 * message is dropped without notice.
 */
package config;

import logging.LogDelegate;

/**
 * 配置项内部内打印因果日志
 */
public class ConfigLog {
    private static final boolean ENABLED = true;
    private static LogDelegate logger;

    public static void setLogger(LogDelegate logger) {
        ConfigLog.logger = logger;
    }

    public static void debug(String tag, String msg) {
        // Copying the static field into a local keeps the null check and the call on the same
        // delegate, even if setLogger replaces it in between.
        LogDelegate current = logger;
        if (current != null) {
            current.d("configx_" + tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        LogDelegate current = logger;
        if (current != null) {
            current.w("configx_" + tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        LogDelegate current = logger;
        if (current != null) {
            current.e("configx_" + tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        LogDelegate current = logger;
        if (current != null) {
            current.i("configx_" + tag, msg);
        }
    }
}
