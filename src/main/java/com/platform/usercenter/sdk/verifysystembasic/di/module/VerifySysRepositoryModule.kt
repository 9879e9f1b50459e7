/*
 * Binds the repository layer for Dagger at activity scope. The included binds module makes
 * VerifySysBasicRepository satisfy requests for IVerifySysBasicRepository. The provides method
 * builds the remote data source from a Retrofit instance, which the component graph must be able
 * to supply.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(
    includes = [VerifySysRepositoryModule.BaseRepositoryModuleBinds::class]
)
class VerifySysRepositoryModule {

    @Module
    abstract class BaseRepositoryModuleBinds {
        @Binds
        @ActivityScope
        abstract fun bindVerifySysRepository(
            repository: VerifySysBasicRepository
        ): IVerifySysBasicRepository
    }

    @Provides
    @ActivityScope
    fun provideVerifySysDataSource(retrofit: Retrofit): RemoteVerifySysBasicDataSource {
        // Retrofit generates the VerifySysBasicApi implementation from the interface. Within one
        // activity-scoped component, the data source is built once and then reused.
        return RemoteVerifySysBasicDataSource(retrofit.create(
            VerifySysBasicApi::class.java))
    }

}
