/*
 * Groups two flag masks in separate nested interfaces; both hold the same value.
 */
package app.theme;

public interface ThemeConstants {
    
    interface ThemeFlagsA {
        int NIGHT_MODE_MASK = 65505;
    }
    interface ThemeFlagsB {
        int DARK_MODE_MASK = 65505;
    }
}
