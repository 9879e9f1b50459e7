/*
 * Checks that starting an operate verification through AccountVerifyAgent initialises the
 * VerifySystemAppInject singleton. The test expects its flag to be set and its application
 * component to return the same Retrofit on each call. That Retrofit's OkHttp client must end its
 * interceptor chain with SdkHeaderInterceptor, and creating the basic component factory must
 * register the verify web fragment under the "verify_sys" style.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import android.os.Handler
import android.os.Looper
import com.heytap.webview.extension.activity.StyleRegister
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.intercepter.SdkHeaderInterceptor
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicMelvoMexFragment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The verify system's graph, set up when a business first asks for a verification. */
@RunWith(RobolectricTestRunner::class)
class VerifySystemAppInjectTest {

    @Test
    fun aVerificationRequestSetsUpTheGraph() {
        val app = RuntimeEnvironment.getApplication()
        // The main-looper Handler would receive results; the test looks only at what the first
        // request sets up, not at any message.
        AccountVerifyAgent.startOperateVerify(app, VerifyBusinessParamConfig.Builder().appId("app-1").create(),
            Handler(Looper.getMainLooper()))

        assertTrue(VerifySystemAppInject.mHasInit)
        val graph = VerifySystemAppInject.instance.applicationComponent
        val retrofit = graph.getRetrofit()
        // Two calls must give one instance, so Retrofit is held as a single object by the
        // component.
        assertSame(retrofit, graph.getRetrofit())
        // The call factory is cast to OkHttpClient, and the header interceptor must be the last
        // one in its list.
        assertTrue((retrofit.callFactory() as OkHttpClient).interceptors().last() is SdkHeaderInterceptor)
        // The factory is created before the style lookup below, which relies on it.
        VerifySystemAppInject.instance.provideVerifySystemBasicComponentFactory().create()
        // its web pages' style and handlers are registered with the web extension
        assertEquals(VerifySysBasicMelvoMexFragment::class.java, StyleRegister.getFragment("verify_sys"))
    }
}
