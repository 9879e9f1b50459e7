/*
 * Runtime-retained JSR-330 qualifier for telling apart bindings of the same type.
 */
package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

@Qualifier
@Retention(RUNTIME)
annotation class Local
