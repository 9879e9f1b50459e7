package com.platform.usercenter.uws.manager;

/** The web pages' shared parts: the scores of the domains that pages come from. */
public final class UwsManager {
    private static final UwsManager INSTANCE = new UwsManager();

    public final UwsScoreManager scoreManager = new UwsScoreManager();

    public static UwsManager getInstance() {
        return INSTANCE;
    }

    public UwsScoreManager getScoreManager() {
        return scoreManager;
    }
}
