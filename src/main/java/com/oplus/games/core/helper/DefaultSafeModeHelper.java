package com.oplus.games.core.helper;

/** Safe mode where the system has none: nothing is hidden or encrypted. */
public class DefaultSafeModeHelper implements SafeModeHelper {

    @Override
    public boolean isOplusGalleryEncrypted() {
        return false;
    }

    @Override
    public boolean isAppHidden(String pkg) {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public void init() {
    }
}
