package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import qf.e_2

/**
 * Runtime retention and MustBeDocumented keep this annotation visible to reflection and generated
 * docs.
 */
@e_2
@Retention(RUNTIME)
@MustBeDocumented
annotation class NetworkScope
