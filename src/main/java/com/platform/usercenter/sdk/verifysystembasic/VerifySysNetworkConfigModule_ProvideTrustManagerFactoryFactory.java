/*
 * Dagger Factory that returns the module's TrustManagerFactory on every get(), with no caching and
 * no null check, so a null from the module is passed straight through.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.net.ssl.TrustManagerFactory;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory implements Factory<TrustManagerFactory> {
  private final VerifySysNetworkConfigModule module;

  public VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(
      VerifySysNetworkConfigModule module) {
    this.module = module;
  }

  public static VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory create(
      VerifySysNetworkConfigModule module) {
    return new VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(module);
  }

  @Nullable
  public static TrustManagerFactory provideTrustManagerFactory(
      VerifySysNetworkConfigModule instance) {
    // The result is @Nullable, so downstream providers can receive null.
    return instance.provideTrustManagerFactory();
  }

  @Nullable
  @Override
  public TrustManagerFactory get() {
    return provideTrustManagerFactory(module);
  }
}
