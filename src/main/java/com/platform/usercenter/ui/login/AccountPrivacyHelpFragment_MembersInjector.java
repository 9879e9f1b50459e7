/*
 * Dagger members injector that writes four named boolean bindings into an
 * AccountPrivacyHelpFragment's fields. The constructor or the create factory stores one Provider
 * per field. injectMembers then asks each provider for its value in a fixed order and passes it to
 * a static inject method that assigns the matching field. Those static methods can also be called
 * on their own to set a single field without any providers.
 */
package com.platform.usercenter.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountPrivacyHelpFragment_MembersInjector
        implements MembersInjector<AccountPrivacyHelpFragment> {

    /**
     * Each provider is queried exactly once per injectMembers call, not at construction, so the
     * value is read at the moment a fragment is injected.
     */
    private final Provider<Boolean> mIsExpProvider;
    private final Provider<Boolean> mIsOverSeaOPProvider;
    private final Provider<Boolean> mHasWesternEuropeProvider;
    private final Provider<Boolean> mIsOpenProvider;

    public AccountPrivacyHelpFragment_MembersInjector(Provider<Boolean> isExpProvider,
                                                      Provider<Boolean> isOverSeaOPProvider,
                                                      Provider<Boolean> hasWesternEuropeProvider,
                                                      Provider<Boolean> isOpenProvider) {
        this.mIsExpProvider = isExpProvider;
        this.mIsOverSeaOPProvider = isOverSeaOPProvider;
        this.mHasWesternEuropeProvider = hasWesternEuropeProvider;
        this.mIsOpenProvider = isOpenProvider;
    }

    /**
     * Only wraps the four providers and checks nothing, so a null provider shows up as a
     * NullPointerException later, when injectMembers calls get on it.
     */
    public static MembersInjector<AccountPrivacyHelpFragment> create(Provider<Boolean> isExpProvider,
                                                                     Provider<Boolean> isOverSeaOPProvider,
                                                                     Provider<Boolean> hasWesternEuropeProvider,
                                                                     Provider<Boolean> isOpenProvider) {
        return new AccountPrivacyHelpFragment_MembersInjector(isExpProvider,
                isOverSeaOPProvider,
                hasWesternEuropeProvider,
                isOpenProvider);
    }

    @Named("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountPrivacyHelpFragment.mIsExp")
    public static void injectMIsExp(AccountPrivacyHelpFragment instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }

    @Named("is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountPrivacyHelpFragment.mIsOverSeaOP")
    public static void injectMIsOverSeaOP(AccountPrivacyHelpFragment instance,
                                          boolean mIsOverSeaOP) {
        instance.mIsOverSeaOP = mIsOverSeaOP;
    }

    @Named("western_europe")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountPrivacyHelpFragment.mHasWesternEurope")
    public static void injectMHasWesternEurope(AccountPrivacyHelpFragment instance,
                                               boolean mHasWesternEurope) {
        instance.mHasWesternEurope = mHasWesternEurope;
    }

    @Named("is_open")
    @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountPrivacyHelpFragment.mIsOpen")
    public static void injectMIsOpen(AccountPrivacyHelpFragment instance, boolean mIsOpen) {
        instance.mIsOpen = mIsOpen;
    }

    @Override
    public void injectMembers(AccountPrivacyHelpFragment instance) {
        // Values are fetched and written one field at a time, so if a provider throws, the fields
        // after it keep their defaults.
        injectMIsExp(instance, mIsExpProvider.get());
        injectMIsOverSeaOP(instance, mIsOverSeaOPProvider.get());
        injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
        injectMIsOpen(instance, mIsOpenProvider.get());
    }
}
