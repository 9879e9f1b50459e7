/*
 * Fills four fields of HalfLoginInputCodFragment: a ViewModelProvider.Factory, a String qualified
 * "static_url", the "is_exp" flag, and an ARouter instance. Each field has its own provider,
 * stored by the constructor or create. injectMembers asks each provider in turn and assigns the
 * result directly to the fragment field through a static helper, so the fields hold values only
 * after this has run on the instance.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class HalfLoginInputCodFragment_MembersInjector implements MembersInjector<HalfLoginInputCodFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * The "static_url" qualifier is what separates this String from any other String binding;
   * without it the binding would be matched by type alone.
   */
  private final Provider<String> mStaticUrlProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  public HalfLoginInputCodFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<String> mStaticUrlProvider,
      Provider<Boolean> mIsExpProvider, Provider<ARouter> mRouterProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mStaticUrlProvider = mStaticUrlProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<HalfLoginInputCodFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<String> mStaticUrlProvider,
      Provider<Boolean> mIsExpProvider, Provider<ARouter> mRouterProvider) {
    return new HalfLoginInputCodFragment_MembersInjector(mFactoryProvider, mStaticUrlProvider, mIsExpProvider, mRouterProvider);
  }

  @Override
  public void injectMembers(HalfLoginInputCodFragment instance) {
    // Each get() happens per injectMembers call, so every fragment instance is filled with
    // whatever each provider returns at that time.
    injectMFactory(instance, mFactoryProvider.get());
    injectMStaticUrl(instance, mStaticUrlProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment.mFactory")
  public static void injectMFactory(HalfLoginInputCodFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Usable on its own to set the URL field from a plain string, for example when only this value
   * needs replacing.
   */
  @Named("static_url")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment.mStaticUrl")
  public static void injectMStaticUrl(HalfLoginInputCodFragment instance, String mStaticUrl) {
    instance.mStaticUrl = mStaticUrl;
  }

  @Named("is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment.mIsExp")
  public static void injectMIsExp(HalfLoginInputCodFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment.mRouter")
  public static void injectMRouter(HalfLoginInputCodFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }
}
