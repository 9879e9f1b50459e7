/*
 * Dagger scope annotation; a component carrying it reuses bindings marked with it.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.scope

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
