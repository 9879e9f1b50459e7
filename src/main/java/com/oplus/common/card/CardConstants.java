/*
 * Compile-time constants for the card package: debug flag, log tag, package name.
 */
package com.oplus.common.card;

public final class CardConstants {

    public static final boolean DEBUG = true;

    public static final String DEBUG_TAG = "debug";

    public static final String PACKAGE_NAME = "com.oplus.common.card";

}
