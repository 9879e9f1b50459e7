/*
 * Writes a ViewModelProvider.Factory into RefreshLoginStatusFragment's package-visible mFactory
 * field: create wraps a provider, and injectMembers asks that provider for a value on every call
 * and hands it to injectMFactory.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class RefreshLoginStatusFragment_MembersInjector implements MembersInjector<RefreshLoginStatusFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public RefreshLoginStatusFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<RefreshLoginStatusFragment> create(
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new RefreshLoginStatusFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(RefreshLoginStatusFragment instance) {
        // Calls get once per injection, so whether two fragments share one factory depends on how
        // the provider is bound.
        injectMFactory(instance, mFactoryProvider.get());
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.RefreshLoginStatusFragment.mFactory")
    public static void injectMFactory(RefreshLoginStatusFragment instance,
            ViewModelProvider.Factory mFactory) {
        // Writes the field directly, so mFactory must stay visible within this package.
        instance.mFactory = mFactory;
    }
}
