/*
 * Holds a single shared string constant used as a stat tag.
 */
package app.config;

public class StatKeys {
    public static final String STAT_TAG = "stat";
}
