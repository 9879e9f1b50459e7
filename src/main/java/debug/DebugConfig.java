package debug;

/**
 * Whether debug output such as stack traces of swallowed errors is printed.
 */
public class DebugConfig {
    public static boolean debugEnabled = false;
}
