package com.platform.usercenter.ac.storage.di

import android.content.Context
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.repository.StorageRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The account store over the token database. isOpen tells an account centre embedded in another
 * app (the open SDK) from the system's own.
 */
@Module
class StorageModule(private val context: Context, private val isOpen: Boolean) {

    @StorageScope
    @Provides
    @Local
    fun provideStorageRepository(): IStorageRepository {
        val dataBase = UserCenterDataBase.getDataBase(context)
        return StorageRepository(
            LocalAccountDataSource(dataBase.accountDao()),
            LocalSecondaryTokenDataSource(dataBase.secondaryTokenDao())
        )
    }

    @Provides
    @Named("is_open")
    fun provideIsOpen(): Boolean = isOpen
}
