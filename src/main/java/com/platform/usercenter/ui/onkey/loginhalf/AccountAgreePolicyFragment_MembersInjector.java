/*
 * Sets the two boolean flags on AccountAgreePolicyFragment from providers qualified "is_exp" and
 * "is_oversea_op". The class holds one provider per flag. injectMembers asks each provider in turn
 * and writes the value straight into the fragment field through a static helper, so it must run
 * before the fragment's onViewCreated reads the flags.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountAgreePolicyFragment_MembersInjector implements MembersInjector<AccountAgreePolicyFragment> {
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsOverSeaOPProvider;

  public AccountAgreePolicyFragment_MembersInjector(Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOverSeaOPProvider) {
    this.mIsExpProvider = mIsExpProvider;
    this.mIsOverSeaOPProvider = mIsOverSeaOPProvider;
  }

  public static MembersInjector<AccountAgreePolicyFragment> create(
      Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsOverSeaOPProvider) {
    return new AccountAgreePolicyFragment_MembersInjector(mIsExpProvider, mIsOverSeaOPProvider);
  }

  @Override
  public void injectMembers(AccountAgreePolicyFragment instance) {
    // Each call asks the providers again, so a provider that can return different values may give
    // different fragments different flags.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsOverSeaOP(instance, mIsOverSeaOPProvider.get());
  }

  @Named("is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.AccountAgreePolicyFragment.mIsExp")
  public static void injectMIsExp(AccountAgreePolicyFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @Named("is_oversea_op")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.AccountAgreePolicyFragment.mIsOverSeaOP")
  public static void injectMIsOverSeaOP(AccountAgreePolicyFragment instance, boolean mIsOverSeaOP) {
    instance.mIsOverSeaOP = mIsOverSeaOP;
  }
}
