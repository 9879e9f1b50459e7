/*
 * Dagger Factory that supplies the OkHttp Interceptor from VerifySysNetworkConfigModule; each
 * get() asks the module again, with no caching here.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import okhttp3.Interceptor;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideLogInterceptorFactory implements Factory<Interceptor> {
  private final VerifySysNetworkConfigModule module;

  public VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(VerifySysNetworkConfigModule module) {
    this.module = module;
  }

  public static VerifySysNetworkConfigModule_ProvideLogInterceptorFactory create(
      VerifySysNetworkConfigModule module) {
    return new VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(module);
  }

  public static Interceptor provideLogInterceptor(VerifySysNetworkConfigModule instance) {
    // Same null check as the other non-nullable providers: a null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogInterceptor());
  }

  @Override
  public Interceptor get() {
    return provideLogInterceptor(module);
  }
}
