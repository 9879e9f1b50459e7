// Stand-in for the account SDK's AccountSDKConfig (the maker's sign-in client, not served): the
// settings the app hands to AccountAgentClient.init.
package com.heytap.usercenter.accountsdk;

import android.content.Context;

public class AccountSDKConfig {
    public enum ENV { ENV_RELEASE, ENV_TEST_3 }

    public final Context context;
    public final ENV env;
    public final String area;
    public final boolean overseaOp;

    private AccountSDKConfig(Builder builder) {
        context = builder.context;
        env = builder.env;
        area = builder.area;
        overseaOp = builder.overseaOp;
    }

    public static class Builder {
        private Context context;
        private ENV env = ENV.ENV_RELEASE;
        private String area;
        private boolean overseaOp;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder env(ENV env) {
            this.env = env;
            return this;
        }

        public Builder area(String area) {
            this.area = area;
            return this;
        }

        public Builder setOverseaOp(boolean overseaOp) {
            this.overseaOp = overseaOp;
            return this;
        }

        public AccountSDKConfig create() {
            return new AccountSDKConfig(this);
        }
    }
}
