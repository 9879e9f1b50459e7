/*
 * Registers dagger-android injectors for the verify screens and the provider. Each annotated
 * method makes dagger-android generate a subcomponent and an injector factory for its return type.
 * That lets the framework member-inject that type.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.verify.provider.VerifyProvider
import com.platform.usercenter.verify.ui.VerifyFragment
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.verify.ui.VerifyMainFragment
import com.platform.usercenter.verify.ui.VerifySuccessFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BaseVerifyModule private constructor() {
    /**
     * Only the return type matters here, because the method is never called directly.
     */
    @ContributesAndroidInjector
    abstract fun verifyActivityInject(): VerifyMainActivity?

    @ContributesAndroidInjector
    abstract fun verifyFragmentInject(): VerifyFragment?

    @ContributesAndroidInjector
    abstract fun verifyMainFragmentInject(): VerifyMainFragment?

    @ContributesAndroidInjector
    abstract fun verifyProvider(): VerifyProvider?

    @ContributesAndroidInjector
    abstract fun verifySuccessFragmentInject(): VerifySuccessFragment

}
