/*
 * Carries the flags that describe how a login was started, as an immutable value built through the
 * nested Builder. To change one flag, copy with newBuilder, set the flag and build again, which
 * keeps the other six.
 */
package com.platform.usercenter.data;

/**
 * How the login page was opened (boot guide, another app, the VIP action, a result wanted), kept by
 * {@link com.platform.usercenter.components.provider.IAccountProvider} for the pages of one login.
 */
public class AccountExtra {
    public final String oldBootGuildAction;
    public final boolean fromBootGuild;
    public final boolean bootRegRunAccountFinish;
    public final boolean needForResult;
    public final boolean fromOutApp;
    public final boolean fromVip;
    public final boolean onlyHalfLogin;

    /**
     * With no builder values, every flag is false and oldBootGuildAction is null.
     */
    public AccountExtra() {
        this(new Builder());
    }

    private AccountExtra(Builder builder) {
        oldBootGuildAction = builder.oldBootGuildAction;
        fromBootGuild = builder.fromBootGuild;
        bootRegRunAccountFinish = builder.bootRegRunAccountFinish;
        needForResult = builder.needForResult;
        fromOutApp = builder.fromOutApp;
        fromVip = builder.fromVip;
        onlyHalfLogin = builder.onlyHalfLogin;
    }

    /**
     * Copies all seven fields, so extra.newBuilder().fromVip(true).build() yields a new
     * AccountExtra that differs only in fromVip. A field added to the class must also be copied
     * here, or it is reset on every copy.
     */
    public Builder newBuilder() {
        return new Builder().oldBootGuildAction(oldBootGuildAction).fromBootGuild(fromBootGuild)
                .bootRegRunAccountFinish(bootRegRunAccountFinish).needForResult(needForResult)
                .fromOutApp(fromOutApp).fromVip(fromVip).onlyHalfLogin(onlyHalfLogin);
    }

    /**
     * The builder is mutable and not synchronized. Each setter returns the builder for chaining,
     * and build can be called again to make more instances from the same values.
     */
    public static class Builder {
        private String oldBootGuildAction;
        private boolean fromBootGuild;
        private boolean bootRegRunAccountFinish;
        private boolean needForResult;
        private boolean fromOutApp;
        private boolean fromVip;
        private boolean onlyHalfLogin;

        public Builder oldBootGuildAction(String value) {
            oldBootGuildAction = value;
            return this;
        }

        public Builder fromBootGuild(boolean value) {
            fromBootGuild = value;
            return this;
        }

        public Builder bootRegRunAccountFinish(boolean value) {
            bootRegRunAccountFinish = value;
            return this;
        }

        public Builder needForResult(boolean value) {
            needForResult = value;
            return this;
        }

        public Builder fromOutApp(boolean value) {
            fromOutApp = value;
            return this;
        }

        public Builder fromVip(boolean value) {
            fromVip = value;
            return this;
        }

        public Builder onlyHalfLogin(boolean value) {
            onlyHalfLogin = value;
            return this;
        }

        /**
         * The constructor reads the builder's fields at this call, so later setter calls do not
         * change the AccountExtra already returned.
         */
        public AccountExtra build() {
            return new AccountExtra(this);
        }
    }
}
