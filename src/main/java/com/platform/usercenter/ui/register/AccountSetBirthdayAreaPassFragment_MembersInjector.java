package com.platform.usercenter.ui.register;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import gf.g_2;

import qf.b_2;
import qf.c_2;

/**
 * Injects the provided members of {@link AccountSetBirthdayAreaPassFragment}.
 */
@DaggerGenerated
public final class AccountSetBirthdayAreaPassFragment_MembersInjector implements g_2<AccountSetBirthdayAreaPassFragment> {
    /**
     * One provider is kept for each injected field of the fragment.
     */
    private final c_2<Boolean> mIsExpProvider;

    private final c_2<ViewModelProvider.Factory> mFactoryProvider;

    private final c_2<Boolean> mIsOverseaOPProvider;

    public AccountSetBirthdayAreaPassFragment_MembersInjector(c_2<Boolean> isExpProvider,
                                                              c_2<ViewModelProvider.Factory> factoryProvider,
                                                              c_2<Boolean> isOverseaOPProvider) {
        this.mIsExpProvider = isExpProvider;
        this.mFactoryProvider = factoryProvider;
        this.mIsOverseaOPProvider = isOverseaOPProvider;
    }

    public static g_2<AccountSetBirthdayAreaPassFragment> create(c_2<Boolean> isExpProvider,
                                                                    c_2<ViewModelProvider.Factory> factoryProvider, c_2<Boolean> isOverseaOPProvider) {
        return new AccountSetBirthdayAreaPassFragment_MembersInjector(isExpProvider, factoryProvider, isOverseaOPProvider);
    }

    /**
     * Each provider is read once per call, and its value is assigned in the order is_exp, factory,
     * is_oversea_op.
     */
    @Override public void injectMembers(AccountSetBirthdayAreaPassFragment instance) {
        injectMIsExp(instance, mIsExpProvider.get());
        injectMFactory(instance, mFactoryProvider.get());
        injectMIsOverseaOP(instance, mIsOverseaOPProvider.get());
    }

    /**
     * These static setters assign the fields directly, so the fields must stay non-private and
     * keep their names.
     */
    @b_2("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mIsExp")
    public static void injectMIsExp(AccountSetBirthdayAreaPassFragment instance, boolean isExp) {
        instance.mIsExp = isExp;
    }

    @b_2("is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mIsOverseaOP")
    public static void injectMIsOverseaOP(AccountSetBirthdayAreaPassFragment instance, boolean isOverseaOP) {
        instance.mIsOverseaOP = isOverseaOP;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment.mFactory")
    public static void injectMFactory(AccountSetBirthdayAreaPassFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

}
