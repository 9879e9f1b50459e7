/*
 * Fills four fields of HalfLoginFragment: a ViewModelProvider.Factory, the "is_exp" flag, the
 * "sim_info" list of SubscriptionInfo, and an ARouter instance. The constructor and create keep
 * one provider per field. injectMembers calls get() on each provider and passes the result to a
 * static helper that assigns the field directly, which works because this class is in the
 * fragment's package.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.telephony.SubscriptionInfo;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class HalfLoginFragment_MembersInjector implements MembersInjector<HalfLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider;

  private final Provider<ARouter> mARouterProvider;

  public HalfLoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      Provider<ARouter> mARouterProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mSubscriptionInfoProvider = mSubscriptionInfoProvider;
    this.mARouterProvider = mARouterProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<HalfLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      Provider<ARouter> mARouterProvider) {
    return new HalfLoginFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mSubscriptionInfoProvider, mARouterProvider);
  }

  @Override
  public void injectMembers(HalfLoginFragment instance) {
    // Values are fetched when injection runs, so the fragment gets the SIM list the provider
    // returns at that moment; this class never refreshes it later.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMSubscriptionInfo(instance, mSubscriptionInfoProvider.get());
    injectMARouter(instance, mARouterProvider.get());
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mFactory")
  public static void injectMFactory(HalfLoginFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Named("is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mIsExp")
  public static void injectMIsExp(HalfLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  /**
   * The "sim_info" qualifier on this helper matches the fragment field's qualifier, so the list
   * comes from that named binding and not from any other List<SubscriptionInfo>.
   */
  @Named("sim_info")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mSubscriptionInfo")
  public static void injectMSubscriptionInfo(HalfLoginFragment instance,
      List<SubscriptionInfo> mSubscriptionInfo) {
    instance.mSubscriptionInfo = mSubscriptionInfo;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mARouter")
  public static void injectMARouter(HalfLoginFragment instance, ARouter mARouter) {
    instance.mARouter = mARouter;
  }
}
