package com.platform.usercenter.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.platform.usercenter.data";
    public static final String BUILD_TYPE = "release";

    public static final String CORT_APP_ID = "account-core";
    public static final String CORT_PACKAGE_NAME = "com.platform.usercenter.accountcore";
    public static final String CORT_BRANCH = "";
    public static final String CORT_COMMIT_ID = "";
}
