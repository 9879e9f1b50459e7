package app.build;

/**
 * Build configuration values.
 */
public final class BuildInfo {

    /**
     * Whether the build type is debug or not.
     */
    public static final boolean isDebug = false;

    /**
     * App compat package.
     */
    public static final String appCompatPackage = "com.support.appcompat";

    /**
     * Release build name, consistent with isDebug being false above.
     */
    public static final String buildType = "release";
}
