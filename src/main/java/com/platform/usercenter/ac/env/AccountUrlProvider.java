package com.platform.usercenter.ac.env;

import com.heytap.env.TestEnv;

/**
 * The account servers' base URLs. The servers' own hosts are not in the app: the app's server
 * setting (TestEnv.serverUrl()) is the host of every environment and flavour.
 */
public class AccountUrlProvider {
    private static final String NO_SERVER = "http://localhost/";
    private final String serverUrl;
    private final String webUrl;

    private AccountUrlProvider() {
        String host = TestEnv.INSTANCE.serverUrl();
        // With no server set, requests go to this machine and fail there, as with no network.
        String base = host.isEmpty() ? NO_SERVER : host.endsWith("/") ? host : host + "/";
        serverUrl = base;
        webUrl = base;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * The environment and flavour pick among the maker's hosts, which the app doesn't hold: the
     * server setting stands for them all.
     */
    public static class Builder {
        public Builder serverUrl(int env) {
            return this;
        }

        public Builder webUrl(int env) {
            return this;
        }

        public Builder exp(boolean exp) {
            return this;
        }

        public Builder opUrl(boolean overseaOp) {
            return this;
        }

        public AccountUrlProvider create() {
            return new AccountUrlProvider();
        }
    }
}
