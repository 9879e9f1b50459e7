package com.oplus.games.core.helper;

/** Private safe mode: apps and gallery content the user has hidden. */
public interface SafeModeHelper {
    boolean isOplusGalleryEncrypted();

    boolean isAppHidden(String pkg);

    void clear();

    void init();
}
