/*
 * Keeps one process-wide Dagger ApplicationComponent, which init builds from a context and the
 * server and static URLs. A lazily created singleton hands out that component's
 * VerifySystemBasicComponent factory. init must run before instance is used. If it has not,
 * instance only traces and logs, then still returns the singleton. Any later read of the lateinit
 * component then throws. Calling init again replaces the component for all later reads.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import android.content.Context
import android.util.Log
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.TechnologyTrace
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifySysHeader
import com.platform.usercenter.sdk.verifysystembasic.di.component.ApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.DaggerApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule
import com.platform.usercenter.sdk.verifysystembasic.trace.rumtime.VerifySysAutoTrace
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verifysystembasic.UserCenterVerifySystemBasic.GeneratedRegister

class VerifySystemAppInject : VerifySystemAppComponentFactory {

    override fun provideVerifySystemBasicComponentFactory():
            VerifySystemBasicComponent.Factory {
        return mApplicationComponent.provideVerifySystemBasicComponentFactory()
    }

    val applicationComponent: ApplicationComponent
        get() {
            return mApplicationComponent
        }

    companion object {
        /**
         * Only init assigns this; both the factory method and applicationComponent read it.
         */
        private lateinit var mApplicationComponent : ApplicationComponent

        var INSTANCE: VerifySystemAppInject? = null
        const val TAG = "VerifySystemAppInject"

        /**
         * instance checks this flag. It is set at the start of init, before the component is
         * built, and is never reset here.
         */
        var mHasInit: Boolean = false

        @JvmStatic
        fun init(context: Context, serverUrl: String, staticUrl: String, isDebug: Boolean): ApplicationComponent {
            mHasInit = true
            // The network module gets the server URL and a VerifySysHeader as its business header
            // manager. The client config is built from the caller's context and carries the debug
            // flag and both URLs.
            mApplicationComponent = DaggerApplicationComponent.factory().create(
                context.applicationContext,
                VerifySysNetworkModule(
                    NetworkModule.Builder(
                        serverUrl
                    )
                        .setBizHeaderManager(VerifySysHeader()),
                    VerifyClientConfig
                        .Builder(context)
                        .isDebug(isDebug)
                        .serverUrl(serverUrl)
                        .staticUrl(staticUrl)
                        .create()
                )
            )
            // Called only after the new component has been stored.
            GeneratedRegister.init()
            return mApplicationComponent
        }

        val instance: VerifySystemAppInject
            get() {
                // A missing init does not stop the getter: it uploads a trace with the current
                // stack and thread name, logs the flag, and goes on.
                if (!mHasInit) {
                    VerifySysAutoTrace.get()
                        .upload(
                            TechnologyTrace.checkHasInit(
                                Log.getStackTraceString(RuntimeException()),
                                Thread.currentThread().name, "VerifySystemAppInject"
                            )
                        )
                    UCLogUtil.i("VerifySystemAppInject", "mHasInit = false")
                }
                // Double-checked lock on the class object, so that concurrent first callers end up
                // sharing one instance.
                if (INSTANCE == null) {
                    synchronized(VerifySystemAppInject::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = VerifySystemAppInject()
                        }
                    }
                }
                return INSTANCE!!
            }
    }
}
