/*
 * Declares a second runtime-retained javax.inject scope annotation for binding injected instances.
 */
package com.platform.usercenter.verify.di.scope

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Scope
annotation class ProviderScope
