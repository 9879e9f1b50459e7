/*
 * Lets a holder hand out the activity-scoped subcomponent factory, matching VerifyComponent's own
 * method.
 */
package com.platform.usercenter.verify.di.factory

import com.platform.usercenter.verify.di.component.VerifyBasicComponent

interface VerifyBasicComponentFactory {
    fun provideVerifyBasicComponentFactory(): VerifyBasicComponent.Factory
}
