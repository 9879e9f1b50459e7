/*
 * Dagger Factory that builds an SSLSocketFactory from VerifySysNetworkConfigModule. Each get()
 * first pulls a TrustManagerFactory and an X509TrustManager from the two providers given to
 * create, then passes both to the module. Unlike the hostname verifier and interceptor factories,
 * there is no null check, so get() may return null.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final VerifySysNetworkConfigModule module;

  /**
   * Supplies the first argument of provideSSLSocketFactory; whether it returns the same instance
   * as other consumers depends on the provider passed to create.
   */
  private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

  /**
   * Supplies the X509TrustManager passed alongside the TrustManagerFactory.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  public VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(VerifySysNetworkConfigModule module,
      Provider<TrustManagerFactory> trustManagerFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory create(
      VerifySysNetworkConfigModule module,
      Provider<TrustManagerFactory> trustManagerFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(module, trustManagerFactoryProvider, trustManagerProvider);
  }

  @Nullable
  public static SSLSocketFactory provideSSLSocketFactory(VerifySysNetworkConfigModule instance,
      TrustManagerFactory trustManagerFactory, X509TrustManager trustManager) {
    return instance.provideSSLSocketFactory(trustManagerFactory, trustManager);
  }

  @Nullable
  @Override
  public SSLSocketFactory get() {
    // Both upstream providers are invoked on every call, before the module is asked for the socket
    // factory.
    return provideSSLSocketFactory(module, trustManagerFactoryProvider.get(), trustManagerProvider.get());
  }
}
