/*
 * Fills the two @Inject fields of RefreshTokenPwdLoginFragment from providers. injectMembers takes
 * one value from each provider and writes it through the static setters, which can also be called
 * on their own. Injection must finish before the fragment's onCreate, which reads mFactory.
 */
package com.platform.usercenter.ui.refreshtoken;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class RefreshTokenPwdLoginFragment_MembersInjector implements MembersInjector<RefreshTokenPwdLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsOverseaOpProvider;

  public RefreshTokenPwdLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsOverseaOpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsOverseaOpProvider = mIsOverseaOpProvider;
  }

  public static MembersInjector<RefreshTokenPwdLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsOverseaOpProvider) {
    return new RefreshTokenPwdLoginFragment_MembersInjector(mFactoryProvider, mIsOverseaOpProvider);
  }

  @Override
  public void injectMembers(RefreshTokenPwdLoginFragment instance) {
    // Each provider's get() is called once per injection, and the fragment keeps that value. The
    // Boolean is unboxed when passed to injectMIsOverseaOp, so a null value would throw.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsOverseaOp(instance, mIsOverseaOpProvider.get());
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment.mFactory")
  public static void injectMFactory(RefreshTokenPwdLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Named("is_oversea_op")
  @InjectedFieldSignature("com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment.mIsOverseaOp")
  public static void injectMIsOverseaOp(RefreshTokenPwdLoginFragment instance, boolean mIsOverseaOp) {
    instance.mIsOverseaOp = mIsOverseaOp;
  }
}
