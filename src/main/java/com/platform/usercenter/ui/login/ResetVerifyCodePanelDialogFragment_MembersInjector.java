/*
 * Sets the single mFactory field of a ResetVerifyCodePanelDialogFragment. The injector keeps one
 * ViewModelProvider.Factory provider, and injectMembers calls its get once per fragment and passes
 * the result to injectMFactory, which assigns it directly.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class ResetVerifyCodePanelDialogFragment_MembersInjector implements MembersInjector<ResetVerifyCodePanelDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public ResetVerifyCodePanelDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ResetVerifyCodePanelDialogFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new ResetVerifyCodePanelDialogFragment_MembersInjector(mFactoryProvider);
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment.mFactory")
  public static void injectMFactory(ResetVerifyCodePanelDialogFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Each call asks the provider again, so two fragments share a factory only if the provider
   * itself returns a shared instance.
   */
  @Override
  public void injectMembers(ResetVerifyCodePanelDialogFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }
}
