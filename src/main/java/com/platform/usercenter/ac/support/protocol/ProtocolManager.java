/*
 * Builds each terms-page address by appending a fixed path to the web URL. Every call creates a
 * new AccountUrlProvider, so no address is kept here.
 */
package com.platform.usercenter.ac.support.protocol;

import com.platform.usercenter.ac.env.AccountUrlProvider;

/** The addresses of the account's terms pages, on the account's web host. */
public final class ProtocolManager {
    private static final ProtocolManager INSTANCE = new ProtocolManager();

    private ProtocolManager() {
    }

    public static ProtocolManager getInstance() {
        return INSTANCE;
    }

    private static String page(String path) {
        // No separator is added: "terms/user" only yields a proper path when getWebUrl() ends with
        // "/".
        return new AccountUrlProvider.Builder().create().getWebUrl() + path;
    }

    public String getUserTerm() {
        return page("terms/user");
    }

    public String getPrivacyPolicyTerm() {
        return page("terms/privacy");
    }

    public String getCreditMarketPrivacy() {
        return page("terms/credit-market-privacy");
    }
}
