/*
 * Builds a Dagger map from ViewModel class to ViewModel provider for the verify flow, and binds
 * VerifyViewModelFactory as the app's ViewModelProvider.Factory.
 */
package com.platform.usercenter.verify.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BaseVerifyViewModelModel {
    @Binds
    @IntoMap
    @ViewModelKey(VerifyViewModel::class)
    abstract fun provideVerifyViewModel(viewModel: VerifyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    abstract fun provideSessionViewModel(viewModel: SessionViewModel): ViewModel

    @Binds
    internal abstract fun buildViewModelFactory(factory: VerifyViewModelFactory): ViewModelProvider.Factory

}
