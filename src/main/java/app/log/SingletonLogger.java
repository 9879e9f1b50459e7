/*
 * A single process-wide Logger2 that passes log, flush and stop on to one LogEngineImpl; reset
 * does nothing.
 */
package app.log;

import com.nearme.log.LogConfig;
import com.nearme.log.LogEngine;
import com.nearme.log.LogEngineImpl;

public class SingletonLogger implements Logger2 {
    /**
     * Declared volatile so that the double-checked getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SingletonLogger instance;
    public LogEngine delegate;

    private SingletonLogger(LogConfig config) {
        delegate = new LogEngineImpl();
        delegate.init(config);
    }

    /**
     * Only the first call's config is used; later calls ignore their config and return the
     * existing instance.
     */
    public static SingletonLogger getInstance(LogConfig config) {
        if (instance == null) {
            synchronized (SingletonLogger.class) {
                if (instance == null) {
                    instance = new SingletonLogger(config);
                }
            }
        }
        return instance;
    }

    @Override
    public final void log(String log, int priority) {
        // The public field is read once into a local, so the null check and the call use the same
        // engine.
        LogEngine engine = delegate;
        if (engine != null) {
            engine.log(log, priority);
        }
    }

    @Override
    public final void flush() {
        LogEngine engine = delegate;
        if (engine != null) {
            engine.flush();
        }
    }

    @Override
    public final void stop() {
        LogEngine engine = delegate;
        if (engine != null) {
            engine.stop();
        }
    }

    @Override
    public final void reset() {
    }
}
