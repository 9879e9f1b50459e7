/*
 * Dagger-generated injector that fills ModifyPwdFragment's three @Inject fields. The constructor,
 * or create, keeps one Provider per field, and each injectMembers call takes a value from every
 * provider and writes it through the static inject methods, in the order oversea flag, view-model
 * factory, account provider. The fields are written directly, so they must stay non-private and in
 * this package, and injection must finish before the fragment's onCreate reads mFactory.
 */
package com.platform.usercenter.ui.modifypwd;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ModifyPwdFragment_MembersInjector implements MembersInjector<ModifyPwdFragment> {
  private final Provider<Boolean> mIsOverseaOpProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public ModifyPwdFragment_MembersInjector(Provider<Boolean> mIsOverseaOpProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mIsOverseaOpProvider = mIsOverseaOpProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<ModifyPwdFragment> create(
      Provider<Boolean> mIsOverseaOpProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new ModifyPwdFragment_MembersInjector(mIsOverseaOpProvider, mFactoryProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(ModifyPwdFragment instance) {
    // get() is called on every injection; whether this returns the same instance each time depends
    // on how each binding is scoped.
    injectMIsOverseaOp(instance, mIsOverseaOpProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  /**
   * The qualifier matches the binding named "is_oversea_op", so a plain Boolean binding is not
   * used here.
   */
  @Named("is_oversea_op")
  @InjectedFieldSignature("com.platform.usercenter.ui.modifypwd.ModifyPwdFragment.mIsOverseaOp")
  public static void injectMIsOverseaOp(ModifyPwdFragment instance, boolean mIsOverseaOp) {
    instance.mIsOverseaOp = mIsOverseaOp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.modifypwd.ModifyPwdFragment.mFactory")
  public static void injectMFactory(ModifyPwdFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.modifypwd.ModifyPwdFragment.mAccountProvider")
  public static void injectMAccountProvider(ModifyPwdFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
