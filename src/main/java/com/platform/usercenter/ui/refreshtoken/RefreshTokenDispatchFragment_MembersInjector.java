/*
 * Dagger MembersInjector for the fragment: injectMembers takes one instance from each Provider and
 * writes them into the fragment's package-private mFactory and diffProvider fields, mFactory
 * first. Both must be filled before the fragment's onCreate reads mFactory.
 */
package com.platform.usercenter.ui.refreshtoken;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.ac.diff.api.IDiffProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RefreshTokenDispatchFragment_MembersInjector implements MembersInjector<RefreshTokenDispatchFragment> {
  /**
   * Each injectMembers call asks the Providers again, so every injection receives whatever
   * instance they return at that moment.
   */
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IDiffProvider> diffProvider;

  public RefreshTokenDispatchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IDiffProvider> diffProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.diffProvider = diffProvider;
  }

  public static MembersInjector<RefreshTokenDispatchFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IDiffProvider> diffProvider) {
    return new RefreshTokenDispatchFragment_MembersInjector(mFactoryProvider, diffProvider);
  }

  @Override
  public void injectMembers(RefreshTokenDispatchFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectDiffProvider(instance, diffProvider.get());
  }

  /**
   * Static setter tied to the named field by its annotation; it can set this one field on its own.
   */
  @InjectedFieldSignature("com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragment.diffProvider")
  public static void injectDiffProvider(RefreshTokenDispatchFragment instance,
      IDiffProvider diffProvider) {
    instance.diffProvider = diffProvider;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragment.mFactory")
  public static void injectMFactory(RefreshTokenDispatchFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
