package com.platform.usercenter.ac.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import qf.d_2

/**
 * Same shape as Local, but a distinct type, so one never matches the other.
 */
@d_2
@Retention(RUNTIME)
annotation class Remote
