/*
 * Runtime-retained custom scope; Dagger caches bindings carrying it once per NetworkComponent
 * instance.
 */
package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Scope

@Scope
@Retention(RUNTIME)
@MustBeDocumented
annotation class NetworkScope
