/*
 * Runtime-retained qualifier, the counterpart of Local, for separating same-type bindings.
 */
package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

@Qualifier
@Retention(RUNTIME)
annotation class Remote
