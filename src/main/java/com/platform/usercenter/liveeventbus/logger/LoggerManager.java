/*
 * Wraps another Logger and forwards both log overloads to it only while the enable flag is set,
 * which starts true; setLogger can swap the delegate at any time.
 */
package com.platform.usercenter.liveeventbus.logger;

import java.util.logging.Level;

/**
 * <p>管理Logger</p>
 */
public class LoggerManager implements Logger {

    private Logger logger;
    private boolean enable = true;

    public LoggerManager(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void log(Level level, String msg) {
        // When disabled, messages of every level are dropped here before reaching the delegate.
        if (enable) {
            logger.log(level, msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (enable) {
            logger.log(level, msg, th);
        }
    }
}
