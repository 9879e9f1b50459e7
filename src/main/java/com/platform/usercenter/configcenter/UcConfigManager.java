package com.platform.usercenter.configcenter;

/**
 * The account centre's settings by key, as its config centre delivers them. This app has no config
 * centre of the account's: none is delivered, and each key answers its default.
 */
public final class UcConfigManager {
    private static final UcConfigManager INSTANCE = new UcConfigManager();

    private UcConfigManager() {
    }

    public static UcConfigManager getInstance() {
        return INSTANCE;
    }

    public <T> T getValue(String key, T defaultValue, Class<T> type) {
        return defaultValue;
    }
}
