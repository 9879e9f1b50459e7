/*
 * Dagger members injector for the login activity. It holds one Provider per injected field, and
 * injectMembers pulls one value from each Provider and writes it straight into the activity. This
 * includes the base class field mIsPad, which is set through BaseAccountActivity_MembersInjector.
 * The static inject methods each set a single field and can be called on their own, while create
 * is a factory that takes the same Providers in the same order as the constructor.
 */
package com.platform.usercenter.ui.onkey;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class UserCenterMulChooseLoginActivity_MembersInjector
    implements MembersInjector<UserCenterMulChooseLoginActivity> {
  /**
   * Supplies the base class field mIsPad, not a field declared in the activity itself.
   */
  private final Provider<Boolean> mIsPadProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider;

  private final Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider;

  /**
   * Its Boolean is unboxed when passed to injectMIsExp, so a null value would throw
   * NullPointerException.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<IDiffProvider> mDiffProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  /**
   * The parameter order matters, because create and any caller pass the Providers positionally and
   * the two Boolean providers share a type.
   */
  public UserCenterMulChooseLoginActivity_MembersInjector(
      Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<IDiffProvider> mDiffProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mJsDomainsWhiteWorkProvider = mJsDomainsWhiteWorkProvider;
    this.mRegisterConfigurationsWorkProvider = mRegisterConfigurationsWorkProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mDiffProvider = mDiffProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<UserCenterMulChooseLoginActivity> create(
      Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<IDiffProvider> mDiffProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new UserCenterMulChooseLoginActivity_MembersInjector(mIsPadProvider, mFactoryProvider, mJsDomainsWhiteWorkProvider, mRegisterConfigurationsWorkProvider, mIsExpProvider, mRouterProvider, mDiffProvider, mAccountProvider);
  }

  /**
   * The target fields are package-private, so these setters only work because the injector sits in
   * the activity's package.
   */
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mAccountProvider")
  public static void injectMAccountProvider(UserCenterMulChooseLoginActivity instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mDiffProvider")
  public static void injectMDiffProvider(UserCenterMulChooseLoginActivity instance,
      IDiffProvider mDiffProvider) {
    instance.mDiffProvider = mDiffProvider;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mFactory")
  public static void injectMFactory(UserCenterMulChooseLoginActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Mirrors the is_exp qualifier on the field, so the boolean comes from that named binding rather
   * than the is-pad Boolean.
   */
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mIsExp")
  @Named("is_exp")
  public static void injectMIsExp(UserCenterMulChooseLoginActivity instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mJsDomainsWhiteWork")
  public static void injectMJsDomainsWhiteWork(UserCenterMulChooseLoginActivity instance,
      JsDomainsWhiteWork mJsDomainsWhiteWork) {
    instance.mJsDomainsWhiteWork = mJsDomainsWhiteWork;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mRegisterConfigurationsWork")
  public static void injectMRegisterConfigurationsWork(UserCenterMulChooseLoginActivity instance,
      RegisterConfigurationsWork mRegisterConfigurationsWork) {
    instance.mRegisterConfigurationsWork = mRegisterConfigurationsWork;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity.mRouter")
  public static void injectMRouter(UserCenterMulChooseLoginActivity instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  /**
   * Calls get once per field on each injection, with the base class field first; whether the same
   * instance comes back each time depends on each binding's scope.
   */
  @Override
  public void injectMembers(UserCenterMulChooseLoginActivity instance) {
    BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMJsDomainsWhiteWork(instance, mJsDomainsWhiteWorkProvider.get());
    injectMRegisterConfigurationsWork(instance, mRegisterConfigurationsWorkProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMDiffProvider(instance, mDiffProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }
}
