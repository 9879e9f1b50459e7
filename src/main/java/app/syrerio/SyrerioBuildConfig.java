package app.syrerio;

/**
 * Compile-time build constants: a release build type with DEBUG off, plus a package name string.
 */
public final class SyrerioBuildConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.oplus.syrerio";
}
