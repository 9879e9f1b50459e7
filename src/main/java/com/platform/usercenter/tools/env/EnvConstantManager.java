package com.platform.usercenter.tools.env;

import com.oplus.games.core.utils.EnvUtil;

/**
 * The environment the account servers are reached in: the app's own environment setting.
 */
public final class EnvConstantManager {
    /** Environment values of {@link #ENV()}. */
    public static final int ENV_RELEASE = 0;
    public static final int ENV_TEST = 1;

    private static final EnvConstantManager INSTANCE = new EnvConstantManager();

    public static EnvConstantManager getInstance() {
        return INSTANCE;
    }

    public int ENV() {
        return EnvUtil.INSTANCE.isTestEnv() ? ENV_TEST : ENV_RELEASE;
    }

    public boolean DEBUG() {
        return EnvUtil.INSTANCE.isTestEnv();
    }
}
