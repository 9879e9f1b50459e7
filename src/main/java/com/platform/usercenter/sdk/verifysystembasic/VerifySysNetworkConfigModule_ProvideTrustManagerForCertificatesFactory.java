/*
 * Dagger Factory that derives an X509TrustManager from a TrustManagerFactory. Each get() pulls the
 * factory from the upstream provider, then hands it to the module's
 * provideTrustManagerForCertificates. Nothing is cached and nothing is checked for null, so get()
 * may return null.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory implements Factory<X509TrustManager> {
  private final VerifySysNetworkConfigModule module;

  /**
   * Upstream source of the TrustManagerFactory, asked again on every get().
   */
  private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

  public VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(
      VerifySysNetworkConfigModule module,
      Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    this.module = module;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
  }

  public static VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory create(
      VerifySysNetworkConfigModule module,
      Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    return new VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(module, trustManagerFactoryProvider);
  }

  @Nullable
  public static X509TrustManager provideTrustManagerForCertificates(
      VerifySysNetworkConfigModule instance, TrustManagerFactory trustManagerFactory) {
    return instance.provideTrustManagerForCertificates(trustManagerFactory);
  }

  @Nullable
  @Override
  public X509TrustManager get() {
    // The upstream provider is called first, so any failure there surfaces before the module is
    // reached.
    return provideTrustManagerForCertificates(module, trustManagerFactoryProvider.get());
  }
}
