/*
 * Fills the injected fields of an AccountLoginActivity, including the is_pad flag it inherits from
 * BaseAccountActivity, from six Dagger providers. The constructor and create only store the
 * providers, and nothing is resolved until injectMembers runs the static setters in a fixed order,
 * starting with the base-class field. The factory and diff-provider fields receive the Provider
 * objects themselves, so the activity calls get when it needs a value. The router, the account
 * provider and both flags are resolved once, at injection time.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
    private final Provider<IAccountProvider> mAccountProvider;
    private final Provider<IDiffProvider> mDiffProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<Boolean> mIsExpProvider;
    private final Provider<Boolean> mIsPadProvider;
    private final Provider<ARouter> mRouterProvider;

    /**
     * Both flags arrive as Provider<Boolean>, so the compiler cannot catch the pad and exp
     * arguments being swapped, and callers must keep this order.
     */
    public AccountLoginActivity_MembersInjector(Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<IDiffProvider> mDiffProvider, Provider<ARouter> mRouterProvider, Provider<IAccountProvider> mAccountProvider, Provider<Boolean> mIsExpProvider) {
        this.mIsPadProvider = mIsPadProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mDiffProvider = mDiffProvider;
        this.mRouterProvider = mRouterProvider;
        this.mAccountProvider = mAccountProvider;
        this.mIsExpProvider = mIsExpProvider;
    }

    public static MembersInjector<AccountLoginActivity> create(Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<IDiffProvider> mDiffProvider, Provider<ARouter> mRouterProvider, Provider<IAccountProvider> mAccountProvider, Provider<Boolean> mIsExpProvider) {
        return new AccountLoginActivity_MembersInjector(mIsPadProvider, mFactoryProvider, mDiffProvider, mRouterProvider, mAccountProvider, mIsExpProvider);
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.AccountLoginActivity.mAccountProvider")
    public static void injectMAccountProvider(AccountLoginActivity accountLoginActivity, IAccountProvider iAccountProvider) {
        accountLoginActivity.mAccountProvider = iAccountProvider;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.AccountLoginActivity.mDiffProvider")
    public static void injectMDiffProvider(AccountLoginActivity accountLoginActivity, Provider<IDiffProvider> diffProvider) {
        accountLoginActivity.mDiffProvider = diffProvider;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.AccountLoginActivity.mFactoryProvider")
    public static void injectMFactoryProvider(AccountLoginActivity accountLoginActivity, Provider<ViewModelProvider.Factory> factoryProvider) {
        accountLoginActivity.mFactoryProvider = factoryProvider;
    }

    @Named("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.AccountLoginActivity.mIsExp")
    public static void injectMIsExp(AccountLoginActivity accountLoginActivity, boolean mIsExp) {
        accountLoginActivity.mIsExp = mIsExp;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.AccountLoginActivity.mRouter")
    public static void injectMRouter(AccountLoginActivity accountLoginActivity, ARouter router) {
        accountLoginActivity.mRouter = router;
    }

    @Override // injector.MembersInjector
    public void injectMembers(AccountLoginActivity accountLoginActivity) {
        // The inherited field is set through BaseAccountActivity's own injector and goes first.
        // BaseAccountActivity reads mIsPad in onCreate, so injection has to finish before that.
        BaseAccountActivity_MembersInjector.injectMIsPad(accountLoginActivity, this.mIsPadProvider.get().booleanValue());
        injectMFactoryProvider(accountLoginActivity, this.mFactoryProvider);
        injectMDiffProvider(accountLoginActivity, this.mDiffProvider);
        injectMRouter(accountLoginActivity, this.mRouterProvider.get());
        injectMAccountProvider(accountLoginActivity, this.mAccountProvider.get());
        // The boxed Boolean is unboxed here, so a provider that returns null makes injectMembers
        // throw a NullPointerException before the field is set.
        injectMIsExp(accountLoginActivity, this.mIsExpProvider.get().booleanValue());
    }
}
