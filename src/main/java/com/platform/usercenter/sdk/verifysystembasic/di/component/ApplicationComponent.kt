/*
 * Defines the singleton Dagger graph built from the network module and the subcomponent module;
 * callers use it to get the shared Retrofit or a factory for the activity-scoped subcomponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import android.content.Context

import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
@Component(modules = [VerifySysNetworkModule::class, SubComponentModule::class])
interface ApplicationComponent {

    fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory

    fun getRetrofit() : Retrofit

    @Component.Factory
    interface Factory {

        /**
         * The module instance has to be passed in because its constructor needs a builder and a
         * client config.
         */
        fun create(
            @BindsInstance applicationContext: Context,
            verifySysNetworkModule: VerifySysNetworkModule): ApplicationComponent
    }


}
