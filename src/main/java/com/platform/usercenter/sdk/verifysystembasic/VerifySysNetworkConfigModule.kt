/*
 * Dagger module that builds the TLS objects for verification networking, plus a named logging
 * interceptor. The TrustManagerFactory provider runs first, and its output feeds both the
 * SSLSocketFactory and X509TrustManager providers. Each TLS provider catches any exception, logs
 * the message under TAG and returns null.
 */
package com.platform.usercenter.sdk.verifysystembasic

import com.platform.usercenter.tools.log.UCLogUtil
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.internal.tls.OkHostnameVerifier

@Module
class VerifySysNetworkConfigModule {

    companion object {
        private val TAG = VerifySysNetworkConfigModule::class.java.simpleName
    }

    @Provides
    @Singleton
    fun provideHostnameVerifier(): HostnameVerifier {
        // OkHttp's standard verifier, which checks that the certificate matches the requested host
        // name.
        return OkHostnameVerifier.INSTANCE
    }

    @Provides
    @Singleton
    fun provideSSLSocketFactory(trustManagerFactory: TrustManagerFactory, trustManager: X509TrustManager?): SSLSocketFactory? {
        try {
            // Passing null key managers to init means no client certificate is offered, and a
            // fresh SecureRandom seeds the context.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    @Provides
    @Singleton
    fun provideTrustManagerFactory(): TrustManagerFactory? {
        try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the platform's default trusted CA
            // store.
            factory.init(null as KeyStore?)
            return factory
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    @Provides
    @Singleton
    fun provideTrustManagerForCertificates(trustManagerFactory: TrustManagerFactory): X509TrustManager? {
        try {
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless the factory yields exactly one manager and it is
            // an X509TrustManager. The catch below turns that into a logged error and a null
            // result.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
        }
        return null
    }

    @Provides
    @Named(value = "web_log")
    @Singleton
    fun provideLogInterceptor(): Interceptor {
        // Passes each request on unchanged. The "web_log" name separates this binding from any
        // other Interceptor binding.
        return Interceptor { chain -> chain.proceed(chain.request()) }
    }
}
