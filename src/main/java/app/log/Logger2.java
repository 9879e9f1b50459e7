/*
 * Logging contract: log a string with an int code, plus flush, stop and reset.
 */
package app.log;

public interface Logger2 {
    void flush();

    void log(String log, int code);

    void stop();

    void reset();
}
