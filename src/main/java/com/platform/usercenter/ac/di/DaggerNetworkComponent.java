/*
 * The component that supplies a Retrofit instance from a required CoreNetworkModule. Builder.build
 * checks that the module was given, then the constructor wires two DoubleCheck providers. The
 * builder provider feeds the Retrofit provider. Both objects are created lazily on the first
 * getRetrofit call and then reused for the life of this component instance.
 */
package com.platform.usercenter.ac.di;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<NetworkModule.Builder> provideNetworkModuleProvider;

  private Provider<Retrofit> provideNormalRetrofitProvider;

  private DaggerNetworkComponent(CoreNetworkModule coreNetworkModuleParam) {
    initialize(coreNetworkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreNetworkModule coreNetworkModuleParam) {
    // Must be assigned before the next line, which captures this field; swapping the two lines
    // would hand a null provider to the Retrofit factory.
    this.provideNetworkModuleProvider = DoubleCheck.provider(CoreNetworkModule_ProvideNetworkModuleFactory.create(coreNetworkModuleParam));
    this.provideNormalRetrofitProvider = DoubleCheck.provider(CoreNetworkModule_ProvideNormalRetrofitFactory.create(coreNetworkModuleParam, provideNetworkModuleProvider));
  }

  @Override
  public Retrofit getRetrofit() {
    // The first call builds the network builder and Retrofit; later calls on the same component
    // return the cached Retrofit.
    return provideNormalRetrofitProvider.get();
  }

  public static final class Builder {
    private CoreNetworkModule coreNetworkModule;

    private Builder() {
    }

    public NetworkComponent build() {
      // Fails when coreNetworkModule(...) was never called, so build() cannot yield a component
      // without its module.
      Preconditions.checkBuilderRequirement(coreNetworkModule, CoreNetworkModule.class);
      return new DaggerNetworkComponent(coreNetworkModule);
    }

    public Builder coreNetworkModule(CoreNetworkModule coreNetworkModule) {
      // Rejects null at set time rather than deferring the failure to build().
      this.coreNetworkModule = Preconditions.checkNotNull(coreNetworkModule);
      return this;
    }
  }
}
