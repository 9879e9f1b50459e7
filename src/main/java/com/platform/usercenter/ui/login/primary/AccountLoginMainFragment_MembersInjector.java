/*
 * Fills seven fields of an AccountLoginMainFragment from Dagger providers: a
 * ViewModelProvider.Factory, an ARouter, an IAccountProvider and four Boolean flags told apart by
 * the @Named qualifiers show_op_login, is_exp, western_europe and is_feed_back. The providers are
 * stored once at construction. injectMembers pulls one value from each and routes it through the
 * matching static inject method, which assigns the field. Unlike the other login-fragment
 * injectors alongside it, it carries show_op_login and the account provider but no is_oversea_op
 * flag.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountLoginMainFragment_MembersInjector implements MembersInjector<AccountLoginMainFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<ARouter> mRouterProvider;

  /**
   * The four Boolean providers differ only by qualifier, so the compiler cannot catch them being
   * passed to the constructor or create in the wrong order; a swap would set the wrong flag.
   */
  private final Provider<Boolean> mShowOpLoginProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  /**
   * Named like the target field, but it holds a Dagger Provider that wraps an IAccountProvider
   * rather than the account provider itself.
   */
  private final Provider<IAccountProvider> mAccountProvider;

  public AccountLoginMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mShowOpLoginProvider,
      Provider<Boolean> mIsExpProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider, Provider<IAccountProvider> mAccountProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mRouterProvider = mRouterProvider;
    this.mShowOpLoginProvider = mShowOpLoginProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<AccountLoginMainFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mShowOpLoginProvider,
      Provider<Boolean> mIsExpProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider, Provider<IAccountProvider> mAccountProvider) {
    return new AccountLoginMainFragment_MembersInjector(mFactoryProvider, mRouterProvider, mShowOpLoginProvider, mIsExpProvider, mHasWesternEuropeProvider, mIsFeedbackProvider, mAccountProvider);
  }

  /**
   * Stores the value without checks, so a null from the provider is assigned as is; only the
   * boolean setters can fail on null, through unboxing.
   */
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mAccountProvider")
  public static void injectMAccountProvider(AccountLoginMainFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mFactory")
  public static void injectMFactory(AccountLoginMainFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Named(value = "western_europe")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mHasWesternEurope")
  public static void injectMHasWesternEurope(AccountLoginMainFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  @Named(value = "is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mIsExp")
  public static void injectMIsExp(AccountLoginMainFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mRouter")
  public static void injectMRouter(AccountLoginMainFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  /**
   * show_op_login is the one qualifier only this injector uses here. The boolean parameter means a
   * null Boolean from the provider throws NullPointerException on unboxing.
   */
  @Named(value = "show_op_login")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mShowOpLogin")
  public static void injectMShowOpLogin(AccountLoginMainFragment instance, boolean mShowOpLogin) {
    instance.mShowOpLogin = mShowOpLogin;
  }

  @Named(value = "is_feed_back")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.primary.AccountLoginMainFragment.mIsFeedback")
  public static void injectMIsFeedback(AccountLoginMainFragment instance, boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }

  /**
   * The account provider is fetched last, after all flags. A failing get leaves earlier fields set
   * and leaves that field and any later ones untouched.
   */
  @Override
  public void injectMembers(AccountLoginMainFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMShowOpLogin(instance, mShowOpLoginProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }
}
