package com.platform.usercenter.sdk.verifysystembasic;

import annotation.Nullable2;

import dagger.internal.Factory;
import dagger.internal.e_2;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import provider.CdoRouter;

/**
 * Dagger factory for the X509 trust manager. It depends on a trust manager factory supplied
 * through its own provider.
 */
@e_2
public final class VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory implements Factory<X509TrustManager> {
  private final VerifySysNetworkConfigModule module;

  private final CdoRouter<TrustManagerFactory> trustManagerFactoryProvider;

  public VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(
      VerifySysNetworkConfigModule module,
      CdoRouter<TrustManagerFactory> trustManagerFactoryProvider) {
    this.module = module;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
  }

  public static VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory create(
      VerifySysNetworkConfigModule module,
      CdoRouter<TrustManagerFactory> trustManagerFactoryProvider) {
    return new VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(module, trustManagerFactoryProvider);
  }

  @Nullable2
  public static X509TrustManager provideTrustManagerForCertificates(
      VerifySysNetworkConfigModule instance, TrustManagerFactory trustManagerFactory) {
    return instance.provideTrustManagerForCertificates(trustManagerFactory);
  }

  @Nullable2
  @Override
  public X509TrustManager get() {
    // The trust manager factory is fetched from its provider on every call, so each get() can
    // produce a separate trust manager.
    return provideTrustManagerForCertificates(module, trustManagerFactoryProvider.get());
  }
}
