/*
 * Dagger component, scoped to StorageScope, that takes network bindings from NetworkComponent plus
 * StorageModule, injects StorageProvider, and exposes the local storage repository, the Retrofit
 * instance and the "is_open" flag.
 */
package com.platform.usercenter.ac.storage.di

import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.di.NetworkComponent
import com.platform.usercenter.ac.storage.provider.StorageProvider
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import dagger.Component
import javax.inject.Named
import retrofit2.Retrofit

@Component(dependencies = [NetworkComponent::class], modules = [StorageModule::class])
@StorageScope
interface CoreComponent {
    fun inject(provider: StorageProvider)

    @Local
    fun storageRepository(): IStorageRepository

    fun getRetrofit(): Retrofit

    @Named("is_open")
    fun isOpen(): Boolean
}
