/*
 * Registers both verify subcomponents with the parent component, which then exposes their
 * factories.
 */
package com.platform.usercenter.verify.di.component

import dagger.Module

@Module(subcomponents = [VerifyBasicComponent::class, VerifyBasicOpenComponent::class])
object SubComponentModule
