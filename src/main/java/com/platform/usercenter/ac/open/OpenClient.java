package com.platform.usercenter.ac.open;

import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

/** The open SDK's client: the settings of the app that embeds the account centre (this app). */
public final class OpenClient {
    private static final OpenClient INSTANCE = new OpenClient();
    private final Open mOpen = new Open();

    private OpenClient() {
    }

    public static OpenClient get() {
        return INSTANCE;
    }

    public Open getOpen() {
        return mOpen;
    }

    /** The embedding app: its build is the export one or the domestic one. */
    public static final class Open {
        public boolean isExp() {
            return UCRuntimeEnvironment.sIsExp;
        }
    }
}
