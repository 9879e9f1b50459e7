/*
 * Supplies TrafficWork through Dagger's Factory interface. create only stores the four providers.
 * Instances come from get, which combines newInstance with the static field setters of
 * TrafficWork_MembersInjector.
 */
package com.platform.usercenter.work.traffic;

import android.content.Context;

import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Each get() builds a new TrafficWork: Context goes through the constructor, then the two
 * repository fields and the is_exp flag are injected.
 */
@DaggerGenerated
public final class TrafficWork_Factory implements Factory<TrafficWork> {
  /**
   * Each provider is queried once per get() call, so each new instance receives whatever the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IUserDataSource> mUserDataSourceProvider;

  private final Provider<ITrafficRepository> mTrafficRepositoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public TrafficWork_Factory(Provider<Context> contextProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider, Provider<Boolean> mIsExpProvider) {
    this.contextProvider = contextProvider;
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mTrafficRepositoryProvider = mTrafficRepositoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static TrafficWork_Factory create(Provider<Context> contextProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider, Provider<Boolean> mIsExpProvider) {
    return new TrafficWork_Factory(contextProvider, mUserDataSourceProvider, mTrafficRepositoryProvider, mIsExpProvider);
  }

  /**
   * Runs only the constructor, so the repository, data source and is_exp fields are still unset
   * afterwards.
   */
  public static TrafficWork newInstance(Context context) {
    return new TrafficWork(context);
  }

  @Override
  public TrafficWork get() {
    // The constructor runs before any field is injected, so it can use only its Context argument.
    TrafficWork instance = newInstance(contextProvider.get());
    TrafficWork_MembersInjector.injectMUserDataSource(instance, mUserDataSourceProvider.get());
    TrafficWork_MembersInjector.injectMTrafficRepository(instance, mTrafficRepositoryProvider.get());
    // The Boolean from mIsExpProvider is unboxed into the boolean field, so a null value throws
    // NullPointerException.
    TrafficWork_MembersInjector.injectMIsExp(instance, mIsExpProvider.get());
    return instance;
  }
}
