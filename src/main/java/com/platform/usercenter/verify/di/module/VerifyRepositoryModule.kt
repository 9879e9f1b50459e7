/*
 * Connects the verify repository layer to Retrofit. It builds a RemoteVerifyDataSource over a
 * Retrofit-generated VerifyApi and binds IVerifyRepository to VerifyRepository.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.verify.api.VerifyApi
import com.platform.usercenter.verify.repository.IVerifyRepository
import com.platform.usercenter.verify.repository.VerifyRepository
import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [VerifyRepositoryModule.BaseRepositoryModuleBinds::class])
class VerifyRepositoryModule {
    /**
     * This binding is unscoped, so each injection calls retrofit.create again and wraps the new
     * VerifyApi implementation.
     */
    @Provides
    fun provideVerifyDataSource(retrofit: Retrofit): RemoteVerifyDataSource =
            RemoteVerifyDataSource(retrofit.create(VerifyApi::class.java))


    @Module
    abstract class BaseRepositoryModuleBinds {
        @Binds
        abstract fun bindVerifyRepository(repository: VerifyRepository?): IVerifyRepository?
    }
}
