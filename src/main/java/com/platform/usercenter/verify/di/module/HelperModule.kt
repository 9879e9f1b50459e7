package com.platform.usercenter.verify.di.module

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import dagger.Module
import dagger.Provides

/**
 * Dagger2
 */
@Module
class HelperModule {
    /**
     * This binding is unscoped, so each injection gets a new ProtocolHelper.
     */
    @Provides
    fun provideProtocolHelper(): ProtocolHelper {
        return ProtocolHelper()
    }


}
