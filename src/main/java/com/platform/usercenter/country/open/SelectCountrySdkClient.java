/*
 * Process-wide holder for the country-selection SDK config. The singleton returned by get() is
 * created lazily when the holder class loads and keeps whatever init last stored.
 * getSelectCountrySdkConfig returns null until init has been called.
 */
package com.platform.usercenter.country.open;

public final class SelectCountrySdkClient {

    private SelectCountrySdkConfig mSelectCountrySdkConfig;

    public static SelectCountrySdkClient get() {
        return SingletonHolder.INSTANCE;
    }

    public SelectCountrySdkConfig getSelectCountrySdkConfig() {
        return mSelectCountrySdkConfig;
    }

    public synchronized void init(SelectCountrySdkConfig selectCountrySdkConfig) {
        this.mSelectCountrySdkConfig = selectCountrySdkConfig;
    }

    private static class SingletonHolder {
        private static SelectCountrySdkClient INSTANCE = new SelectCountrySdkClient();
    }

    private SelectCountrySdkClient() {
    }
}
