/*
 * Six named modes, with ordinals from PASS_THROUGH at 0 to NONE at 5.
 */
package app.rx;

public enum BackpressureMode {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}
