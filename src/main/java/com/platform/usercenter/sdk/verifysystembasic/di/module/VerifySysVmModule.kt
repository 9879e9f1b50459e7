/*
 * Registers the ViewModel factory and two ViewModels with Dagger. Each @IntoMap binding adds its
 * ViewModel to a multibound map, keyed by the class given to ViewModelKey. Code that injects that
 * map can then look up a ViewModel by its class.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModel依赖注入
 */
@Suppress("UNUSED")
@Module
abstract class VerifySysVmModule {

    /**
     * Only the factory is activity-scoped here; the ViewModel bindings below add no scope of their
     * own.
     */
    @Binds
        @ActivityScope
    abstract fun buildViewModelFactory(factory: VerifySysViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    abstract fun provideSessionViewModel(viewModel: SessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifySysBasicViewModel::class)
    abstract fun provideVerifySysBasicViewModel(viewModel: VerifySysBasicViewModel): ViewModel
}
