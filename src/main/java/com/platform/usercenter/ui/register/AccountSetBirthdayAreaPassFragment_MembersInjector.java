/*
 * Dagger-generated member injector for the fragment. It keeps one Provider per injected field.
 * injectMembers takes a fresh value from each provider and writes it directly into the fragment's
 * package-visible field. The static inject methods let each field be set on its own.
 */
package com.platform.usercenter.ui.register;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Injects the provided members of {@link AccountSetBirthdayAreaPassFragment}.
 */
@DaggerGenerated
public final class AccountSetBirthdayAreaPassFragment_MembersInjector implements MembersInjector<AccountSetBirthdayAreaPassFragment> {
    private final Provider<Boolean> mIsExpProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    private final Provider<Boolean> mIsOverseaOPProvider;

    /**
     * Stores the providers only; no value is read from them until injectMembers runs.
     */
    public AccountSetBirthdayAreaPassFragment_MembersInjector(Provider<Boolean> isExpProvider,
                                                              Provider<ViewModelProvider.Factory> factoryProvider,
                                                              Provider<Boolean> isOverseaOPProvider) {
        this.mIsExpProvider = isExpProvider;
        this.mFactoryProvider = factoryProvider;
        this.mIsOverseaOPProvider = isOverseaOPProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<AccountSetBirthdayAreaPassFragment> create(Provider<Boolean> isExpProvider,
                                                                    Provider<ViewModelProvider.Factory> factoryProvider, Provider<Boolean> isOverseaOPProvider) {
        return new AccountSetBirthdayAreaPassFragment_MembersInjector(isExpProvider, factoryProvider, isOverseaOPProvider);
    }

    /**
     * Sets mIsExp, then mFactory, then mIsOverseaOP. Each get call happens at injection time, so
     * every injected fragment receives whatever value its provider returns at that moment.
     */
    @Override public void injectMembers(AccountSetBirthdayAreaPassFragment instance) {
        injectMIsExp(instance, mIsExpProvider.get());
        injectMFactory(instance, mFactoryProvider.get());
        injectMIsOverseaOP(instance, mIsOverseaOPProvider.get());
    }

    @Named("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mIsExp")
    public static void injectMIsExp(AccountSetBirthdayAreaPassFragment instance, boolean isExp) {
        instance.mIsExp = isExp;
    }

    /**
     * Carries the same is_oversea_op qualifier as the fragment field, so the boolean binding with
     * that name is the one written here.
     */
    @Named("is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mIsOverseaOP")
    public static void injectMIsOverseaOP(AccountSetBirthdayAreaPassFragment instance, boolean isOverseaOP) {
        instance.mIsOverseaOP = isOverseaOP;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mFactory")
    public static void injectMFactory(AccountSetBirthdayAreaPassFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

}
