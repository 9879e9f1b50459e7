/*
 * Turns a caller-supplied NetworkModule.Builder and VerifyClientConfig into the singleton
 * Retrofit. provideNetworkModule first configures the builder, then provideNormalRetrofit builds
 * it and points the result at the configured server URL. The config itself is also exposed for
 * injection.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.intercepter.SdkHeaderInterceptor

import dagger.Module
import dagger.Provides

import okhttp3.Interceptor

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module(
    includes = [VerifySysNetworkConfigModule::class]
)
class VerifySysNetworkModule(
    private val mBuilder: NetworkModule.Builder,
    private val verifyClientConfig: VerifyClientConfig
) {

    companion object {
        private val TAG = VerifySysNetworkModule::class.java.simpleName
        /**
         * Qualifier name; it must match the name under which the logging interceptor is bound.
         */
        private const val WEB_LOG = "web_log"
    }

    @Provides
    @Singleton
    fun provideNetworkModule(
        @Named(WEB_LOG) loggingInterceptor: Interceptor
    ): NetworkModule.Builder {

        val interceptors: MutableList<Interceptor> = mutableListOf()

        // The logging interceptor is added only in debug mode; otherwise the first interceptor
        // list is empty.
        if (verifyClientConfig.isDebug) {
            interceptors.add(loggingInterceptor)
        }

        mBuilder.setFirstInterceptorList(interceptors)
            .setIsDebug(verifyClientConfig.isDebug)
        mBuilder.setLastInterceptorList(
            listOf(
                SdkHeaderInterceptor()
            )
        )
        // Returns the constructor's builder itself after changing it, not a new builder.
        return mBuilder
    }

    @Provides
    @Singleton
    fun provideNormalRetrofit(builder: NetworkModule.Builder): Retrofit {
        // newBuilder keeps the built Retrofit's client and converters but replaces the base URL
        // with serverUrl.
        val retrofit =
            builder.build().provideNormalRetrofit().newBuilder().baseUrl(verifyClientConfig.serverUrl).build()
        return retrofit
    }

    @Provides
    @Singleton
    fun provideVerifyClientConfig(): VerifyClientConfig = verifyClientConfig
}
