/*
 * Declares VerifySystemBasicComponent as a subcomponent, so ApplicationComponent can hand out its
 * factory.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import dagger.Module

@Module(subcomponents = [VerifySystemBasicComponent::class])
object SubComponentModule
