package com.platform.usercenter.ac.support.webview;

/** Packages of the device's own apps that the account pages open. */
public final class PackageNameProvider {
    /** The cloud service's app. */
    public static final String HT_CLOUD_PKGNAME = "com.heytap.cloud";

    private PackageNameProvider() {
    }
}
