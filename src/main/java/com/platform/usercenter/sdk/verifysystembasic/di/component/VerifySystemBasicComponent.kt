/*
 * Activity-scoped child graph of ApplicationComponent that combines the repository, view-model, UI
 * and helper modules and injects fields into the listed screens and executors. It is obtained
 * through the parent's factory, so it shares the singleton Retrofit and client config. Each
 * create() call yields a new graph with its own ActivityScope instances.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysBasicUiModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysVmModule
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment

import dagger.Subcomponent

/**
 * ActivityScope bindings live as long as this component instance, not as long as the application.
 */
@ActivityScope
@Subcomponent(modules = [VerifySysRepositoryModule::class, VerifySysVmModule::class, VerifySysBasicUiModule::class,HelperModule::class])
interface VerifySystemBasicComponent {

    fun inject(target: VerifySysMainFragment?)
    fun inject(target: TeenageFragment?)
    fun inject(target: VerifySystemBasicMainActivity?)
    fun inject(target: TeenageAuthActivity?)
    fun inject(target: GetCaptchaExecutor?)
    fun inject(target: SelectCountryH5ContainerFragment?)

    @Subcomponent.Factory
    interface Factory {

        // Takes no arguments because its dependencies come from its own modules or from the parent
        // graph.
        fun create(): VerifySystemBasicComponent
    }

}
