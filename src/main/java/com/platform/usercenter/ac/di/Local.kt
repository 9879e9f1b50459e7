package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import qf.d_2

/**
 * Runtime retention keeps this annotation readable through reflection after compilation.
 */
@d_2
@Retention(RUNTIME)
annotation class Local
