/*
 * Uses dagger-android to generate a subcomponent and an injector factory for each listed activity,
 * fragment and executor, so each can be injected by its type. Each generated subcomponent is a
 * child of the component that installs this module and sees its bindings. The private constructor
 * stops the module from being instantiated, since Dagger reads only the abstract declarations.
 * VerifySysCheckEnvFragment gets an injector here but has no inject method in
 * VerifySystemBasicComponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysCheckEnvFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment

import dagger.android.ContributesAndroidInjector

import dagger.Module

@Module
abstract class VerifySysBasicUiModule private constructor() {

    /**
     * These methods are never called; only the return type matters, because it names the injection
     * target.
     */
    @ContributesAndroidInjector
    abstract fun verifySystemBasicMainActivity(): VerifySystemBasicMainActivity?

    @ContributesAndroidInjector
    abstract fun verifySysMainFragmentInject(): VerifySysMainFragment?

    @ContributesAndroidInjector
    abstract fun verifySysCheckEnvFragmentInject(): VerifySysCheckEnvFragment?

    @ContributesAndroidInjector
    abstract fun teenageAuthActivity(): TeenageAuthActivity?

    @ContributesAndroidInjector
    abstract fun teenageFragment(): TeenageFragment?

    @ContributesAndroidInjector
    abstract fun getCaptchaHtmlExecutor(): GetCaptchaExecutor?

    @ContributesAndroidInjector
    abstract fun SelectCountryH5ContainerFragment(): SelectCountryH5ContainerFragment?


}
