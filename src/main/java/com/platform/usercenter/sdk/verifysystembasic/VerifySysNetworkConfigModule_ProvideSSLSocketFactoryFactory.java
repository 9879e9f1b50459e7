package com.platform.usercenter.sdk.verifysystembasic;

import annotation.Nullable2;

import dagger.internal.Factory;
import dagger.internal.e_2;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import provider.CdoRouter;

/**
 * Dagger factory for the SSL socket factory. It depends on a trust manager factory and an X509
 * trust manager, each supplied by its own provider.
 */
@e_2
public final class VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final VerifySysNetworkConfigModule module;

  private final CdoRouter<TrustManagerFactory> trustManagerFactoryProvider;

  private final CdoRouter<X509TrustManager> trustManagerProvider;

  public VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(VerifySysNetworkConfigModule module,
      CdoRouter<TrustManagerFactory> trustManagerFactoryProvider,
      CdoRouter<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory create(
      VerifySysNetworkConfigModule module,
      CdoRouter<TrustManagerFactory> trustManagerFactoryProvider,
      CdoRouter<X509TrustManager> trustManagerProvider) {
    return new VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(module, trustManagerFactoryProvider, trustManagerProvider);
  }

  @Nullable2
  public static SSLSocketFactory provideSSLSocketFactory(VerifySysNetworkConfigModule instance,
      TrustManagerFactory trustManagerFactory, X509TrustManager trustManager) {
    return instance.provideSSLSocketFactory(trustManagerFactory, trustManager);
  }

  @Nullable2
  @Override
  public SSLSocketFactory get() {
    // Both dependencies are fetched from their providers on every call before the module builds
    // the socket factory. No result is cached here.
    return provideSSLSocketFactory(module, trustManagerFactoryProvider.get(), trustManagerProvider.get());
  }
}
