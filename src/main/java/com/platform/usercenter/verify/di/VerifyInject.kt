/*
 * Lazily builds one process-wide Dagger VerifyComponent for the verify module and hands out its
 * subcomponent factories. The first get() runs the constructor, which resolves the AC server URL
 * for the current environment and exp flag. It prefers a NetworkModule.Builder from a public
 * service provider found through ARouter, and falls back to a plain builder for that URL. It then
 * creates the component with the application context. The component lives in the companion as
 * lateinit, so it can only be read after a get() call has finished construction.
 */
package com.platform.usercenter.verify.di

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.torlevex.usercenter.api.provider.IPublicServiceProvider
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.env.AccountUrlProvider
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import com.platform.usercenter.verify.di.component.DaggerVerifyComponent
import com.platform.usercenter.verify.di.component.VerifyBasicComponent
import com.platform.usercenter.verify.di.component.VerifyBasicOpenComponent
import com.platform.usercenter.verify.di.component.VerifyComponent
import com.platform.usercenter.verify.di.factory.VerifyComponentFactory
import com.platform.usercenter.verify.di.module.AppModule
import com.platform.usercenter.verify.di.module.VerifyNetworkModule

@SuppressLint("StaticFieldLeak")
class VerifyInject private constructor() : VerifyComponentFactory {


    init {
        val env = EnvConstantManager.getInstance().ENV()
        //AC 服务的 url
        val accountUrlProvider: AccountUrlProvider = AccountUrlProvider.Builder().serverUrl(env).webUrl(env).exp(UCRuntimeEnvironment.sIsExp).create()
        val acUrl = accountUrlProvider.serverUrl

        val isDebug = EnvConstantManager.getInstance().DEBUG()
        //AC 服务的 NetworkModule
        var networkBuilder: NetworkModule.Builder? = null
        // The as? cast turns a null or differently typed navigation result into null, which sends
        // control to the fallback below.
        val publicServiceProvider = ARouter.getInstance().build("/PublicService/provider").navigation() as?IPublicServiceProvider
        if (publicServiceProvider != null) {
            UCLogUtil.i("publicServiceProvider networkModuleBuilder")
            networkBuilder = publicServiceProvider.getNetworkBuilder(acUrl,isDebug)
        }

        // Also covers a provider that is present but returns null from getNetworkBuilder.
        if(networkBuilder==null){
            UCLogUtil.i("NetworkModule.Builder")

            networkBuilder = NetworkModule.Builder(acUrl)
        }



        // BaseApp.mContext must already be set before the first get(); the !! throws otherwise.
        mVerifyComponent = DaggerVerifyComponent.factory().create(BaseApp.mContext!!, AppModule(BaseApp.mContext!!, isDebug), VerifyNetworkModule.getInstance(networkBuilder, acUrl, isDebug))
    }

    companion object {
        private var INSTANCE: VerifyInject? = null
        private lateinit var mVerifyComponent: VerifyComponent

        /**
         * Double-checked locking: the outer test skips the lock once built, and the inner test
         * stops a second thread that also saw null from constructing again.
         */
        fun get(): VerifyInject {
            if (INSTANCE == null) {
                synchronized(VerifyInject::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = VerifyInject()
                    }
                }
            }

            return INSTANCE!!
        }


    }

    val applicationComponent get() = mVerifyComponent


    override fun provideVerifyBasicComponentFactory(): VerifyBasicComponent.Factory {
        return mVerifyComponent.provideVerifyBasicComponentFactory()
    }

    override fun provideVerifyBasicOpenComponentFactory(): VerifyBasicOpenComponent.Factory {
        return mVerifyComponent.provideVerifyBasicOpenComponentFactory()
    }

}
