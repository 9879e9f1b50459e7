/*
 * A Dagger factory that builds a Retrofit instance. On each get() it first pulls a
 * NetworkModule.Builder from the injected provider, then passes it to
 * CoreNetworkModule.provideNormalRetrofit. A null Retrofit is rejected. Caching of either object
 * depends on the providers that the component wraps around this factory.
 */
package com.platform.usercenter.ac.di;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class CoreNetworkModule_ProvideNormalRetrofitFactory implements Factory<Retrofit> {
  private final CoreNetworkModule module;

  /**
   * Queried on every get(), so whether the builder is shared depends on how this provider is
   * wrapped.
   */
  private final Provider<NetworkModule.Builder> builderProvider;

  public CoreNetworkModule_ProvideNormalRetrofitFactory(CoreNetworkModule module,
      Provider<NetworkModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static CoreNetworkModule_ProvideNormalRetrofitFactory create(CoreNetworkModule module,
      Provider<NetworkModule.Builder> builderProvider) {
    return new CoreNetworkModule_ProvideNormalRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideNormalRetrofit(CoreNetworkModule instance,
      NetworkModule.Builder builder) {
    // Throws NullPointerException when the module returns a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideNormalRetrofit(builder));
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the module method runs, so a failure in building it surfaces
    // here.
    return provideNormalRetrofit(module, builderProvider.get());
  }
}
