package com.platform.usercenter.verify.di.component

import android.content.Context
import com.platform.usercenter.verify.di.module.AppModule
import com.platform.usercenter.verify.di.module.VerifyNetworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * 纯提供给SDK内部使用的Component，不要将这个Component暴露给其他模块使用。
 * 一般的依赖提供通过[VerifyBasicComponent] 提供。一般的Provider使用[VerifyBasicOpenComponent] 提供。
 */
@Singleton
@Component(modules = [VerifyNetworkModule::class, AppModule::class, SubComponentModule::class])
interface VerifyComponent {

    @Component.Factory
    interface Factory {
        /**
         * Module instances are passed in, so their constructor arguments shape the bindings; the
         * context is bound as @Named("applicationContext"), as AppModule provides the plain Context.
         */
        fun create(
            @BindsInstance @Named("applicationContext") applicationContext: Context,
            appModule: AppModule,
            verifySysNetworkModule: VerifyNetworkModule
        ): VerifyComponent

    }

    fun getRetrofit(): Retrofit

    /**
     * -----------------------------------------------------------------------
     *
     * SubComponent For [VerifyBasicComponent] & [VerifyBasicOpenComponent]
     *
     * -----------------------------------------------------------------------
     */
    fun provideVerifyBasicComponentFactory(): VerifyBasicComponent.Factory

    fun provideVerifyBasicOpenComponentFactory(): VerifyBasicOpenComponent.Factory

    /**
     * These qualifier names must match the Named values on the providing methods exactly, or
     * Dagger fails at compile time.
     */
    @Named("width")
    fun width(): Int

    @Named("height")
    fun height(): Int
}
