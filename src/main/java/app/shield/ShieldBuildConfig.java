/*
 * Build constants for the shield module: compat flavor, release build type, and debug switched on.
 */
package app.shield;

public final class ShieldBuildConfig {
  public static final String FLAVOR = "compat";
  public static final String PACKAGE_NAME = "com.oplus.shield";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = true;
}
