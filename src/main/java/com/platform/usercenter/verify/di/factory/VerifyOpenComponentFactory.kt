package com.platform.usercenter.verify.di.factory

import com.platform.usercenter.verify.di.component.VerifyBasicOpenComponent

/**
 *
 * Provide A SubComponentFactory , For Fetch other SDK_SubComponent，Factory
 */
interface VerifyOpenComponentFactory {
    /**
     * Callers holding this interface need no reference to VerifyComponent.
     */
    fun provideVerifyBasicOpenComponentFactory(): VerifyBasicOpenComponent.Factory
}
