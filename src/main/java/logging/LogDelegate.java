package logging;

/** A log sink that a module's logger writes through (tag, message per level). */
public interface LogDelegate {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
