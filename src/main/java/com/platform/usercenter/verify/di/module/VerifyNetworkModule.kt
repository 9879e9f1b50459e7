/*
 * Supplies the real-name service's network builder and Retrofit. The builder gets the logging
 * interceptor first only in debug builds, and the SDK header interceptor last in every build.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.country.net.SdkHeaderInterceptor
import com.platform.usercenter.network.NetworkModule
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import retrofit2.Retrofit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The real-name service's client: the account server's URL, the request headers last.
 */
@Module(includes = [VerifyNetworkConfigModule::class])
class VerifyNetworkModule private constructor(
    private val mBuilder: NetworkModule.Builder,
    private val serverUrl: String,
    private val isDebug: Boolean
) {
    companion object {
        private const val WEB_LOG = "web_log"

        fun getInstance(builder: NetworkModule.Builder, serverUrl: String, isDebug: Boolean) =
            VerifyNetworkModule(builder, serverUrl, isDebug)
    }

    @Provides
    @Singleton
    fun provideNetworkModule(@Named(WEB_LOG) loggingInterceptor: Interceptor): NetworkModule.Builder {
        // The builder is held by the module and changed in place, so the returned builder carries
        // these interceptors.
        if (isDebug) {
            mBuilder.setFirstInterceptors(loggingInterceptor)
        }
        mBuilder.setIsDebug(isDebug).setLastInterceptors(SdkHeaderInterceptor())
        return mBuilder
    }

    /**
     * Starts from the builder's normal Retrofit and replaces only the base URL with the server
     * URL; all other settings carry over.
     */
    @Provides
    @Singleton
    fun provideNormalRetrofit(builder: NetworkModule.Builder): Retrofit =
        builder.build().provideNormalRetrofit().newBuilder().baseUrl(serverUrl).build()
}
