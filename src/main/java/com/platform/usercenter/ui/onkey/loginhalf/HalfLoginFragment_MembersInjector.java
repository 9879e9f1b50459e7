package com.platform.usercenter.ui.onkey.loginhalf;

import android.telephony.SubscriptionInfo;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import injector.MembersInjector;

import java.util.List;

import inject.ConfigKey;
import inject.CdoRouter;

/**
 * Generated injector that fills four package-private fields of HalfLoginFragment directly. The
 * names in each InjectedFieldSignature must match the fragment's fields.
 */
@DaggerGenerated
public final class HalfLoginFragment_MembersInjector implements MembersInjector<HalfLoginFragment> {
  private final CdoRouter<ViewModelProvider.Factory> mFactoryProvider;

  private final CdoRouter<Boolean> mIsExpProvider;

  private final CdoRouter<List<SubscriptionInfo>> mSubscriptionInfoProvider;

  private final CdoRouter<ARouter> mARouterProvider;

  public HalfLoginFragment_MembersInjector(CdoRouter<ViewModelProvider.Factory> mFactoryProvider,
      CdoRouter<Boolean> mIsExpProvider,
      CdoRouter<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      CdoRouter<ARouter> mARouterProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mSubscriptionInfoProvider = mSubscriptionInfoProvider;
    this.mARouterProvider = mARouterProvider;
  }

  public static MembersInjector<HalfLoginFragment> create(
      CdoRouter<ViewModelProvider.Factory> mFactoryProvider, CdoRouter<Boolean> mIsExpProvider,
      CdoRouter<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      CdoRouter<ARouter> mARouterProvider) {
    return new HalfLoginFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mSubscriptionInfoProvider, mARouterProvider);
  }

  @Override
  public void injectMembers(HalfLoginFragment instance) {
    // Values are taken from the providers at injection time, in this order. Nothing is cached
    // between injections.
    injectMFactory(instance, mFactoryProvider.get());
    // A null Boolean from the provider throws NullPointerException when it is unboxed to the
    // boolean parameter.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMSubscriptionInfo(instance, mSubscriptionInfoProvider.get());
    injectMARouter(instance, mARouterProvider.get());
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mFactory")
  public static void injectMFactory(HalfLoginFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @ConfigKey("is_exp")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mIsExp")
  public static void injectMIsExp(HalfLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @ConfigKey("sim_info")
  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mSubscriptionInfo")
  public static void injectMSubscriptionInfo(HalfLoginFragment instance,
      List<SubscriptionInfo> mSubscriptionInfo) {
    // Only the reference is stored, so the fragment holds the same list object the provider
    // returned.
    instance.mSubscriptionInfo = mSubscriptionInfo;
  }

  @InjectedFieldSignature("com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment.mARouter")
  public static void injectMARouter(HalfLoginFragment instance, ARouter mARouter) {
    instance.mARouter = mARouter;
  }
}
