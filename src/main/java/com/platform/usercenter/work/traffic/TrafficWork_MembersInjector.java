/*
 * Assigns the three injected fields of TrafficWork for Dagger. Each static inject method writes
 * one package-visible field, and TrafficWork_Factory reuses these methods after construction.
 * injectMembers fetches a fresh value from each provider and passes it to them.
 */
package com.platform.usercenter.work.traffic;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class TrafficWork_MembersInjector implements MembersInjector<TrafficWork> {
  /**
   * The providers are read only inside injectMembers, once per call.
   */
  private final Provider<IUserDataSource> mUserDataSourceProvider;

  private final Provider<ITrafficRepository> mTrafficRepositoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public TrafficWork_MembersInjector(Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mTrafficRepositoryProvider = mTrafficRepositoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  /**
   * Each call returns a new injector, and no provider is read until injectMembers runs.
   */
  public static MembersInjector<TrafficWork> create(
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider, Provider<Boolean> mIsExpProvider) {
    return new TrafficWork_MembersInjector(mUserDataSourceProvider, mTrafficRepositoryProvider, mIsExpProvider);
  }

  /**
   * The annotation string names the field that this setter writes.
   */
  @InjectedFieldSignature("com.platform.usercenter.work.traffic.TrafficWork.mTrafficRepository")
  public static void injectMTrafficRepository(TrafficWork instance,
      ITrafficRepository mTrafficRepository) {
    instance.mTrafficRepository = mTrafficRepository;
  }

  @InjectedFieldSignature("com.platform.usercenter.work.traffic.TrafficWork.mUserDataSource")
  @Local
  public static void injectMUserDataSource(TrafficWork instance,
      IUserDataSource mUserDataSource) {
    instance.mUserDataSource = mUserDataSource;
  }

  @InjectedFieldSignature("com.platform.usercenter.work.traffic.TrafficWork.mIsExp")
  @Named("is_exp")
  public static void injectMIsExp(TrafficWork instance, boolean mIsExp) {
    // Qualified by is_exp, as the field is, so the flag comes from that named Boolean binding.
    instance.mIsExp = mIsExp;
  }

  @Override
  public void injectMembers(TrafficWork instance) {
    // Plain assignments, so the order of the injections has no effect.
    injectMUserDataSource(instance, mUserDataSourceProvider.get());
    injectMTrafficRepository(instance, mTrafficRepositoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }
}
