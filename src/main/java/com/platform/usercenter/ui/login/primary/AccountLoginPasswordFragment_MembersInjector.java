/*
 * Fills six fields of an AccountLoginPasswordFragment from Dagger providers: a
 * ViewModelProvider.Factory, an ARouter and four Boolean flags picked by the @Named qualifiers
 * is_exp, western_europe, is_oversea_op and is_feed_back. The constructor or create keeps the
 * providers. injectMembers draws one value from each and passes it to the static inject method
 * that assigns the matching field. The static methods can also set one field on their own, without
 * an injector instance.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountLoginPasswordFragment_MembersInjector implements MembersInjector<AccountLoginPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * The four Boolean providers share one type and are told apart only by parameter position.
   * Callers of the constructor or create must pass them in exactly the declared order, or flags
   * will be swapped without a compile error.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsOverSeaOPProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  public AccountLoginPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsOverSeaOPProvider, Provider<Boolean> mIsFeedbackProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsOverSeaOPProvider = mIsOverSeaOPProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
  }

  /**
   * Returns the constructor's result typed as the MembersInjector interface; no extra work is
   * done.
   */
  public static MembersInjector<AccountLoginPasswordFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsOverSeaOPProvider, Provider<Boolean> mIsFeedbackProvider) {
    return new AccountLoginPasswordFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mRouterProvider, mHasWesternEuropeProvider, mIsOverSeaOPProvider, mIsFeedbackProvider);
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mFactory")
  public static void injectMFactory(AccountLoginPasswordFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Named(value = "western_europe")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mHasWesternEurope")
  public static void injectMHasWesternEurope(AccountLoginPasswordFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  @Named(value = "is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mIsExp")
  public static void injectMIsExp(AccountLoginPasswordFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mRouter")
  public static void injectMRouter(AccountLoginPasswordFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  /**
   * Like every boolean setter here, this unboxes the provider's Boolean when called from
   * injectMembers, so a null binding fails with NullPointerException.
   */
  @Named(value = "is_oversea_op")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mIsOverSeaOP")
  public static void injectMIsOverSeaOP(AccountLoginPasswordFragment instance,
      boolean mIsOverSeaOP) {
    instance.mIsOverSeaOP = mIsOverSeaOP;
  }

  @Named(value = "is_feed_back")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment.mIsFeedback")
  public static void injectMIsFeedback(AccountLoginPasswordFragment instance, boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }

  /**
   * Each injection calls get on every provider again, so values are shared across fragments only
   * if a provider returns a shared object. A throwing provider stops the sequence with the earlier
   * fields already set.
   */
  @Override
  public void injectMembers(AccountLoginPasswordFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsOverSeaOP(instance, mIsOverSeaOPProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
  }
}
