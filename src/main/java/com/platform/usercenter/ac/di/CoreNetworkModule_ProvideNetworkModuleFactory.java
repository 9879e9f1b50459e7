/*
 * A Dagger factory that gets a NetworkModule.Builder from CoreNetworkModule.provideNetworkModule.
 * It rejects a null result with an exception. Each get() calls the module method again, so any
 * reuse of one builder comes from the DoubleCheck wrapper that DaggerNetworkComponent places
 * around this factory.
 */
package com.platform.usercenter.ac.di;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CoreNetworkModule_ProvideNetworkModuleFactory implements Factory<NetworkModule.Builder> {
  private final CoreNetworkModule module;

  public CoreNetworkModule_ProvideNetworkModuleFactory(CoreNetworkModule module) {
    this.module = module;
  }

  public static CoreNetworkModule_ProvideNetworkModuleFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideNetworkModuleFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static NetworkModule.Builder provideNetworkModule(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkModule());
  }

  @Override
  public NetworkModule.Builder get() {
    return provideNetworkModule(module);
  }
}
