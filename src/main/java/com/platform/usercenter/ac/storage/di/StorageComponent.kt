/*
 * Dagger component built from StorageModule alone and scoped to StorageScope; it injects
 * StorageProvider and exposes the local repository and the "is_open" flag, without the network
 * dependency or Retrofit.
 */
package com.platform.usercenter.ac.storage.di

import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.provider.StorageProvider
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import dagger.Component
import javax.inject.Named

@StorageScope
@Component(modules = [StorageModule::class])
interface StorageComponent {
    fun inject(provider: StorageProvider)

    @Local
    fun storageRepository(): IStorageRepository

    @Named("is_open")
    fun isOpen(): Boolean
}
