/*
 * Fills seven fields of an AccountVerifyCodeLoginFragment from Dagger providers: a
 * ViewModelProvider.Factory, a String qualified static_url, an ARouter and four Boolean flags,
 * each chosen by its @Named qualifier. The constructor or create stores the providers once.
 * injectMembers then pulls one value from each provider and hands it to the matching static inject
 * method, which writes the field directly. Each static method can also be called on its own to set
 * a single field without an injector instance.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AccountVerifyCodeLoginFragment_MembersInjector implements MembersInjector<AccountVerifyCodeLoginFragment> {
  /**
   * Provider fields are final and read again on every injectMembers call, so a provider that is
   * not scoped may hand each fragment a fresh value.
   */
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<String> mStaticUrlProvider;

  /**
   * The four Boolean providers share one type and differ only by qualifier. Passing them to the
   * constructor or create in the wrong order would silently swap flags rather than fail to
   * compile.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsOverSeaOPProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  public AccountVerifyCodeLoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsOverSeaOPProvider, Provider<Boolean> mIsFeedbackProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mStaticUrlProvider = mStaticUrlProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsOverSeaOPProvider = mIsOverSeaOPProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface;
   * argument order must match the constructor's exactly.
   */
  public static MembersInjector<AccountVerifyCodeLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsOverSeaOPProvider, Provider<Boolean> mIsFeedbackProvider) {
    return new AccountVerifyCodeLoginFragment_MembersInjector(mFactoryProvider, mStaticUrlProvider, mIsExpProvider, mRouterProvider, mHasWesternEuropeProvider, mIsOverSeaOPProvider, mIsFeedbackProvider);
  }

  /**
   * Takes a primitive boolean, so when called from injectMembers the provider's Boolean is unboxed
   * first, and a null value throws NullPointerException before the field is touched.
   */
  @Named(value = "western_europe")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mHasWesternEurope")
  public static void injectMHasWesternEurope(AccountVerifyCodeLoginFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  @Named(value = "static_url")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mStaticUrl")
  public static void injectMStaticUrl(AccountVerifyCodeLoginFragment instance, String mStaticUrl) {
    instance.mStaticUrl = mStaticUrl;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mFactory")
  public static void injectMFactory(AccountVerifyCodeLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Named(value = "is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mIsExp")
  public static void injectMIsExp(AccountVerifyCodeLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mRouter")
  public static void injectMRouter(AccountVerifyCodeLoginFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  @Named(value = "is_oversea_op")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mIsOverSeaOP")
  public static void injectMIsOverSeaOP(AccountVerifyCodeLoginFragment instance,
      boolean mIsOverSeaOP) {
    instance.mIsOverSeaOP = mIsOverSeaOP;
  }

  @Named(value = "is_feed_back")
  @InjectedFieldSignature("com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment.mIsFeedback")
  public static void injectMIsFeedback(AccountVerifyCodeLoginFragment instance, boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }

  /**
   * Fields are set one by one in this order. If a provider's get throws, the fields assigned
   * before it keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(AccountVerifyCodeLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMStaticUrl(instance, mStaticUrlProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsOverSeaOP(instance, mIsOverSeaOPProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
  }
}
