/*
 * Compile-time build constants: a release build type with DEBUG off, plus a package name string.
 */
package app.config3;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.oplus.games.emoji_android5";
}
