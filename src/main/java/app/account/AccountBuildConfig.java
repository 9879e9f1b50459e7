/*
 * Build constants for the account module: package name, release build type, version code 1 with
 * name 1.0, and debug switched off.
 */
package app.account;

public final class AccountBuildConfig {
  public static final String PACKAGE_NAME = "com.nearme.service.accountsdk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
