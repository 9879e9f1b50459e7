/*
 * Fixed build constants for a release build of the community channel, with debug, test and alpha
 * switches all false and version code 506000.
 */
package com.oplus.games.explore;

public final class ExploreBuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String APPLICATION_ID = "com.oplus.games.explore";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "community";
  public static final boolean TEST_ENABLED = false;
  public static final int VERSION_CODE = 506000;
  public static final boolean ALPHA_ENABLED = false;
}
