/*
 * Dagger injector for the single injected field of BaseAccountActivity, the is_pad flag, which is
 * resolved from its provider only when injectMembers runs. injectMIsPad is static so that subclass
 * injectors, such as the login activity's, can reuse it to set the inherited field.
 */
package com.platform.usercenter.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseAccountActivity_MembersInjector implements MembersInjector<BaseAccountActivity> {
    private final Provider<Boolean> mIsPadProvider;

    public BaseAccountActivity_MembersInjector(Provider<Boolean> mIsPadProvider) {
        this.mIsPadProvider = mIsPadProvider;
    }

    public static MembersInjector<BaseAccountActivity> create(Provider<Boolean> mIsPadProvider) {
        return new BaseAccountActivity_MembersInjector(mIsPadProvider);
    }

    @Named("is_pad")
    @InjectedFieldSignature("com.platform.usercenter.ui.BaseAccountActivity.mIsPad")
    public static void injectMIsPad(BaseAccountActivity baseAccountActivity, boolean mIsPad) {
        baseAccountActivity.mIsPad = mIsPad;
    }

    @Override // injector.MembersInjector
    public void injectMembers(BaseAccountActivity baseAccountActivity) {
        // Unboxing a null Boolean from the provider throws here, before the field is written.
        injectMIsPad(baseAccountActivity, this.mIsPadProvider.get().booleanValue());
    }
}
