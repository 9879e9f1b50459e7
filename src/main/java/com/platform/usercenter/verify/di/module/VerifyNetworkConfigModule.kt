/*
 * Provides the TLS pieces for network clients. A default TrustManagerFactory feeds both the single
 * X509TrustManager and a TLS SSLSocketFactory. It also provides OkHttp's hostname verifier and a
 * "web_log" interceptor. Dagger creates the factory before the two bindings that depend on it. All
 * bindings are @Singleton, so each object is built once per component.
 */
package com.platform.usercenter.verify.di.module

import com.platform.usercenter.tools.log.UCLogUtil
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Dagger2
 */
@Module
class VerifyNetworkConfigModule {
    companion object {
        private val TAG = VerifyNetworkConfigModule::class.java.simpleName
    }

    /**
     * Hands out OkHttp's shared hostname verifier instance.
     */
    @Singleton
    @Provides
    fun provideHostnameVerifier(): HostnameVerifier {
        return OkHostnameVerifier.INSTANCE
    }

    @Singleton
    @Provides
    fun provideSSLSocketFactory(
            trustManagerFactory: TrustManagerFactory,
            manager: X509TrustManager?): SSLSocketFactory? {
        try {
            // A failure while getting or initializing the context is caught and logged, and the
            // binding then yields null.
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, while server certificates
            // are checked by the factory's trust managers.
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    @Singleton
    @Provides
    fun provideTrustManagerFactory(): TrustManagerFactory? {
        try {
            val trustManagerFactory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory load the platform's default trusted CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            return trustManagerFactory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    @Singleton
    @Provides
    fun provideTrustManagerForCertificates(trustManagerFactory: TrustManagerFactory): X509TrustManager? {
        try {

            val trustManagers = trustManagerFactory.trustManagers
            // The platform is expected to return exactly one X509TrustManager. Any other count or
            // type throws here, which the catch below logs before returning null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }


    @Singleton
    @Provides
    @Named("web_log")
    fun provideLogInterceptor(): Interceptor {
        return Interceptor { chain -> chain.proceed(chain.request()) }
    }


}
