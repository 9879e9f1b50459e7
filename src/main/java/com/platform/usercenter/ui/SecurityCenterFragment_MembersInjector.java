/*
 * Fills six fields of SecurityCenterFragment from six providers: a view model factory, an account
 * provider, and three booleans and a string chosen by Named keys. The constructor and create only
 * store the providers. injectMembers reads each provider once per call and passes the value to a
 * static setter for that field, which writes straight into the fragment, so the fields must stay
 * visible to this package. The setters can also be called alone to set a single field.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class SecurityCenterFragment_MembersInjector implements MembersInjector<SecurityCenterFragment> {
    /**
     * One provider per injected field, listed in the order injectMembers uses them.
     */
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    /**
     * The Boolean providers' values are unboxed when passed to the boolean setters; a null value
     * throws NullPointerException there.
     */
    private final Provider<Boolean> mHasNeedScreenPassProvider;

    private final Provider<String> packageNameProvider;

    private final Provider<IAccountProvider> mAccountProvider;

    private final Provider<Boolean> mIsOpenProvider;

    private final Provider<Boolean> mIsExpProvider;

    public SecurityCenterFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<Boolean> mHasNeedScreenPassProvider, Provider<String> packageNameProvider,
            Provider<IAccountProvider> mAccountProvider, Provider<Boolean> mIsOpenProvider,
            Provider<Boolean> mIsExpProvider) {
        this.mFactoryProvider = mFactoryProvider;
        this.mHasNeedScreenPassProvider = mHasNeedScreenPassProvider;
        this.packageNameProvider = packageNameProvider;
        this.mAccountProvider = mAccountProvider;
        this.mIsOpenProvider = mIsOpenProvider;
        this.mIsExpProvider = mIsExpProvider;
    }

    public static MembersInjector<SecurityCenterFragment> create(
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<Boolean> mHasNeedScreenPassProvider, Provider<String> packageNameProvider,
            Provider<IAccountProvider> mAccountProvider, Provider<Boolean> mIsOpenProvider,
            Provider<Boolean> mIsExpProvider) {
        // Argument order must match the constructor; three parameters share the Provider<Boolean>
        // type, so swapping them would still compile and silently mix up the flags.
        return new SecurityCenterFragment_MembersInjector(mFactoryProvider, mHasNeedScreenPassProvider, packageNameProvider, mAccountProvider, mIsOpenProvider, mIsExpProvider);
    }

    @Override
    public void injectMembers(SecurityCenterFragment instance) {
        // Each provider is queried once per call, so reinjecting the same fragment fetches fresh
        // values.
        injectMFactory(instance, mFactoryProvider.get());
        injectMHasNeedScreenPass(instance, mHasNeedScreenPassProvider.get());
        injectPackageName(instance, packageNameProvider.get());
        injectMAccountProvider(instance, mAccountProvider.get());
        injectMIsOpen(instance, mIsOpenProvider.get());
        injectMIsExp(instance, mIsExpProvider.get());
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.mFactory")
    public static void injectMFactory(SecurityCenterFragment instance,
            ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    /**
     * The Named names the key this boolean is bound under, and the same applies to
     * package_name_md5, is_open and is_exp below. A value provided under another key does not
     * reach these fields.
     */
    @Named(value = "need_screen_pass")
    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.mHasNeedScreenPass")
    public static void injectMHasNeedScreenPass(SecurityCenterFragment instance,
            boolean mHasNeedScreenPass) {
        instance.mHasNeedScreenPass = mHasNeedScreenPass;
    }

    @Named(value = "package_name_md5")
    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.packageName")
    public static void injectPackageName(SecurityCenterFragment instance, String packageName) {
        // Stores the value bound under package_name_md5 in the field named packageName, unchanged.
        instance.packageName = packageName;
    }

    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.mAccountProvider")
    public static void injectMAccountProvider(SecurityCenterFragment instance,
            IAccountProvider mAccountProvider) {
        // Takes the IAccountProvider binding that has no Named key.
        instance.mAccountProvider = mAccountProvider;
    }

    @Named(value = "is_open")
    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.mIsOpen")
    public static void injectMIsOpen(SecurityCenterFragment instance, boolean mIsOpen) {
        instance.mIsOpen = mIsOpen;
    }

    @Named(value = "is_exp")
    @InjectedFieldSignature("com.platform.usercenter.ui.SecurityCenterFragment.mIsExp")
    public static void injectMIsExp(SecurityCenterFragment instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }
}
