/*
 * Sets two fields of an AccountLoginThirdPartyFragment: injectMembers takes a
 * ViewModelProvider.Factory and the Boolean qualified is_exp from their providers and writes them
 * through injectMFactory and injectMIsExp.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountLoginThirdPartyFragment_MembersInjector implements MembersInjector<AccountLoginThirdPartyFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public AccountLoginThirdPartyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<AccountLoginThirdPartyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    return new AccountLoginThirdPartyFragment_MembersInjector(mFactoryProvider, mIsExpProvider);
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment.mFactory")
  public static void injectMFactory(AccountLoginThirdPartyFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * The boolean parameter means a null from the is_exp provider throws NullPointerException on
   * unboxing inside injectMembers, before the field is written.
   */
  @Named(value = "is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment.mIsExp")
  public static void injectMIsExp(AccountLoginThirdPartyFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  /**
   * The factory is set before the flag, so if the is_exp provider fails the fragment still holds
   * the new factory.
   */
  @Override
  public void injectMembers(AccountLoginThirdPartyFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }
}
