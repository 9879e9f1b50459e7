/*
 * Fills seven fields of a UserSettingBodyFragment: five Boolean flags, the view-model factory and
 * the account provider. The static create method and the constructor only store the seven
 * providers, and nothing is read from them until injectMembers runs. That method calls get on each
 * provider once per call and writes the result straight into the fragment's matching field, in
 * declaration order. Because this class assigns the fields directly, none of them can be private
 * in the fragment.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

/** UserSettingBodyFragment's injector, as Dagger writes one. */
public final class UserSettingBodyFragment_MembersInjector implements MembersInjector<UserSettingBodyFragment> {
    /**
     * Each field holds a provider rather than a value, so every injectMembers call asks it again.
     */
    private final Provider<Boolean> mIsPrimaryUserProvider;
    private final Provider<Boolean> mIsOpenProvider;
    private final Provider<Boolean> mIsExpProvider;
    private final Provider<Boolean> mIsOverseaOpProvider;
    private final Provider<Boolean> mIsOrangeProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<IAccountProvider> mAccountProvider;

    public UserSettingBodyFragment_MembersInjector(Provider<Boolean> mIsPrimaryUserProvider, Provider<Boolean> mIsOpenProvider,
            Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsOverseaOpProvider, Provider<Boolean> mIsOrangeProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<IAccountProvider> mAccountProvider) {
        this.mIsPrimaryUserProvider = mIsPrimaryUserProvider;
        this.mIsOpenProvider = mIsOpenProvider;
        this.mIsExpProvider = mIsExpProvider;
        this.mIsOverseaOpProvider = mIsOverseaOpProvider;
        this.mIsOrangeProvider = mIsOrangeProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mAccountProvider = mAccountProvider;
    }

    public static MembersInjector<UserSettingBodyFragment> create(Provider<Boolean> mIsPrimaryUserProvider,
            Provider<Boolean> mIsOpenProvider, Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsOverseaOpProvider,
            Provider<Boolean> mIsOrangeProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<IAccountProvider> mAccountProvider) {
        return new UserSettingBodyFragment_MembersInjector(mIsPrimaryUserProvider, mIsOpenProvider, mIsExpProvider,
                mIsOverseaOpProvider, mIsOrangeProvider, mFactoryProvider, mAccountProvider);
    }

    /**
     * Call this on each new fragment before its fields are read; a second call on the same
     * instance overwrites every field with what the providers return at that moment.
     */
    @Override
    public void injectMembers(UserSettingBodyFragment instance) {
        instance.mIsPrimaryUser = mIsPrimaryUserProvider.get();
        instance.mIsOpen = mIsOpenProvider.get();
        instance.mIsExp = mIsExpProvider.get();
        instance.mIsOverseaOp = mIsOverseaOpProvider.get();
        instance.mIsOrange = mIsOrangeProvider.get();
        instance.mFactory = mFactoryProvider.get();
        instance.mAccountProvider = mAccountProvider.get();
    }
}
