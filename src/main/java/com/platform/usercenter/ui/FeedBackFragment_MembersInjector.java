/*
 * Dagger injector that fills FeedBackFragment's view-model factory and its four build and region
 * flags. The providers are stored at construction and resolved one by one in injectMembers, each
 * value written through a static setter named for its target field. All four flags are unboxed, so
 * every flag provider must yield a non-null Boolean. Injection must finish before
 * FeedBackFragment.onCreate reads the factory.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class FeedBackFragment_MembersInjector implements MembersInjector<FeedBackFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<Boolean> mIsEuropeProvider;
    private final Provider<Boolean> mIsExpProvider;
    private final Provider<Boolean> mIsOpenProvider;
    private final Provider<Boolean> mIsOverseaOpProvider;

    /**
     * Four of these parameters share the type Provider<Boolean>, so a wrong argument order
     * compiles and silently exchanges the flags.
     */
    public FeedBackFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsEuropeProvider, Provider<Boolean> mIsOverseaOpProvider, Provider<Boolean> mIsOpenProvider) {
        this.mFactoryProvider = mFactoryProvider;
        this.mIsExpProvider = mIsExpProvider;
        this.mIsEuropeProvider = mIsEuropeProvider;
        this.mIsOverseaOpProvider = mIsOverseaOpProvider;
        this.mIsOpenProvider = mIsOpenProvider;
    }

    public static MembersInjector<FeedBackFragment> create(Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsEuropeProvider, Provider<Boolean> mIsOverseaOpProvider, Provider<Boolean> mIsOpenProvider) {
        return new FeedBackFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mIsEuropeProvider, mIsOverseaOpProvider, mIsOpenProvider);
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.FeedBackFragment.mFactory")
    public static void injectMFactory(FeedBackFragment feedBackFragment, ViewModelProvider.Factory factory) {
        feedBackFragment.mFactory = factory;
    }

    @Named("western_europe")
    @InjectedFieldSignature("com.platform.usercenter.ui.FeedBackFragment.mIsEurope")
    public static void injectMIsEurope(FeedBackFragment feedBackFragment, boolean mIsEurope) {
        feedBackFragment.mIsEurope = mIsEurope;
    }

    @Named("is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.FeedBackFragment.mIsExp")
    public static void injectMIsExp(FeedBackFragment feedBackFragment, boolean mIsExp) {
        feedBackFragment.mIsExp = mIsExp;
    }

    @Named("is_open")
    @InjectedFieldSignature("com.platform.usercenter.ui.FeedBackFragment.mIsOpen")
    public static void injectMIsOpen(FeedBackFragment feedBackFragment, boolean mIsOpen) {
        feedBackFragment.mIsOpen = mIsOpen;
    }

    @Named("is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.FeedBackFragment.mIsOverseaOp")
    public static void injectMIsOverseaOp(FeedBackFragment feedBackFragment, boolean mIsOverseaOp) {
        feedBackFragment.mIsOverseaOp = mIsOverseaOp;
    }

    @Override // injector.MembersInjector
    public void injectMembers(FeedBackFragment feedBackFragment) {
        // The factory is resolved once per injection, and the fragment keeps that single instance.
        injectMFactory(feedBackFragment, this.mFactoryProvider.get());
        // Unboxing a null from any flag provider throws at that step, which leaves the later
        // fields unset.
        injectMIsExp(feedBackFragment, this.mIsExpProvider.get().booleanValue());
        injectMIsEurope(feedBackFragment, this.mIsEuropeProvider.get().booleanValue());
        injectMIsOverseaOp(feedBackFragment, this.mIsOverseaOpProvider.get().booleanValue());
        injectMIsOpen(feedBackFragment, this.mIsOpenProvider.get().booleanValue());
    }
}
