package com.oplus.games.mygames;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.oplus.games.mygames";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "community";
}
