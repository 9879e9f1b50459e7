package com.oplus.games.core.helper;

/**
 * The per-OS-version private safe mode helpers. The vendor's safe-mode service is not on this
 * system, so each gives the default helper.
 */
public enum SafeModeHelperFactory {
    ANDROID_Q_SAFE_MODE_HELPER;

    public SafeModeHelper create() {
        return new DefaultSafeModeHelper();
    }
}
