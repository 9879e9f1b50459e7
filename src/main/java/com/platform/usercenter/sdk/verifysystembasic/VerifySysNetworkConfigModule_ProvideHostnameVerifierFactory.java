/*
 * Dagger Factory that supplies the HostnameVerifier from VerifySysNetworkConfigModule: get() calls
 * the static provideHostnameVerifier, which asks the module on every call and passes the value
 * through checkNotNullFromProvides, so a null from the module throws instead of being injected.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import javax.net.ssl.HostnameVerifier;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory implements Factory<HostnameVerifier> {
  private final VerifySysNetworkConfigModule module;

  public VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(VerifySysNetworkConfigModule module) {
    this.module = module;
  }

  public static VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory create(VerifySysNetworkConfigModule module) {
    return new VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(module);
  }

  public static HostnameVerifier provideHostnameVerifier(VerifySysNetworkConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostnameVerifier());
  }

  @Override
  public HostnameVerifier get() {
    return provideHostnameVerifier(module);
  }
}
