/*
 * Supplies one ProtocolHelper per VerifySystemBasicComponent instance, so all targets injected
 * from the same component share it.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class HelperModule{

    @Provides
    @ActivityScope
    fun provideProtocolHelper():ProtocolHelper = ProtocolHelper()

}
