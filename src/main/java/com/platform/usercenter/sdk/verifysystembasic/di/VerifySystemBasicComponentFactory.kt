/*
 * Declares how to get the VerifySystemBasicComponent factory, which VerifySystemAppInject supplies
 * from its application component.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent

interface VerifySystemBasicComponentFactory {
    fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory
}
