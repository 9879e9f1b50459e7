package com.platform.usercenter.liveeventbus.logger;

import java.util.logging.Level;

/** Where the event bus's messages are written. */
public interface Logger {
    void log(Level level, String msg);

    void log(Level level, String msg, Throwable th);
}
