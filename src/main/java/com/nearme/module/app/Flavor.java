/*
 * Build and device flavor flags, plus a typed lookup of a named flavor value with a
 * caller-supplied default.
 */
package com.nearme.module.app;

public interface Flavor {

    boolean isOverseas();

    boolean isBrandO();

    boolean isBrandP();

    boolean isBrandR();

    boolean isDebuggable();

    boolean isTestMode();

    boolean isLiteVersion();

    <T> T getFlavorValue(String name, T defaultValue);

}
