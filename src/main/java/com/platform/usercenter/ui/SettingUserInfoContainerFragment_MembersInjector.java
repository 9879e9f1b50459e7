/*
 * Writes the Named is_oversea_op boolean and the ViewModelProvider.Factory into
 * SettingUserInfoContainerFragment's package-visible fields. The constructor and create take the
 * two providers in that order, boolean first. injectMembers reads each provider once per call and
 * passes the value to the matching static setter.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class SettingUserInfoContainerFragment_MembersInjector implements MembersInjector<SettingUserInfoContainerFragment> {
    private final Provider<Boolean> mIsOverseaOpProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public SettingUserInfoContainerFragment_MembersInjector(
            Provider<Boolean> mIsOverseaOpProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mIsOverseaOpProvider = mIsOverseaOpProvider;
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<SettingUserInfoContainerFragment> create(
            Provider<Boolean> mIsOverseaOpProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        // The two providers have different types, so passing them in the wrong order fails to
        // compile.
        return new SettingUserInfoContainerFragment_MembersInjector(mIsOverseaOpProvider, mFactoryProvider);
    }

    @Override
    public void injectMembers(SettingUserInfoContainerFragment instance) {
        // The boolean is unboxed on the way to the setter, so a null from its provider throws
        // NullPointerException.
        injectMIsOverseaOp(instance, mIsOverseaOpProvider.get());
        injectMFactory(instance, mFactoryProvider.get());
    }

    /**
     * Only a Boolean bound under is_oversea_op reaches this field; a Boolean binding without that
     * key is not used.
     */
    @Named(value = "is_oversea_op")
    @InjectedFieldSignature("com.platform.usercenter.ui.SettingUserInfoContainerFragment.mIsOverseaOp")
    public static void injectMIsOverseaOp(SettingUserInfoContainerFragment instance,
            boolean mIsOverseaOp) {
        instance.mIsOverseaOp = mIsOverseaOp;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.SettingUserInfoContainerFragment.mFactory")
    public static void injectMFactory(SettingUserInfoContainerFragment instance,
            ViewModelProvider.Factory mFactory) {
        // Writes the field directly, so mFactory must stay visible within this package.
        instance.mFactory = mFactory;
    }
}
