/*
 * Dagger members injector that fills an AccountSetPdBirthdayFragment's two named boolean flags and
 * its view model factory. It keeps one provider per field. injectMembers fetches each value and
 * hands it to the matching static inject method, which assigns the fragment's package-private
 * field directly.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountSetPdBirthdayFragment_MembersInjector
        implements MembersInjector<AccountSetPdBirthdayFragment> {

    private final Provider<Boolean> mIsExpProvider;
    private final Provider<Boolean> mIsOverseaOPProvider;
    /**
     * Unlike the two boolean providers, which match the is_exp and is_oversea_op bindings, the
     * factory provider carries no qualifier.
     */
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public AccountSetPdBirthdayFragment_MembersInjector(Provider<Boolean> isExpProvider,
                                                        Provider<Boolean> isOverseaOPProvider,
                                                        Provider<ViewModelProvider.Factory> factoryProvider) {
        this.mIsExpProvider = isExpProvider;
        this.mIsOverseaOPProvider = isOverseaOPProvider;
        this.mFactoryProvider = factoryProvider;
    }

    public static MembersInjector<AccountSetPdBirthdayFragment> create(Provider<Boolean> isExpProvider,
                                                                       Provider<Boolean> isOverseaOPProvider,
                                                                       Provider<ViewModelProvider.Factory> factoryProvider) {
        return new AccountSetPdBirthdayFragment_MembersInjector(isExpProvider, isOverseaOPProvider,
                factoryProvider);
    }

    @Named("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment.mIsExp")
    public static void injectMIsExp(AccountSetPdBirthdayFragment instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }

    @Named("is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment.mIsOverseaOP")
    public static void injectMIsOverseaOP(AccountSetPdBirthdayFragment instance,
                                          boolean mIsOverseaOP) {
        instance.mIsOverseaOP = mIsOverseaOP;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment.mFactory")
    public static void injectMFactory(AccountSetPdBirthdayFragment instance,
                                      ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    @Override
    public void injectMembers(AccountSetPdBirthdayFragment instance) {
        // The booleans are unboxed when passed to the inject methods, so a provider returning null
        // throws a NullPointerException and leaves the later fields unset.
        injectMIsExp(instance, mIsExpProvider.get());
        injectMIsOverseaOP(instance, mIsOverseaOPProvider.get());
        injectMFactory(instance, mFactoryProvider.get());
    }
}
